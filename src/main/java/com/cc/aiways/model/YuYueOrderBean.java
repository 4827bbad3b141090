/*
 * Write-only body for a new reservation: callers fill it through setters, and since nothing here
 * reads the fields back, the values leave only when the object is serialized. Owner and contact
 * are separate pairs of name and phone, so both can be set when the person bringing the car is not
 * the owner. Customer and vehicle are numeric ids, while the counselor is a string id.
 */
package com.cc.aiways.model;

/**
 * New reservation (预约单).
 */
public class YuYueOrderBean {

    /**
     * customerId and vehicleId are primitives, so an unset one holds 0 instead of null and cannot
     * be told apart from a real 0.
     */
    private int customerId;
    private int vehicleId;
    private String tenantId;
    private String tenantName;
    private String type;
    private String ownerName;
    private String ownerTel;
    private String contactPerson;
    private String contactTel;
    /**
     * Plate number, VIN and vehicle number are three independent fields, and no rule here ties
     * them together.
     */
    private String licensePlateNo;
    private String vinCode;
    private String vehicleNo;
    private String carType;
    /**
     * Both dates are plain strings and no format is checked here; the receiver decides whether a
     * value is valid.
     */
    private String openInvoiceDate;
    private String reservationDate;
    /**
     * A string id, unlike the int customerId and vehicleId above.
     */
    private String counselorId;
    private String tenantConsultant;
    private String troubleType;
    private String troubleDescription;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setOpenInvoiceDate(String openInvoiceDate) {
        this.openInvoiceDate = openInvoiceDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public void setCounselorId(String counselorId) {
        this.counselorId = counselorId;
    }

    public void setTenantConsultant(String tenantConsultant) {
        this.tenantConsultant = tenantConsultant;
    }

    public void setTroubleType(String troubleType) {
        this.troubleType = troubleType;
    }

    public void setTroubleDescription(String troubleDescription) {
        this.troubleDescription = troubleDescription;
    }
}
