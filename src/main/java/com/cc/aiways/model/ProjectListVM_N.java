/*
 * Holds a tenantId and an ArrayList of static nested projectListDtos rows shaped like
 * ProjectListVM's rows minus maintenanceSetMealCode, isAdd, mainPartCode and approveCode. The list
 * is null until set, and the getter returns the stored list itself. Only troubleDesc and
 * projectDescription start as ""; every other row field, activityNo included, starts null.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class ProjectListVM_N {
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

    /**
     * This nested type is distinct from ProjectListVM.projectListDtos despite the shared name, so
     * a row of one cannot be put in the other's list.
     */
    public static class projectListDtos {
        private String dataId;
        private String projectNo;
        private String projectName;
        private String liquidationType;
        /**
         * Strings here too, so "1.5" and "2" need parsing to give 3.5 hours.
         */
        private String workHours;  //预估工时数
        private String workHoursCost; //预估工时费
        private String troubleDesc = "";
        private String projectDescription = "";
        //故障描述
        private String activityNo ; //故障描述作为这个的id，所以这个也为空

        public String getDataId() {
            return dataId;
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

        /**
         * Returns null for a new row, whereas ProjectListVM's row returns "" for the same field,
         * so code that treats an empty value as absent needs a null check here as well.
         */
        public String getActivityNo() {
            return activityNo;
        }

        public void setActivityNo(String activityNo) {
            this.activityNo = activityNo;
        }


    }
}
