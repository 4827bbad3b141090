/*
 * Holds one service activity as a mutable bean: header strings such as status, type, code, times
 * and trouble details, four money totals, and lists of vehicle, part, labour and other-fee
 * records. Every value is kept exactly as passed to its setter. Nothing is parsed, checked or
 * totalled, so amounts, quantities and times stay strings in whatever form the caller supplies.
 * Lists start null, and getters return the stored list itself, so edits through a returned list
 * change this object. Two nested record types are static and two are inner, which changes how each
 * is created.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * With no constructor declared, the implicit no-argument one leaves every String and list field
 * null until its setter runs.
 */
public class ServicePCH {


    // 活动基本信息
    private String activityStatus;		//活动状态
    private String activityName;		//活动名称
    private String activityType;		//活动类型
    /**
     * No code here adds the activityOtherFees amounts into this total, so the two agree only when
     * the caller sets them that way.
     */
    private String otherAmount;		//其他费用总计
    /**
     * A single String, unlike the list fields below; any structure inside it is left to whoever
     * fills it.
     */
    private String partnerList;		//特约商信息
    /**
     * Not computed from labourAmount, partAmount and otherAmount. For example, setting partAmount
     * to "300" leaves claimAmount as it was.
     */
    private String claimAmount;   //合计
    private String troubleCode;   //故障代码
    private String troubleDesc;   //故障描述
    private String repairMeasure;   //维修措施
    private String labourAmount;   //总工时费用
    private String partAmount;   //总零件金额
    private String mainPartCode;   //主故障件
    private String activityCode;   //活动编号
    /**
     * startTime and endTime are plain strings, so no order between them is enforced, and comparing
     * them needs parsing by the caller.
     */
    private String startTime;   //活动开始时间
    private String endTime;   //活动结束时间

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

    /**
     * Returns null if setActivityVehicles was never called, so callers should check before
     * iterating.
     */
    public ArrayList<activityVehicles> getActivityVehicles() {
        return activityVehicles;
    }

    public void setActivityVehicles(ArrayList<activityVehicles> activityVehicles) {
        this.activityVehicles = activityVehicles;
    }

    private ArrayList<activityVehicles> activityVehicles;   //活动车辆信息

    public String getLabourAmount() {
        return labourAmount;
    }

    public void setLabourAmount(String labourAmount) {
        this.labourAmount = labourAmount;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
    }

    public String getTroubleCode() {
        return troubleCode;
    }

    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getPartAmount() {
        return partAmount;
    }

    public void setPartAmount(String partAmount) {
        this.partAmount = partAmount;
    }

    public String getMainPartCode() {
        return mainPartCode;
    }

    public void setMainPartCode(String mainPartCode) {
        this.mainPartCode = mainPartCode;
    }


    // 活动零件

   public ArrayList<activityParts> activityParts;

    public ArrayList<activityParts> getActivityParts() {
        return activityParts;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to it are seen
     * here.
     */
    public void setActivityParts(ArrayList<activityParts> activityParts) {
        this.activityParts = activityParts;
    }

    // 活动其他费用
    private ArrayList<activityOtherFees> activityOtherFees;

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    // 活动工时信息
    private ArrayList<activityLabours> activityLabours;

    public ArrayList<activityLabours> getActivityLabours() {
        return activityLabours;
    }

    public void setActivityLabours(ArrayList<activityLabours> activityLabours) {
        this.activityLabours = activityLabours;
    }

    public String getPartnerList() {
        return partnerList;
    }

    public void setPartnerList(String partnerList) {
        this.partnerList = partnerList;
    }


    /**
     * Non-static inner class: each fee entry holds a hidden reference to the ServicePCH that
     * created it and cannot be built without one. id reads 0 until set; the other fields stay
     * null.
     */
    public class activityOtherFees {
        private int id;
        private String otherFeeName;
        private String otherFeeAmount;

        public String getOtherFeeCode() {
            return otherFeeCode;
        }

        public void setOtherFeeCode(String otherFeeCode) {
            this.otherFeeCode = otherFeeCode;
        }

        public String getOtherFeeRemark() {
            return otherFeeRemark;
        }

        public void setOtherFeeRemark(String otherFeeRemark) {
            this.otherFeeRemark = otherFeeRemark;
        }

        private String otherFeeCode;
        private String otherFeeRemark;

        public String getOtherFeeName() {
            return otherFeeName;
        }

        public void setOtherFeeName(String otherFeeName) {
            this.otherFeeName = otherFeeName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOtherFeeAmount() {
            return otherFeeAmount;
        }

        public void setOtherFeeAmount(String otherFeeAmount) {
            this.otherFeeAmount = otherFeeAmount;
        }

    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public ArrayList<activityOtherFees> getActivityOtherFees() {
        return activityOtherFees;
    }

    public void setActivityOtherFees(ArrayList<activityOtherFees> activityOtherFees) {
        this.activityOtherFees = activityOtherFees;
    }

    /**
     * The accessor names follow the field name ctivityRemark exactly, so code that resolves bean
     * properties from getter and setter names sees a property called ctivityRemark.
     */
    public String getCtivityRemark() {
        return ctivityRemark;
    }

    public void setCtivityRemark(String ctivityRemark) {
        this.ctivityRemark = ctivityRemark;
    }

    private String ctivityRemark;//活动说明


    public String getRepairMeasure() {
        return repairMeasure;
    }

    public void setRepairMeasure(String repairMeasure) {
        this.repairMeasure = repairMeasure;
    }


    /**
     * Static nested class, so a part can be created alone with new ServicePCH.activityParts() and
     * has no link to any ServicePCH. partAmount is not derived from partPrice and quantity; with
     * price "50" and quantity "2", partAmount stays whatever was last set.
     */
    public static class activityParts {
        private int id;
        private String partCode;
        private String partAmount;

        public String getPartPrice() {
            return partPrice;
        }

        public void setPartPrice(String partPrice) {
            this.partPrice = partPrice;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        /**
         * The flag is a String, not a boolean, and this class defines no allowed values, so
         * readers must match whatever the writer stored.
         */
        public String getIsMainPart() {
            return isMainPart;
        }

        public void setIsMainPart(String isMainPart) {
            this.isMainPart = isMainPart;
        }

        //故障件
        private String isMainPart;
        //数量
        private String quantity;
        private String partPrice;

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        // 零件名称
        private String partName;
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPartCode() {
            return partCode;
        }

        public void setPartCode(String partCode) {
            this.partCode = partCode;
        }

        public String getPartAmount() {
            return partAmount;
        }

        public void setPartAmount(String partAmount) {
            this.partAmount = partAmount;
        }

        public String getClaimPrice() {
            return claimPrice;
        }

        public void setClaimPrice(String claimPrice) {
            this.claimPrice = claimPrice;
        }

        private String claimPrice;
    }

    /**
     * Static like activityParts, so entries stand alone. labourAmount is not computed from
     * labourPrice and labourHours. id and dataId are ints that read 0 when unset, so 0 cannot be
     * told apart from a missing value.
     */
    public static class activityLabours{

        private int id;
        private String labourAmount;
        private String labourPrice;// 工时单价
        private String labourCode;//工时代码
        //工时
        private String labourHours;
        //工时名称
        private String labourName;

        public String getActivityNo() {
            return activityNo;
        }

        public void setActivityNo(String activityNo) {
            this.activityNo = activityNo;
        }

        /**
         * Unlike the part and fee records here, labour entries carry their own activity number;
         * nothing checks it against activityCode.
         */
        private String activityNo;

        public String getLabourHours() {
            return labourHours;
        }

        public void setLabourHours(String labourHours) {
            this.labourHours = labourHours;
        }

        public String getLabourCode() {
            return labourCode;
        }

        public void setLabourCode(String labourCode) {
            this.labourCode = labourCode;
        }

        public String getLabourName() {
            return labourName;
        }

        public void setLabourName(String labourName) {
            this.labourName = labourName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabourAmount() {
            return labourAmount;
        }

        public void setLabourAmount(String labourAmount) {
            this.labourAmount = labourAmount;
        }

        public String getLabourPrice() {
            return labourPrice;
        }

        public void setLabourPrice(String labourPrice) {
            this.labourPrice = labourPrice;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        private int dataId;
    }
/**
 * An inner class again, so a vehicle needs an enclosing instance, as in pch.new
 * activityVehicles(). Here id and status are ints, while ServiceWarning's vehicle type stores them
 * as Strings, so copying between the two needs conversion.
 */
public class activityVehicles{

        private int id;
        private int status;//车辆状态

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    private String vin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
}
