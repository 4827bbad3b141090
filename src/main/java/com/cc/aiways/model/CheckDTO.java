/*
 * Holds check values that are set one at a time through setters. It has no getters, so none of the
 * code here reads a value back. Strings that are never set stay null, and mileage stays 0.
 */
package com.cc.aiways.model;

/**
 * Check (检查) part of a reception.
 */
public class CheckDTO {

    private String licensePlateNo;
    private String vinCode;
    private String ownerName;
    private String ownerTel;
    private String sex;
    private String waitMode;
    private String predictTime;
    private String dumpEnergy;
    private String adjunct;
    /**
     * mileage is an int here but a String in CustomerCar, so text such as "8500" has to be parsed
     * to 8500 before it is passed to setMileage.
     */
    private int mileage;

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWaitMode(String waitMode) {
        this.waitMode = waitMode;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public void setDumpEnergy(String dumpEnergy) {
        this.dumpEnergy = dumpEnergy;
    }

    public void setAdjunct(String adjunct) {
        this.adjunct = adjunct;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }
}
