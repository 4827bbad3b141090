/*
 * Carries a totalPrice and a list of childBean entries, each holding projectNo, projectName,
 * maintainType, liquidationType, workHours, workHoursCost, troubleDesc and activityNo. Every value
 * is a string and every accessor reads or writes a single field, so no parsing, totalling or
 * validation happens here. totalPrice is stored independently of the child entries.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class AppealProjectListBean {

    private String totalPrice;
    /**
     * Null until set. The getter hands back the stored list itself, so adding or removing entries
     * through it changes this object.
     */
    private ArrayList<childBean> childBean;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public ArrayList<childBean> getChildBean() {
        return childBean;
    }

    public void setChildBean(ArrayList<childBean> childBean) {
        this.childBean = childBean;
    }

    /**
     * Static nested class, constructible without an outer AppealProjectListBean instance.
     */
    public static class childBean {

        private String projectNo;
        private String projectName;
        private String maintainType;
        private String liquidationType;
        /**
         * workHours and workHoursCost are strings, and nothing here derives one from the other.
         */
        private String workHours;
        private String workHoursCost;
        private String troubleDesc;
        private String activityNo;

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
}
