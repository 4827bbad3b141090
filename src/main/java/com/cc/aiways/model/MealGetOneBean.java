/*
 * Holds a package's content as two lists, projects and materials, read through getters only. A
 * list that is never set stays null rather than empty, and iterating a null list throws
 * NullPointerException.
 */
package com.cc.aiways.model;

import java.util.List;

/**
 * Maintenance package (保养套餐) with its projects and materials.
 */
public class MealGetOneBean {

    /**
     * These lists are declared as List, whereas MaintainsFindBean uses ArrayList. Neither nested
     * class here implements Serializable, unlike the line classes of MaintainsFindBean.
     */
    private List<projects> projects;
    private List<materials> materials;

    public List<projects> getProjects() {
        return projects;
    }

    public List<materials> getMaterials() {
        return materials;
    }

    /**
     * dataId is a decimal integer string.
     */
    public static class projects {

        private String dataId;
        private String projectNo;
        private String projectName;
        private String liquidationType;
        private String maintenanceSetMealCode;
        /**
         * workHours and workHoursCost are floats with about seven significant digits, and a
         * missing value reads as 0f.
         */
        private float workHours;
        private float workHoursCost;

        public String getDataId() {
            return dataId;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getLiquidationType() {
            return liquidationType;
        }

        public String getMaintenanceSetMealCode() {
            return maintenanceSetMealCode;
        }

        public float getWorkHours() {
            return workHours;
        }

        public float getWorkHoursCost() {
            return workHoursCost;
        }
    }

    public static class materials {

        /**
         * Material lines here have orderNo but no id and no materialCost, unlike
         * MaintainsFindBean's material lines.
         */
        private String orderNo;
        private String projectNo;
        private String mountingsNo;
        private String mountingsName;
        private String liquidationType;
        private String unitMeasure;
        /**
         * appointmentCount is a String while unitPrice is a float, so any product of the two needs
         * a parse first; for example, "4" becomes 4, and 4 × 25.5f = 102.0.
         */
        private String appointmentCount;
        private float unitPrice;

        public String getOrderNo() {
            return orderNo;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getMountingsNo() {
            return mountingsNo;
        }

        public String getMountingsName() {
            return mountingsName;
        }

        public String getLiquidationType() {
            return liquidationType;
        }

        public String getUnitMeasure() {
            return unitMeasure;
        }

        public String getAppointmentCount() {
            return appointmentCount;
        }

        public float getUnitPrice() {
            return unitPrice;
        }
    }
}
