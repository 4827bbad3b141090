/*
 * Carries one vehicle diagnosis as mutable fields exposed through plain getter and setter pairs,
 * with no validation, defaults or derived values. Most fields are Strings, so speeds, times and
 * the other-cost entry keep whatever text a caller puts in; only deleteFlag and mileage are int,
 * and workHoursCost and materialCost are float. The static nested classes projects and materials
 * describe line items and share the fields activityNo, projectNo, liquidationName and
 * liquidationType. DiagnoseDTO itself holds no list of either nested type, so any grouping of
 * projects and materials with a diagnosis is kept by callers.
 */
package com.cc.aiways.model;

/**
 * A new instance has null in every String field and zero in every numeric field until setters run.
 */
public class DiagnoseDTO {
    /**
     * 故障描述
     */
    private String faultDesc;

    /**
     * 作废标志
     */
    private int deleteFlag;

    /**
     * Accepts any text, including null; nothing in this class checks or converts it.
     */
    private String dumpEnergy;

    /**
     * 故障车行驶总里程值
     */
    private int mileage;

    /**
     * 维修类型
     */
    private String repairingVeh;

    /**
     * 发生的时间
     */
    private String occurrenceTime;

    /**
     * 故障频次(按上次维修/天数等)
     */
    private String failureFrequency;

    /**
     * 当时用车条件
     */
    private String workingCondition;

    /**
     * 当时车速
     */

    private String runningSpeed;
    /**
     * 发动机/电机转速
     */
    private String motorSpeed;

    /**
     * 天气
     */
    private String weather;

    /**
     * 地点
     */
    private String site;

    /**
     * 预估其他费用
     */
    private String otherCost;

    /**
     * 描述
     */
    private String describe;

    /**
     * 维修类型
     */
    private String maintainType;

    /**
     * 预计总工时费用
     */
    private float workHoursCost;

    /**
     * 预计总物料费用
     */
    private float materialCost;

    /**
     * 诊断异响
     */
    private String abnormalSound;
    //故障灯
    private String troubleLamp;

    public String getFaultDesc() {
        return faultDesc;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    /**
     * deleteFlag is a primitive int, so an unset flag reads 0 and cannot be told apart from an
     * explicit 0; no range is enforced.
     */
    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDumpEnergy() {
        return dumpEnergy;
    }

    public void setDumpEnergy(String dumpEnergy) {
        this.dumpEnergy = dumpEnergy;
    }

    /**
     * mileage is an int: negative values are accepted and the largest storable value is
     * 2,147,483,647.
     */
    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getRepairingVeh() {
        return repairingVeh;
    }

    public void setRepairingVeh(String repairingVeh) {
        this.repairingVeh = repairingVeh;
    }

    /**
     * occurrenceTime is a String, so no date format is parsed or checked, and sorting by it
     * compares text rather than time.
     */
    public String getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setOccurrenceTime(String occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public String getWorkingCondition() {
        return workingCondition;
    }

    public void setWorkingCondition(String workingCondition) {
        this.workingCondition = workingCondition;
    }

    /**
     * Speeds are Strings, so their units and format are whatever the caller supplies.
     */
    public String getRunningSpeed() {
        return runningSpeed;
    }

    public void setRunningSpeed(String runningSpeed) {
        this.runningSpeed = runningSpeed;
    }

    public String getAbnormalSound() {
        return abnormalSound;
    }

    public void setAbnormalSound(String abnormalSound) {
        this.abnormalSound = abnormalSound;
    }

    public String getTroubleLamp() {
        return troubleLamp;
    }

    public void setTroubleLamp(String troubleLamp) {
        this.troubleLamp = troubleLamp;
    }

    public String getMotorSpeed() {
        return motorSpeed;
    }

    public void setMotorSpeed(String motorSpeed) {
        this.motorSpeed = motorSpeed;
    }

    public String getFailureFrequency() {
        return failureFrequency;
    }

    public void setFailureFrequency(String failureFrequency) {
        this.failureFrequency = failureFrequency;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    /**
     * otherCost is a String while the other two cost fields are float, so a total across all three
     * needs otherCost parsed first, e.g. "20" plus 150.0 and 80.0 gives 250.0.
     */
    public String getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    /**
     * The outer totals are not computed from line items: with two projects costing 100.0 and 50.0,
     * this still returns 0.0 until setWorkHoursCost(150.0f) is called.
     */
    public float getWorkHoursCost() {
        return workHoursCost;
    }

    public void setWorkHoursCost(float workHoursCost) {
        this.workHoursCost = workHoursCost;
    }

    /**
     * Likewise a plain stored value; it is not summed from materials rows.
     */
    public float getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(float materialCost) {
        this.materialCost = materialCost;
    }

    /**
     * Static, so rows are created without any DiagnoseDTO instance; each row stores its own values
     * with no link to the outer totals.
     */
    public static class projects {
        /**
         * 维修项目
         */
        private String activityNo;

        /**
         * 维修项目详情ID
         */
        private String projectNo;

        /**
         * 质量清单代码
         */
        private String liquidationName;

        /**
         * 质量清单名称
         */
        private String projectName;

        /**
         * 质量清单类型
         */
        private String liquidationType;

        /**
         * 故障标识
         */
        private String troubleDesc;

        /**
         * 维修类型
         */
        private String maintainType;

        /**
         * 保养套餐代码
         */
        private String setMealNo;

        /**
         * 预计总工时数
         */
        private float workHours;

        /**
         * 预计总工时费用
         */
        private float workHoursCost;

        /**
         * setMealNo starts null and is independent of maintainType; nothing here requires one when
         * the other is set.
         */
        public String getSetMealNo() {
            return setMealNo;
        }

        public void setSetMealNo(String setMealNo) {
            this.setMealNo = setMealNo;
        }

        public String getLiquidationName() {
            return liquidationName;
        }

        public void setLiquidationName(String liquidationName) {
            this.liquidationName = liquidationName;
        }


        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }


        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * maintainType exists here and on the outer class as independent fields, so setting one
         * does not change the other.
         */
        public String getMaintainType() {
            return maintainType;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public String getLiquidationType() {
            return liquidationType;
        }

        public void setLiquidationType(String liquidationType) {
            this.liquidationType = liquidationType;
        }

        /**
         * workHours and workHoursCost are stored separately; a rate such as 300.0 / 2.0 = 150.0
         * per hour is never computed here.
         */
        public float getWorkHours() {
            return workHours;
        }

        public void setWorkHours(float workHours) {
            this.workHours = workHours;
        }

        public float getWorkHoursCost() {
            return workHoursCost;
        }

        public void setWorkHoursCost(float workHoursCost) {
            this.workHoursCost = workHoursCost;
        }

        public String getTroubleDesc() {
            return troubleDesc;
        }

        public void setTroubleDesc(String troubleDesc) {
            this.troubleDesc = troubleDesc;
        }

        public String getActivityNo() {
            return activityNo;
        }

        public void setActivityNo(String activityNo) {
            this.activityNo = activityNo;
        }
    }

    /**
     * Static like projects; a material row repeats activityNo, projectNo, liquidationName and
     * liquidationType, which a caller can compare with a projects row holding the same values.
     */
    public static class materials {
        /**
         * 维修项目
         */
        private String activityNo;

        /**
         * 维修项目详情ID
         */
        private String projectNo;

        /**
         * 质量清单代码
         */
        private String liquidationName;

        /**
         * 配件代码
         */
        private String mountingsNo;

        /**
         * 配件名称
         */
        private String mountingsName;

        /**
         * 单位
         */
        private String unitMeasure;

        /**
         * 质量清单类型
         */
        private String liquidationType;

        /**
         * appointmentCount is a String while unitPrice and materialCost are float, so it must be
         * parsed before any arithmetic with them.
         */
        private String appointmentCount;

        /**
         * 单价
         */
        private float unitPrice;

        /**
         * 预估材料费
         */
        private float materialCost;

        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public String getLiquidationName() {
            return liquidationName;
        }

        public void setLiquidationName(String liquidationName) {
            this.liquidationName = liquidationName;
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

        public String getLiquidationType() {
            return liquidationType;
        }

        public void setLiquidationType(String liquidationType) {
            this.liquidationType = liquidationType;
        }

        public String getAppointmentCount() {
            return appointmentCount;
        }

        public void setAppointmentCount(String appointmentCount) {
            this.appointmentCount = appointmentCount;
        }

        public float getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(float unitPrice) {
            this.unitPrice = unitPrice;
        }

        /**
         * materialCost is stored, not derived: for appointmentCount "2" and unitPrice 35.5, the
         * caller must set 71.0 itself.
         */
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

        public String getUnitMeasure() {
            return unitMeasure;
        }

        public void setUnitMeasure(String unitMeasure) {
            this.unitMeasure = unitMeasure;
        }
    }
}
