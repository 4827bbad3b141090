/*
 * Holds one settlement: customer and vehicle, payment status, cost figures, maintenance dates and
 * mileages. It also keeps three lists: the work orders settled, their projects and their
 * materials. The settlement and actual costs, and the last and next maintenance time and mileage,
 * are the only values with getters. Everything else goes in through setters alone. None of the
 * totals are computed here; each is stored as given.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * Settlement (结算单) of a work order: sent to save it, returned by the settlement preparation.
 */
public class SettlementSave {

    /**
     * id and customerId are ints that read 0 until set, while tenantId is text.
     */
    private int id;
    private int customerId;
    private String tenantId;
    private String ownerName;
    private String licensePlateNo;
    private String vinCode;
    /**
     * Free text with no list of allowed values; stored as given.
     */
    private String payStatus;
    /**
     * The four cost parts use the same names as RepairWorkBean's. settlementCost and actualCost
     * are further independent values: totalCost 300 with actualCost 280 is simply stored, and no
     * difference is derived.
     */
    private float workHoursCost;
    private float materialCost;
    private float otherCost;
    private float totalCost;
    private float settlementCost;
    private float actualCost;
    /**
     * Times are strings and mileages are ints; nothing checks that next comes after last, so a
     * nextMileage of 5000 below a lastMileage of 8000 is accepted.
     */
    private String lastMaintenanceTime;
    private int lastMileage;
    private String nextMaintenanceTime;
    private int nextMileage;
    /**
     * The three lists stay null until set, and each setter keeps the caller's list itself rather
     * than a copy.
     */
    private ArrayList<maintenance> maintenance;
    private ArrayList<project> project;
    private ArrayList<material> material;

    public void setId(int id) {
        this.id = id;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setWorkHoursCost(float workHoursCost) {
        this.workHoursCost = workHoursCost;
    }

    public void setMaterialCost(float materialCost) {
        this.materialCost = materialCost;
    }

    public void setOtherCost(float otherCost) {
        this.otherCost = otherCost;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
    }

    public float getSettlementCost() {
        return settlementCost;
    }

    public void setSettlementCost(float settlementCost) {
        this.settlementCost = settlementCost;
    }

    public float getActualCost() {
        return actualCost;
    }

    public void setActualCost(float actualCost) {
        this.actualCost = actualCost;
    }

    public String getLastMaintenanceTime() {
        return lastMaintenanceTime;
    }

    public void setLastMaintenanceTime(String lastMaintenanceTime) {
        this.lastMaintenanceTime = lastMaintenanceTime;
    }

    public int getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(int lastMileage) {
        this.lastMileage = lastMileage;
    }

    public String getNextMaintenanceTime() {
        return nextMaintenanceTime;
    }

    public void setNextMaintenanceTime(String nextMaintenanceTime) {
        this.nextMaintenanceTime = nextMaintenanceTime;
    }

    public int getNextMileage() {
        return nextMileage;
    }

    public void setNextMileage(int nextMileage) {
        this.nextMileage = nextMileage;
    }

    public void setMaintenance(ArrayList<maintenance> maintenance) {
        this.maintenance = maintenance;
    }

    public void setProject(ArrayList<project> project) {
        this.project = project;
    }

    public void setMaterial(ArrayList<material> material) {
        this.material = material;
    }

    /**
     * Work order settled by this settlement.
     */
    public static class maintenance {

        /**
         * id and maintenanceId are separate int keys, both 0 until set.
         */
        private int id;
        private int maintenanceId;
        /**
         * settlementId is text although the settlement's own id is an int, so an id of 12 has to
         * be passed here as "12".
         */
        private String settlementId;
        /**
         * orderNo and workOrderNo match the RepairWorkBean field names, so values from a work
         * order can be copied over directly.
         */
        private String orderNo;
        private String workOrderNo;
        /**
         * These per-order costs are not summed into the settlement's own cost fields; each level
         * is set separately.
         */
        private float workHoursCost;
        private float materialCost;
        private float otherCost;
        private float totalCost;

        public void setId(int id) {
            this.id = id;
        }

        public void setMaintenanceId(int maintenanceId) {
            this.maintenanceId = maintenanceId;
        }

        public void setSettlementId(String settlementId) {
            this.settlementId = settlementId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public void setWorkHoursCost(float workHoursCost) {
            this.workHoursCost = workHoursCost;
        }

        public void setMaterialCost(float materialCost) {
            this.materialCost = materialCost;
        }

        public void setOtherCost(float otherCost) {
            this.otherCost = otherCost;
        }

        public void setTotalCost(float totalCost) {
            this.totalCost = totalCost;
        }
    }

    /**
     * Only names the element type of the project list; the list the settlement screen receives
     * holds MaintainsFindBean.projects objects, which Gson writes by their own fields.
     */
    public static class project {
    }

    /**
     * Only names the element type of the material list.
     */
    public static class material {
    }
}
