/*
 * Holds one tenantId and an ArrayList of static nested projectListDtos rows, each with plain
 * getters and setters. The list field has no initializer, so getProjectListDtos returns null until
 * a list is set, and afterwards returns that same list object, so adding rows through it changes
 * this instance. In each row, maintenanceSetMealCode, troubleDesc, projectDescription, activityNo,
 * mainPartCode and approveCode start as "", isAdd starts false, and the remaining String fields
 * start null. Work hours and their cost are Strings, so callers parse them before arithmetic.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class ProjectListVM {
    /**
     * The field reuses the nested class name; Java keeps type and variable names apart, so both
     * resolve correctly.
     */
    private ArrayList<projectListDtos> projectListDtos;
    private String tenantId;

    public ArrayList<projectListDtos> getProjectListDtos() {
        return projectListDtos;
    }

    public void setProjectListDtos(ArrayList<projectListDtos> projectListDtos) {
        this.projectListDtos = projectListDtos;
    }

    public String getTenantId() {
        return tenantId;
    }


    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public static class projectListDtos {
        private String maintenanceSetMealCode = "";
        private String dataId;
        private String projectNo;
        private String projectName;
        private String liquidationType;
        /**
         * Held as Strings, unlike the float work hours in DiagnoseDTO.projects; joining "1.5" and
         * "2" as text gives "1.52", so parse them to numbers first to get 3.5.
         */
        private String workHours;  //预估工时数
        private String workHoursCost; //预估工时费
        private String troubleDesc = "";
        //故障描述
        private String projectDescription = "";
        private String activityNo = ""; //故障描述作为这个的id，所以这个也为空
        /**
         * Under JavaBeans naming the accessors isAdd and setAdd describe a property called add,
         * while the field itself is named isAdd.
         */
        private boolean isAdd = false;
        private String mainPartCode = "";
        private String approveCode = "";

        /**
         * dataId has no initializer, so this returns null until setDataId runs.
         */
        public String getDataId() {
            return dataId;
        }

        public String getMaintenanceSetMealCode() {
            return maintenanceSetMealCode;
        }

        public void setMaintenanceSetMealCode(String maintenanceSetMealCode) {
            this.maintenanceSetMealCode = maintenanceSetMealCode;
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

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getTroubleDesc() {
            return troubleDesc;
        }

        public void setTroubleDesc(String troubleDesc) {
            this.troubleDesc = troubleDesc;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }

        public String getActivityNo() {
            return activityNo;
        }

        public void setActivityNo(String activityNo) {
            this.activityNo = activityNo;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public String getMainPartCode() {
            return mainPartCode;
        }

        public void setMainPartCode(String mainPartCode) {
            this.mainPartCode = mainPartCode;
        }

        public String getApproveCode() {
            return approveCode;
        }

        public void setApproveCode(String approveCode) {
            this.approveCode = approveCode;
        }
    }
}
