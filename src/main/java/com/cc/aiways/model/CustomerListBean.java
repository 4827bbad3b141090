/*
 * Mutable holder of four strings with matching getters and setters. Values pass through unchanged,
 * including null, and fields that are never set stay null.
 */
package com.cc.aiways.model;

/**
 * Customer row.
 */
public class CustomerListBean {

    /**
     * type is a free String, and this class defines no allowed values for it.
     */
    private String type;
    private String customerName;
    private String licensePlateNo;
    private String vehicleType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
