/*
 * Carries a totalPrice and a list of childBean entries, each holding mountingsNo, mountingsName,
 * liquidationType, appointmentCount, unitPrice, materialCost, activityNo and unitMeasure. All
 * values, including prices and counts, are strings, so any arithmetic needs parsing outside this
 * class. Accessors only read or write one field each, and nothing here derives totalPrice from the
 * child entries.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class AppealMaterialsListBean {

    private String totalPrice;
    /**
     * The field and its element type share the name childBean. The list is null until set, and the
     * getter returns this same list, so changes made through it affect this object.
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
     * Static nested class, so instances can be created without an enclosing
     * AppealMaterialsListBean.
     */
    public static class childBean {

        private String mountingsNo;
        private String mountingsName;
        private String liquidationType;
        /**
         * appointmentCount, unitPrice and materialCost are strings; no check here ties
         * materialCost to count times price.
         */
        private String appointmentCount;
        private String unitPrice;
        private String materialCost;
        private String activityNo;
        private String unitMeasure;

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

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getMaterialCost() {
            return materialCost;
        }

        public void setMaterialCost(String materialCost) {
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
