/*
 * Read-only holder of a reservation order's numeric id and its order number.
 */
package com.cc.aiways.model;

/**
 * Reservation order (预约单).
 */
public class OrderNoBean {

    private int id;
    private String orderNo;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
