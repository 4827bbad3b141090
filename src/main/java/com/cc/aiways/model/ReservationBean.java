package com.cc.aiways.model;

/**
 * Row type of the today list; the code reads none of its members.
 */
public class ReservationBean {
}
