/*
 * Declares a record of service-order fields with two nested line-item types, materials and
 * projects, and no constructors or accessors, so its private fields are readable or writable only
 * from inside the class or by reflection. Number-like values are split between int and String, and
 * on a fresh instance every int field is 0 while every String and list field is null.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class VmCreate {

    /**
     * id, version, customerId, vehicleId and the other int fields default to 0, so an unset id
     * cannot be told apart from a stored 0.
     */
    private int id;
    private String tenantId;
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private int version;
    private String orderNo;
    private String workOrderNo;
    private String receptionNo;
    private int customerId;
    private String intoFactoryTime;
    private String orderType;
    private String ownerName;
    private String ownerTel;
    private String contactPerson;
    private String contactTel;
    private String licensePlateNo;
    private int mileage;
    private String nameOrTelOrNo;
    private String warehouseType;
    private String status;
    private String confirmStatus;
    private String approveCode;
    private int confirm;
    private String confirmWay;
    private int vehicleId;
    private String vinCode;
    /**
     * Costs mix types: workHoursCost, otherCost and totalCost are int while materialCost is a
     * String, so combining them needs a parse step, and an int holds whole units only.
     */
    private int workHoursCost;
    private String materialCost;
    private int otherCost;
    private int totalCost;
    private String activityNo;
    private String maintainType;
    private int upsEquipmentId;
    private String upsEquipmentName;
    private String beforeBatteryPackNo;
    private String afterBatteryPackNo;
    private int totalWorkHours;
    private String reservationNo;
    private String vehicleNo;
    private String vehicleType;
    private String parentProcessID;
    private String processID;
    private String reservationTime;
    private int equipmentId;
    private String counselorPerson;
    /**
     * Both lists start as null, and their element types are inner classes, so each element must be
     * created from an existing VmCreate instance, for example vm.new materials().
     */
    private ArrayList<materials> materials;
    private ArrayList<projects> projects;
    private String counselorId;
    private String tboxSn;
    private String tboxSimCcid;
    private String serviceType;
    private String faultDesc;

    public class materials{

        /**
         * id : 1
         * tenantId : 1
         * orderNo :
         * projectNo : realyi.sjbyy
         * mountingsNo : 11246987
         * mountingsName : 复盖件
         * materialCost : 0
         * unitMeasure : 单位
         * unitPrice : 0
         * appointmentCount : 0
         * activityNo :
         * version : 0
         * liquidationType : 0
         * flag :
         * orderType :
         * reservationInfoId : 0
         */

        private int id;
        private String tenantId;
        private String orderNo;
        private String projectNo;
        private String mountingsNo;
        private String mountingsName;
        /**
         * materialCost and unitPrice are int here, while the outer class's materialCost is a
         * String.
         */
        private int materialCost;
        private String unitMeasure;
        private int unitPrice;
        private String appointmentCount;
        private String activityNo;
        private int version;
        private String liquidationType;
        private String flag;
        private String orderType;
        private int reservationInfoId;

    }

    public class projects{

        /**
         * id : 1
         * tenantId : 1
         * version : 0
         * orderNo :
         * projectNo : realyi.sjbyy
         * liquidationType : 1
         * projectName : 实加保养养
         * troubleDesc :
         * maintenanceSetMealCode :
         * maintenanceSetMealName :
         * equipmentId : 0
         * equipmentName :
         * technicianId : 0
         * technicianName :
         * doneDate : 2018-08-26 00:00:00
         * workHoursCost : 0
         * workHours : 0
         * apportionDate :
         * activityNo :
         * gz :
         * remarks :
         * maintainType :
         * orderType :
         * flag :
         * dataId : 0
         * status : 0
         * projectDescription :
         */

        private int id;
        private String tenantId;
        private int version;
        private String orderNo;
        private String projectNo;
        private String liquidationType;
        private String projectName;
        private String troubleDesc;
        private String maintenanceSetMealCode;
        private String maintenanceSetMealName;
        private int equipmentId;
        private String equipmentName;
        private int technicianId;
        private String technicianName;
        private String doneDate;
        /**
         * workHoursCost is an int but workHours is a String, so neither is computed from the
         * other; doneDate is also plain text.
         */
        private int workHoursCost;
        private String workHours;
        private String apportionDate;
        private String activityNo;
        private String gz;
        private String remarks;
        private String maintainType;
        private String orderType;
        private String flag;
        private int dataId;
        private String status;
        private String projectDescription;

    }

}
