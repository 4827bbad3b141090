/*
 * Holds one record of 19 fields with plain getters and setters and no logic. Dates, status, free
 * and the materials and projects entries are all Strings, so any structure inside them is left for
 * callers to parse. version and id are primitive int and read 0 until set; every String starts
 * null.
 */
package com.cc.aiways.model;

public class SelectMaterialName {
    private String yearStyle;
    /**
     * version is not incremented by any setter here; it changes only when setVersion is called.
     */
    private int version;
    private String setMealCode;
    /**
     * createdDate and lastModifiedDate are Strings, so comparing them compares text; date order
     * holds only if the format sorts that way, as a fixed-width year-month-day form does.
     */
    private String createdDate;
    private String dataId;
    private String setMealName;
    /**
     * A single String, not a list; splitting it into individual entries is up to the caller.
     */
    private String materials; //配件
    private String projects; //项目
    private String setMealType;//保养类型
    /**
     * tenantId and loginTenantId are separate fields that nothing here keeps equal.
     */
    private String tenantId;
    private String tenantName;
    private String vehicleTypeCode;
    /**
     * Separate from dataId: id is an int that reads 0 when unset, dataId a String that reads null.
     */
    private int id;
    /**
     * free is a String rather than a boolean, so any check on it compares text.
     */
    private String free;
    private String vehicleTypeName;
    private String loginTenantId; //网点id
    private String status;
    private String lastModifiedDate;
    private String lastModifiedBy;

    public String getProjects() {
        return projects;
    }

    public void setProjects(String projects) {
        this.projects = projects;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getYearStyle() {
        return yearStyle;
    }

    public void setYearStyle(String yearStyle) {
        this.yearStyle = yearStyle;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getSetMealCode() {
        return setMealCode;
    }

    public void setSetMealCode(String setMealCode) {
        this.setMealCode = setMealCode;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getSetMealName() {
        return setMealName;
    }

    public void setSetMealName(String setMealName) {
        this.setMealName = setMealName;
    }

    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public String getSetMealType() {
        return setMealType;
    }

    public void setSetMealType(String setMealType) {
        this.setMealType = setMealType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getLoginTenantId() {
        return loginTenantId;
    }

    public void setLoginTenantId(String loginTenantId) {
        this.loginTenantId = loginTenantId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
