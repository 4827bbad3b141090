/*
 * Read-only holder of an order matched by VIN: order number, vehicle code, fault text, mileage and
 * predicted time, each kept as a String.
 */
package com.cc.aiways.model;

/**
 * Order found by VIN.
 */
public class OrderVinBean {

    private String orderNo;
    private String vinCode;
    private String faultDesc;
    private String mileage;
    private String predictTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getVinCode() {
        return vinCode;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public String getMileage() {
        return mileage;
    }

    public String getPredictTime() {
        return predictTime;
    }
}
