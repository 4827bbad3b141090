/*
 * Holds a project number and liquidation type as text alongside three float hour and cost values,
 * each with a getter and setter and no computation.
 */
package com.cc.aiways.model;

public class WorkHours {
    /**
     * liquidationType : 1
     * projectNo : realyi.sjbyy
     * workHours : 0
     * workHoursCost : 0
     * stepWorkHours : 0
     */
    private String liquidationType;
    private String projectNo;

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

    /**
     * float fields default to 0.0 and store values in binary, so a cost such as 0.1 is held
     * approximately; stepWorkHours is not derived from workHours.
     */
    private float workHours;
    private float workHoursCost;
    private float stepWorkHours;

    public float getStepWorkHours() {
        return stepWorkHours;
    }

    public void setStepWorkHours(float stepWorkHours) {
        this.stepWorkHours = stepWorkHours;
    }

    public String getLiquidationType() {
        return liquidationType;
    }

    public void setLiquidationType(String liquidationType) {
        this.liquidationType = liquidationType;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }


}
