/*
 * Holds one claim record: approval code, status and subject; claimAmount with labour, other and
 * part amounts; vehicle, mileage and trouble details; submitter data; and three lists of line
 * items for labours, other fees and parts. Every accessor reads or writes a single field without
 * checks, so amounts stay strings and nothing here sums the lines into labourAmount, otherAmount,
 * partAmount or claimAmount. The three line-item types are inner classes bound to an enclosing
 * instance.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class ClaimapplyUnused {

    private String approveCode;
    private String approveStatus;
    private String approveSubject;
    /**
     * claimAmount, labourAmount, otherAmount and partAmount are all strings. Any total must come
     * from parsing them outside this class, and nothing here keeps claimAmount equal to the sum of
     * the other three.
     */
    private String claimAmount;
    private String claimTypeName;
    private String deliveryPersonName;
    private String deliveryPersonPhone;
    /**
     * id is a primitive int, so it reads 0 when never set, while the string fields read null.
     */
    private int id;
    /**
     * inMileage and inTime are kept as strings; no numeric or date format is enforced.
     */
    private String inMileage;
    private String inTime;
    private String labourAmount;
    private String otherAmount;
    private String partAmount;
    private String repairMeasure;
    private String submitName;
    private String submitTime;
    private String troubleCode;
    private String troubleDesc;
    private String vin;
    /**
     * The three lists stay null until set. Their getters return the stored list itself, so adding
     * to it changes this record, and a caller must null-check before iterating.
     */
    private ArrayList<approveLabours> approveLabours;
    private ArrayList<approveOtherFees> approveOtherFees;
    private ArrayList<approveParts> approveParts;


    public String getApproveCode() {
        return approveCode;
    }

    public void setApproveCode(String approveCode) {
        this.approveCode = approveCode;
    }

    public ArrayList<approveLabours> getApproveLabours() {
        return approveLabours;
    }

    public void setApproveLabours(ArrayList<approveLabours> approveLabours) {
        this.approveLabours = approveLabours;
    }

    public ArrayList<approveOtherFees> getApproveOtherFees() {
        return approveOtherFees;
    }

    public void setApproveOtherFees(ArrayList<approveOtherFees> approveOtherFees) {
        this.approveOtherFees = approveOtherFees;
    }

    public ArrayList<approveParts> getApproveParts() {
        return approveParts;
    }

    public void setApproveParts(ArrayList<approveParts> approveParts) {
        this.approveParts = approveParts;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }

    public String getApproveSubject() {
        return approveSubject;
    }

    public void setApproveSubject(String approveSubject) {
        this.approveSubject = approveSubject;
    }

    public String getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
    }

    public String getClaimTypeName() {
        return claimTypeName;
    }

    public void setClaimTypeName(String claimTypeName) {
        this.claimTypeName = claimTypeName;
    }

    public String getDeliveryPersonName() {
        return deliveryPersonName;
    }

    public void setDeliveryPersonName(String deliveryPersonName) {
        this.deliveryPersonName = deliveryPersonName;
    }

    public String getDeliveryPersonPhone() {
        return deliveryPersonPhone;
    }

    public void setDeliveryPersonPhone(String deliveryPersonPhone) {
        this.deliveryPersonPhone = deliveryPersonPhone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInMileage() {
        return inMileage;
    }

    public void setInMileage(String inMileage) {
        this.inMileage = inMileage;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getLabourAmount() {
        return labourAmount;
    }

    public void setLabourAmount(String labourAmount) {
        this.labourAmount = labourAmount;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getPartAmount() {
        return partAmount;
    }

    public void setPartAmount(String partAmount) {
        this.partAmount = partAmount;
    }

    public String getRepairMeasure() {
        return repairMeasure;
    }

    public void setRepairMeasure(String repairMeasure) {
        this.repairMeasure = repairMeasure;
    }

    public String getSubmitName() {
        return submitName;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * approveLabours is a non-static inner class. Creating one needs an enclosing instance, e.g.
     * outer.new approveLabours(), and each instance keeps a reference to that outer object.
     */
    public class approveLabours{

        private int id;
        /**
         * labourAmount, labourHours and labourPrice are strings; nothing in this class checks that
         * the amount equals hours times price.
         */
        private String labourAmount;
        private String labourCode;
        private String labourHours;
        private String labourName;
        private String labourPrice;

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

        public String getLabourCode() {
            return labourCode;
        }

        public void setLabourCode(String labourCode) {
            this.labourCode = labourCode;
        }

        public String getLabourHours() {
            return labourHours;
        }

        public void setLabourHours(String labourHours) {
            this.labourHours = labourHours;
        }

        public String getLabourName() {
            return labourName;
        }

        public void setLabourName(String labourName) {
            this.labourName = labourName;
        }

        public String getLabourPrice() {
            return labourPrice;
        }

        public void setLabourPrice(String labourPrice) {
            this.labourPrice = labourPrice;
        }
    }

    /**
     * Non-static inner class for one other-fee line; like approveLabours it can only be
     * constructed through an enclosing ClaimapplyUnused instance.
     */
    public class approveOtherFees{

        private int id;
        /**
         * otherFeeAmount is a string like every other amount here, so adding fees together
         * requires parsing each value first.
         */
        private String otherFeeAmount;
        private String otherFeeCode;
        private String otherFeeName;
        private String otherFeeRemark;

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

        public String getOtherFeeCode() {
            return otherFeeCode;
        }

        public void setOtherFeeCode(String otherFeeCode) {
            this.otherFeeCode = otherFeeCode;
        }

        public String getOtherFeeName() {
            return otherFeeName;
        }

        public void setOtherFeeName(String otherFeeName) {
            this.otherFeeName = otherFeeName;
        }

        public String getOtherFeeRemark() {
            return otherFeeRemark;
        }

        public void setOtherFeeRemark(String otherFeeRemark) {
            this.otherFeeRemark = otherFeeRemark;
        }
    }

    /**
     * Non-static inner class for one part line; constructing it requires an enclosing
     * ClaimapplyUnused instance.
     */
    public class approveParts{

        /**
         * claimPrice, partPrice, partAmount and quantity are strings, and no relation between them
         * is enforced here.
         */
        private String claimPrice;
        /**
         * int id reads 0 until set, unlike the string fields beside it, which read null.
         */
        private int id;
        /**
         * isMainPart is a string rather than a boolean, so it can hold any text; nothing here
         * limits it to two values.
         */
        private String isMainPart;
        private String partAmount;
        private String partCode;
        private String partName;
        private String partPrice;
        private String quantity;

        public String getClaimPrice() {
            return claimPrice;
        }

        public void setClaimPrice(String claimPrice) {
            this.claimPrice = claimPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsMainPart() {
            return isMainPart;
        }

        public void setIsMainPart(String isMainPart) {
            this.isMainPart = isMainPart;
        }

        public String getPartAmount() {
            return partAmount;
        }

        public void setPartAmount(String partAmount) {
            this.partAmount = partAmount;
        }

        public String getPartCode() {
            return partCode;
        }

        public void setPartCode(String partCode) {
            this.partCode = partCode;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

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
    }

}
