/*
 * Read-only holder of a reservation's numbers, owner, contact and vehicle values. It has getters
 * only, so any field that is never set reads as null.
 */
package com.cc.aiways.model;

/**
 * Answer of the arrival (入场) of a reservation; customerId and vehicleId are decimal strings.
 */
public class MaintenanceBean {

    private String reservationNo;
    private String workOrderNo;
    /**
     * These ids are strings here, while MaintainsFindBean and CustomerCar hold them as ints. A
     * value such as "105" must go through Integer.parseInt, which throws NumberFormatException on
     * null or empty text.
     */
    private String customerId;
    private String vehicleId;
    private String ownerName;
    private String ownerTel;
    /**
     * contactPerson and contactTel are fields separate from ownerName and ownerTel, and they can
     * hold different values.
     */
    private String contactPerson;
    private String contactTel;
    private String licensePlateNo;
    private String vinCode;
    /**
     * faultDesc is free text that is passed through unchanged.
     */
    private String faultDesc;

    public String getReservationNo() {
        return reservationNo;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public String getVinCode() {
        return vinCode;
    }

    public String getFaultDesc() {
        return faultDesc;
    }
}
