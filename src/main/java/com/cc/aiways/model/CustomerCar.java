/*
 * Read-only holder of one vehicle and its owner. It has getters only, so unset strings read as
 * null and unset ints as 0.
 */
package com.cc.aiways.model;

/**
 * Vehicle with its owner, as found by phone, plate or VIN.
 */
public class CustomerCar {

    /**
     * customerId and vehicleId are ints here, while MaintenanceBean holds the same ids as decimal
     * strings. Moving an id between the two classes needs Integer.parseInt or String.valueOf.
     */
    private int customerId;
    private int vehicleId;
    private String name;
    private String mobile;
    private String licensePlateNo;
    private String vinCode;
    private String vehicleNo;
    private String vehicleType;
    /**
     * mileage is text here, so it is neither parsed nor range-checked.
     */
    private String mileage;
    private String openInvoiceDate;
    private String buyServicePack;
    private int freeMaintenanceTimes;

    public int getCustomerId() {
        return customerId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public String getVinCode() {
        return vinCode;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOpenInvoiceDate() {
        return openInvoiceDate;
    }

    public String getBuyServicePack() {
        return buyServicePack;
    }

    public int getFreeMaintenanceTimes() {
        return freeMaintenanceTimes;
    }
}
