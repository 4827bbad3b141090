/*
 * Holds one material line: an int id, project and activity codes, a part code and name, and two
 * float amounts, each with a plain getter and setter. Nothing here derives materialCost from
 * unitPrice, and id reads 0 until set.
 */
package com.cc.aiways.model;

public class SelectMaterial {
    private int id;
    private String projectNo;
    private String mountingsNo;
    private String mountingsName;
    private float unitPrice;
    /**
     * Stored independently: with unitPrice 35.5, a materialCost of 71.0 for two units must be set
     * by the caller, and left unset it stays 0.0.
     */
    private float materialCost;
    private String activityNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public String getMountingsNo() {
        return mountingsNo;
    }

    public void setMountingsNo(String mountingsNo) {
        this.mountingsNo = mountingsNo;
    }

    public String getMountingsName() {
        return mountingsName;
    }

    public void setMountingsName(String mountingsName) {
        this.mountingsName = mountingsName;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public float getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(float materialCost) {
        this.materialCost = materialCost;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }
}
