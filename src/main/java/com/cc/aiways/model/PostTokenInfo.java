package com.cc.aiways.model;

/**
 * Answer of the create-info call; the code reads none of it.
 */
public class PostTokenInfo {
}
