/*
 * Holds one trouble entry made of troubleCode, troubleName, troubleDesc, troublePart,
 * troublePartName, troublePartId, tenantId, status, inputInfo, deleteFlag and version, each behind
 * a plain getter and setter. Nothing validates or converts values. deleteFlag, id, troublePartId
 * and version are ints that read 0 when never set, while the string fields read null.
 */
package com.cc.aiways.model;

public class Create {

    /**
     * deleteFlag is an int, not a boolean, so any value can be stored; no method here interprets
     * it.
     */
    private int deleteFlag;
    private int id;
    private String inputInfo;
    private String status;
    /**
     * tenantId is a string here, while id and troublePartId are ints.
     */
    private String tenantId;
    private String troubleCode;
    private String troubleDesc;
    private String troubleName;
    private String troublePart;
    /**
     * troublePartId is numeric while troublePart and troublePartName are strings; nothing keeps
     * them consistent.
     */
    private int troublePartId;
    private String troublePartName;
    /**
     * version has no increment logic here; setVersion stores whatever it is given.
     */
    private int version;

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInputInfo() {
        return inputInfo;
    }

    public void setInputInfo(String inputInfo) {
        this.inputInfo = inputInfo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTroubleCode() {
        return troubleCode;
    }

    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

    public String getTroubleName() {
        return troubleName;
    }

    public void setTroubleName(String troubleName) {
        this.troubleName = troubleName;
    }

    public String getTroublePart() {
        return troublePart;
    }

    public void setTroublePart(String troublePart) {
        this.troublePart = troublePart;
    }

    public int getTroublePartId() {
        return troublePartId;
    }

    public void setTroublePartId(int troublePartId) {
        this.troublePartId = troublePartId;
    }

    public String getTroublePartName() {
        return troublePartName;
    }

    public void setTroublePartName(String troublePartName) {
        this.troublePartName = troublePartName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
