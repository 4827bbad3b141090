/*
 * Carries the same kind of activity record as ServicePCH: header strings, four amount totals, and
 * lists of vehicle, part, labour and other-fee entries, all stored as given with no parsing or
 * totalling. It has no partnerList, mainPartCode or ctivityRemark. Its nested types also differ:
 * all four are inner classes, and labour entries add workHours and workHoursCost but have no
 * activityNo. Vehicle id and status are Strings. Because the nested types are separate classes,
 * moving data between the two models means copying it field by field.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * Every field starts null through the implicit constructor. List getters return the stored list
 * itself, so callers should check for null before iterating and should expect their edits to show
 * up here.
 */
public class ServiceWarning {

    private String activityStatus;		//活动状态
    private String activityName;		//活动名称
    private String activityType;		//活动类型
    /**
     * Not summed from activityOtherFees; the total and the list agree only if the caller keeps
     * them so.
     */
    private String otherAmount;		//其他费用总计
    /**
     * Stored as given. For example, setting labourAmount to "120" and partAmount to "80" leaves
     * claimAmount unchanged.
     */
    private String claimAmount;   //合计
    private String troubleCode;   //故障代码
    private String troubleDesc;   //故障描述
    private String repairMeasure;   //维修措施
    private String labourAmount;   //总工时费用
    private String partAmount;   //总零件金额
    private String activityCode;   //活动编号
    private String startTime;   //活动开始时间
    private String endTime;   //活动结束时间

    public String getTroubleDesc() {
        return troubleDesc;
    }

    public void setTroubleDesc(String troubleDesc) {
        this.troubleDesc = troubleDesc;
    }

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

    // 活动零件

    private ArrayList<activityParts> activityParts;

    public ArrayList<activityParts> getActivityParts() {
        return activityParts;
    }

    /**
     * Keeps the passed reference, so the caller and this object share one list.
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


    public String getRepairMeasure() {
        return repairMeasure;
    }

    public void setRepairMeasure(String repairMeasure) {
        this.repairMeasure = repairMeasure;
    }

    /**
     * Inner class: each fee entry keeps a reference to its enclosing ServiceWarning and is created
     * as warning.new activityOtherFees(). Its int id reads 0 until set.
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


    /**
     * Unlike ServicePCH's static part type, this one is inner, so a plain new expression that
     * works for the other class's parts does not work here. partAmount is not derived from
     * partPrice and quantity.
     */
    public class activityParts {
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
         * Returns the flag as a String; the class defines no allowed values.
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
     * Inner class with no activityNo, so a labour entry is tied to an activity only through its
     * enclosing instance or the list that holds it.
     */
    public class activityLabours{

        private int id;
        private String labourAmount;
        private String labourPrice;// 工时单价
        private String labourCode;//工时代码
        //工时
        private String labourHours;
        //工时名称
        private String labourName;
        /**
         * workHours and workHoursCost sit beside labourHours and labourAmount with no rule linking
         * them. Setting one pair leaves the other as it was, which is null if it was never set.
         */
        private String workHours;

        public String getWorkHours() {
            return workHours;
        }

        public void setWorkHours(String workHours) {
            this.workHours = workHours;
        }

        public String getWorkHoursCost() {
            return workHoursCost;
        }

        public void setWorkHoursCost(String workHoursCost) {
            this.workHoursCost = workHoursCost;
        }

        private String workHoursCost;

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

        /**
         * An int like id, so both read 0 when unset.
         */
        private int dataId;
    }
 /**
  * Here id and status are Strings that stay null when unset, while ServicePCH's vehicle type uses
  * ints that default to 0. Copying between them needs a conversion such as Integer.parseInt, which
  * throws on null or non-numeric text.
  */
 public class activityVehicles{
     private String id;
     private String status;//车辆状态

     public String getVin() {
         return vin;
     }

     public void setVin(String vin) {
         this.vin = vin;
     }

     private String vin;

     public String getId() {
         return id;
     }

     public void setId(String id) {
         this.id = id;
     }

     public String getStatus() {
         return status;
     }

     public void setStatus(String status) {
         this.status = status;
     }
 }
}
