/*
 * Gathers one reception record: identifiers such as tenantId, vinCode, orderNo, reservationNo and
 * workOrderNo, the owner's name and phone, and references to check, exterior, interior and
 * diagnosis objects. All values are stored as given with no validation; customerId and vehicleId
 * are primitive long and read 0 until set. The four nested-object fields are public and their
 * setters assign the reference, so the record shares those objects with whoever set them rather
 * than holding copies.
 */
package com.cc.aiways.model;

public class ReceptionBean {
    /**
     * 租户Code
     */
    private String tenantId;

    /**
     * 车架号（VIN）
     */
    private String vinCode;

    /**
     * 客户姓名
     */
    private String ownerName;

    /**
     * 客户电话号码
     */
    private String ownerTel;
    /**
     * 车牌号
     */
    private String licensePlateNo;

    /**
     * 维修车辆类型
     */
    private String vehType;

    /**
     * 维修类型（快速，保养，返修，准备互联）
     */
    private String maintainType;

    /**
     * 维修工单单号
     */
    private String orderNo;

    /**
     * orderNo, reservationNo and workOrderNo are separate Strings; nothing here keeps them
     * consistent or requires any of them.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 预约单号
     */
    private String reservationNo;

    /**
     * 任务单编号
     */
    private String workOrderNo;
    /**
     * 车辆类型
     */
    private String vehicleNo;
    /**
     * 客户Id
     */
    private long customerId;
    /**
     * 车辆ID
     */
    private long vehicleId;
    /**
     * sex is a free String; no set of allowed values is enforced.
     */
    private String sex;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getVehType() {
        return vehType;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getReservationNo() {
        return reservationNo;
    }

    public void setReservationNo(String reservationNo) {
        this.reservationNo = reservationNo;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    /**
     * A long id that reads 0 on a new instance, so 0 cannot be told apart from an unset id.
     */
    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * 诊断信息
     */
    public CheckDTO checkDTO;
    /**
     * Public fields, so callers can assign them directly and bypass the setters; either way only a
     * reference is stored.
     */
    public exterior exterior;
    public interior interior;
    public DiagnoseDTO diagnoseDTO;

    /**
     * Returns the same DiagnoseDTO that was set, so edits made through it show up in this record.
     */
    public DiagnoseDTO getDiagnoseDTO() {
        return diagnoseDTO;
    }

    public void setDiagnoseDTO(DiagnoseDTO diagnoseDTO) {
        this.diagnoseDTO = diagnoseDTO;
    }

    public CheckDTO getCheckDTO() {
        return checkDTO;
    }

    public interior getInterior() {
        return interior;
    }

    public void setInterior(interior interior) {
        this.interior = interior;
    }

    public exterior getExterior() {
        return exterior;
    }

    public void setExterior(exterior exterior) {
        this.exterior = exterior;
    }

    public void setCheckDTO(CheckDTO checkDTO) {
        this.checkDTO = checkDTO;
    }
}
