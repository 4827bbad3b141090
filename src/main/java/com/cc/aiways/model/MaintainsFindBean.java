/*
 * Read-only snapshot of a work order: its numbers, owner and vehicle data, staff and equipment,
 * status and confirmation fields, cost totals, and two lists of project and material lines. Only
 * getters exist, so nothing in the class assigns a field, and unset strings and lists stay null,
 * ints 0 and floats 0f. The nested line classes are reached only through getProjects and
 * getMaterials. Those getters return the stored lists themselves, so a change one caller makes to
 * a list is seen by every later caller.
 */
package com.cc.aiways.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Work-order detail (维修工单) as the backend returns it after find, create, update or lookup by order number.
 */
public class MaintainsFindBean {

    /**
     * workOrderNo and orderNo are separate fields, and nothing here keeps them equal, so code must
     * read the one it actually needs.
     */
    private String workOrderNo;
    private String orderNo;
    /**
     * reservationNo, receptionNo and settlementNo are independent strings, and any of them reads
     * as null when it is not set.
     */
    private String reservationNo;
    private String receptionNo;
    private String settlementNo;
    private String tenantId;
    /**
     * customerId and vehicleId are ints here, while MaintenanceBean holds them as strings. An
     * absent id reads as 0, which cannot be told apart from a real 0.
     */
    private int customerId;
    private int vehicleId;
    private String ownerName;
    private String ownerTel;
    private String contactPerson;
    private String contactTel;
    private String licensePlateNo;
    private String vinCode;
    private String vehicleNo;
    private String vehicleType;
    /**
     * counselorId is a String, while upsEquipmentId is an int, so comparing ids across the two
     * styles needs a conversion.
     */
    private String counselorId;
    private String counselorPerson;
    private String upsEquipmentName;
    /**
     * upsEquipmentId is an int paired with upsEquipmentName, while equipmentId is a separate
     * String field. The class does not relate the two.
     */
    private int upsEquipmentId;
    private String equipmentId;
    private String serviceType;
    private String maintainType;
    private String warehouseType;
    private String buyServicePack;
    private String freeScooter;
    private String reservationTime;
    private String faultDesc;
    private String activityNo;
    private String approveCode;
    private String checkImg;
    private String beforeBatteryPackNo;
    private String afterBatteryPackNo;
    /**
     * The getters for these two fields are spelled gettBoxSn and gettBoxSimCcid, keeping the
     * lower-case t after get.
     */
    private String tBoxSn;
    private String tBoxSimCcid;
    /**
     * status and confirmStatus are strings, and confirm is an int. In ContractAllBean rows,
     * confirm is a String instead, so a value copied between the two needs a conversion.
     */
    private String status;
    private String confirmStatus;
    private String confirmWay;
    private int confirm;
    /**
     * freeMaintenanceTimes reads 0 both for a real zero and when it was never set.
     */
    private int freeMaintenanceTimes;
    private int version;
    /**
     * Sent as a whole number; the screens pass it through Integer.parseInt.
     */
    private String mileage;
    /**
     * orderType, parentProcessID and processID are plain strings, and this class checks no allowed
     * values for them.
     */
    private String orderType;
    private String parentProcessID;
    private String processID;
    /**
     * The created and last-modified values are strings, so no date is parsed or validated here.
     */
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    /**
     * The hour and cost totals are floats, which keep about seven significant digits; for example,
     * 12345.67 is stored as 12345.669921875. The class does not compute totalCost from the other
     * costs, so nothing here keeps them consistent.
     */
    private float totalWorkHours;
    private float workHoursCost;
    private float materialCost;
    private float otherCost;
    private float totalCost;
    /**
     * Both line lists are ArrayList here, whereas MealGetOneBean uses List. The outer class is not
     * Serializable, although its two line classes are.
     */
    private ArrayList<projects> projects;
    private ArrayList<materials> materials;

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReservationNo() {
        return reservationNo;
    }

    public String getReceptionNo() {
        return receptionNo;
    }

    public String getSettlementNo() {
        return settlementNo;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public String getVinCode() {
        return vinCode;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getCounselorId() {
        return counselorId;
    }

    public String getCounselorPerson() {
        return counselorPerson;
    }

    public String getUpsEquipmentName() {
        return upsEquipmentName;
    }

    public int getUpsEquipmentId() {
        return upsEquipmentId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public String getWarehouseType() {
        return warehouseType;
    }

    public String getBuyServicePack() {
        return buyServicePack;
    }

    public String getFreeScooter() {
        return freeScooter;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public String getApproveCode() {
        return approveCode;
    }

    public String getCheckImg() {
        return checkImg;
    }

    public String getBeforeBatteryPackNo() {
        return beforeBatteryPackNo;
    }

    public String getAfterBatteryPackNo() {
        return afterBatteryPackNo;
    }

    public String gettBoxSn() {
        return tBoxSn;
    }

    public String gettBoxSimCcid() {
        return tBoxSimCcid;
    }

    public String getStatus() {
        return status;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public String getConfirmWay() {
        return confirmWay;
    }

    public int getConfirm() {
        return confirm;
    }

    public int getFreeMaintenanceTimes() {
        return freeMaintenanceTimes;
    }

    public int getVersion() {
        return version;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getParentProcessID() {
        return parentProcessID;
    }

    public String getProcessID() {
        return processID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public float getTotalWorkHours() {
        return totalWorkHours;
    }

    public float getWorkHoursCost() {
        return workHoursCost;
    }

    public float getMaterialCost() {
        return materialCost;
    }

    public float getOtherCost() {
        return otherCost;
    }

    public float getTotalCost() {
        return totalCost;
    }

    /**
     * Returns the live list, or null if no project lines were set. Sorting or editing the returned
     * list changes this object.
     */
    public ArrayList<projects> getProjects() {
        return projects;
    }

    /**
     * Like getProjects, this returns the live list or null.
     */
    public ArrayList<materials> getMaterials() {
        return materials;
    }

    /**
     * Project line of a work order; Serializable because the list is put into an Intent.
     */
    public static class projects implements Serializable {

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
         * removing fields changes it. Project lines here have an int id, while MealGetOneBean's
         * project lines carry a String dataId.
         */
        private int id;
        private String projectNo;
        private String projectName;
        private String projectDescription;
        /**
         * liquidationType, maintenanceSetMealName, approveCode and activityNo are strings with no
         * checked values.
         */
        private String liquidationType;
        private String maintenanceSetMealName;
        private String mainPartCode;
        private String approveCode;
        private String activityNo;
        private String equipmentId;
        private String equipmentName;
        /**
         * technicianId and technicianName are independent strings, and nothing ties the name to
         * the id.
         */
        private String technicianId;
        private String technicianName;
        private String gz;
        /**
         * apportionDate and doneDate are strings that are never parsed, and they read as null when
         * unset.
         */
        private String apportionDate;
        private String doneDate;
        /**
         * workHours and workHoursCost are per-line floats, and this class neither multiplies nor
         * sums them.
         */
        private float workHours;
        private float workHoursCost;

        public int getId() {
            return id;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectDescription() {
            return projectDescription;
        }

        public String getLiquidationType() {
            return liquidationType;
        }

        public String getMaintenanceSetMealName() {
            return maintenanceSetMealName;
        }

        public String getMainPartCode() {
            return mainPartCode;
        }

        public String getApproveCode() {
            return approveCode;
        }

        public String getActivityNo() {
            return activityNo;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public String getTechnicianId() {
            return technicianId;
        }

        public String getTechnicianName() {
            return technicianName;
        }

        public String getGz() {
            return gz;
        }

        public String getApportionDate() {
            return apportionDate;
        }

        public String getDoneDate() {
            return doneDate;
        }

        public float getWorkHours() {
            return workHours;
        }

        public float getWorkHoursCost() {
            return workHoursCost;
        }
    }

    /**
     * Material line of a work order; Serializable because the list is put into an Intent.
     */
    public static class materials implements Serializable {

        /**
         * Material lines share the projectNo field with project lines, but no object reference
         * connects the two. As with project lines, the serialVersionUID is derived from the class
         * shape.
         */
        private int id;
        private String projectNo;
        private String mountingsNo;
        private String mountingsName;
        private String liquidationType;
        private String activityNo;
        private String unitMeasure;
        /**
         * appointmentCount is a String, while unitPrice and materialCost are floats. materialCost
         * is kept exactly as given and is never checked against unitPrice times the count (for
         * example, 4 × 25.5 = 102.0).
         */
        private String appointmentCount;
        private float unitPrice;
        private float materialCost;

        public int getId() {
            return id;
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

        public String getActivityNo() {
            return activityNo;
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

        public float getMaterialCost() {
            return materialCost;
        }
    }
}
