package com.cc.aiways.model;

/**
 * Service-activity type (服务活动类型); the code reads none of its members.
 */
public class FWHDLX {
}
