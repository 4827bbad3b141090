/*
 * Carries one work order as a request body. The outer class has only setters, so it is filled
 * field by field and then sent. Its two nested line types, projects and materials, also have
 * getters, so line values can be read back after they are set. The outer object holds the header,
 * vehicle, adviser, status and cost totals. It keeps a reference to each of the two line lists it
 * was given. Field names act as the JSON keys, so renaming a field changes the payload.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * Work order (维修工单) sent to create, update, dispatch, audit and claim-validate.
 */
public class RepairWorkBean {

    /**
     * As a primitive, id holds 0 until setId is called, so it always has a value and cannot be
     * left out the way a null String can.
     */
    private int id;
    /**
     * workOrderNo, orderNo, reservationNo, receptionNo and settlementNo are separate numbers kept
     * side by side; none is derived from another here, so each must be set on its own.
     */
    private String workOrderNo;
    private String orderNo;
    private String reservationNo;
    private String receptionNo;
    private String settlementNo;
    /**
     * Held as text, the same type as TenantByUserBean.data.tenantId, so a tenant picked from that
     * list can be passed in unchanged.
     */
    private String tenantId;
    /**
     * Stored exactly as given; nothing in this class splits, trims or checks the value.
     */
    private String nameOrTelOrNo;
    /**
     * customerId and vehicleId are ints, unlike the text ids around them, so each reads 0 until
     * its setter is called.
     */
    private int customerId;
    private int vehicleId;
    /**
     * Owner and contact are two separate pairs; no setter copies ownerName/ownerTel into
     * contactPerson/contactTel, so both pairs must be set if both are wanted.
     */
    private String ownerName;
    private String ownerTel;
    private String contactPerson;
    private String contactTel;
    private String licensePlateNo;
    /**
     * Same field name and type as vinCode in OrderVinBean and SettlementSave, so a VIN taken from
     * either fits here unchanged.
     */
    private String vinCode;
    private String vehicleNo;
    private String vehicleType;
    /**
     * Text id of the service adviser; counselorPerson is set separately, and nothing here keeps
     * the two in step.
     */
    private String counselorId;
    private String counselorPerson;
    private String upsEquipmentName;
    /**
     * upsEquipmentId is an int while equipmentId is text; they are independent, and setting one
     * leaves the other as it was.
     */
    private int upsEquipmentId;
    private String equipmentId;
    /**
     * serviceType, maintainType and warehouseType are free strings with no list of allowed values,
     * so any code the caller passes is stored as is.
     */
    private String serviceType;
    private String maintainType;
    private String warehouseType;
    /**
     * Same JSON name as MaintainsFindBean.buyServicePack, so the value the backend returns is sent back
     * under the name it was read from; the callers name the setter setBuyServiceBack.
     */
    private String buyServicePack;
    /**
     * Kept as text rather than a boolean, so whatever string the caller passes is stored
     * unchanged.
     */
    private String freeScooter;
    /**
     * reservationTime and the created and modified dates below are plain strings; no format is
     * parsed or checked, so the caller decides the format.
     */
    private String reservationTime;
    private String faultDesc;
    /**
     * Order-level activityNo and approveCode are separate from the fields of the same names on
     * each projects line; setting one never changes the others.
     */
    private String activityNo;
    private String approveCode;
    private String checkImg;
    /**
     * The before and after battery pack numbers are two independent strings; nothing compares them
     * or requires both.
     */
    private String beforeBatteryPackNo;
    private String afterBatteryPackNo;
    /**
     * The names start with a lowercase t before an uppercase letter, which is why the setters are
     * spelled settBoxSn and settBoxSimCcid; the key stays tBoxSn as spelled in the field.
     */
    private String tBoxSn;
    private String tBoxSimCcid;
    private String status;
    private String confirmStatus;
    private String confirmWay;
    /**
     * confirm is an int next to the text confirmStatus and confirmWay; the class keeps no link
     * between them, so setting one never updates another.
     */
    private int confirm;
    /**
     * Stays 0 unless setVersion is called; it is stored as given and never incremented here.
     */
    private int version;
    /**
     * An int here, while OrderVinBean keeps mileage as text, so a value taken from there has to be
     * parsed before setMileage.
     */
    private int mileage;
    private String orderType;
    /**
     * The upper-case ID spelling is part of the key for both parentProcessID and processID, so
     * changing it to Id would change the field name in the payload.
     */
    private String parentProcessID;
    private String processID;
    /**
     * The created and modified fields are only what callers set; nothing here stamps a user or
     * time automatically.
     */
    private String createdBy;
    private String createdDate;
    private String lastModifiedBy;
    private String lastModifiedDate;
    /**
     * Cost fields are stored as given: nothing sums workHoursCost, materialCost and otherCost into
     * totalCost, or totals workHours from the lines. For example, parts of 100, 50 and 0 leave
     * totalCost at 0 until setTotalCost is called.
     */
    private float totalWorkHours;
    private float workHoursCost;
    private float materialCost;
    private float otherCost;
    private float totalCost;
    /**
     * Both lists start null; an empty list and no list are different values, so a caller wanting
     * "no lines" must choose one explicitly.
     */
    private ArrayList<projects> projects;
    private ArrayList<materials> materials;

    public void setId(int id) {
        this.id = id;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReservationNo(String reservationNo) {
        this.reservationNo = reservationNo;
    }

    public void setReceptionNo(String receptionNo) {
        this.receptionNo = receptionNo;
    }

    public void setSettlementNo(String settlementNo) {
        this.settlementNo = settlementNo;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setNameOrTelOrNo(String nameOrTelOrNo) {
        this.nameOrTelOrNo = nameOrTelOrNo;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setCounselorId(String counselorId) {
        this.counselorId = counselorId;
    }

    public void setCounselorPerson(String counselorPerson) {
        this.counselorPerson = counselorPerson;
    }

    public void setUpsEquipmentName(String upsEquipmentName) {
        this.upsEquipmentName = upsEquipmentName;
    }

    public void setUpsEquipmentId(int upsEquipmentId) {
        this.upsEquipmentId = upsEquipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public void setWarehouseType(String warehouseType) {
        this.warehouseType = warehouseType;
    }

    public void setBuyServiceBack(String buyServicePack) {
        this.buyServicePack = buyServicePack;
    }

    public void setFreeScooter(String freeScooter) {
        this.freeScooter = freeScooter;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public void setApproveCode(String approveCode) {
        this.approveCode = approveCode;
    }

    public void setCheckImg(String checkImg) {
        this.checkImg = checkImg;
    }

    public void setBeforeBatteryPackNo(String beforeBatteryPackNo) {
        this.beforeBatteryPackNo = beforeBatteryPackNo;
    }

    public void setAfterBatteryPackNo(String afterBatteryPackNo) {
        this.afterBatteryPackNo = afterBatteryPackNo;
    }

    /**
     * Pairs with settBoxSimCcid; both follow the field spelling, not the usual getter/setter case
     * rule.
     */
    public void settBoxSn(String tBoxSn) {
        this.tBoxSn = tBoxSn;
    }

    public void settBoxSimCcid(String tBoxSimCcid) {
        this.tBoxSimCcid = tBoxSimCcid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setConfirmWay(String confirmWay) {
        this.confirmWay = confirmWay;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * No range check: negative values are stored as given.
     */
    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setParentProcessID(String parentProcessID) {
        this.parentProcessID = parentProcessID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setTotalWorkHours(float totalWorkHours) {
        this.totalWorkHours = totalWorkHours;
    }

    public void setWorkHoursCost(float workHoursCost) {
        this.workHoursCost = workHoursCost;
    }

    public void setMaterialCost(float materialCost) {
        this.materialCost = materialCost;
    }

    public void setOtherCost(float otherCost) {
        this.otherCost = otherCost;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Stores the caller's list itself, not a copy, so lines added or removed from that list later
     * are seen by this bean too.
     */
    public void setProjects(ArrayList<projects> projects) {
        this.projects = projects;
    }

    /**
     * As with setProjects, the list reference is kept rather than copied.
     */
    public void setMaterials(ArrayList<materials> materials) {
        this.materials = materials;
    }

    /**
     * Project line of a work order as the screens build it.
     */
    public static class projects {

        /**
         * id is the line's own int key and dataId is a separate int; getId returns an int, while
         * getDataId turns its value into text.
         */
        private int id;
        private int dataId;
        /**
         * projectNo and projectName share names and types with SelectProject and ProAndMaterBean,
         * so a chosen item can be copied over field by field.
         */
        private String projectNo;
        private String projectName;
        private String projectDescription;
        /**
         * liquidationType and liquidationName are set independently; nothing here keeps the name
         * matching the type.
         */
        private String liquidationType;
        private String liquidationName;
        /**
         * maintainType and maintenanceSetMealName have setters only, so they can be sent but not
         * read back from this object.
         */
        private String maintainType;
        /**
         * setMealNo and maintenanceSetMealCode are two separate strings; setting one leaves the
         * other null.
         */
        private String setMealNo;
        private String maintenanceSetMealCode;
        private String maintenanceSetMealName;
        /**
         * Same name and type as SPDBean.mainPartCode, so a value from a pre-application fits
         * unchanged.
         */
        private String mainPartCode;
        private String approveCode;
        private String activityNo;
        private String equipmentId;
        private String equipmentName;
        private String technicianId;
        private String technicianName;
        /**
         * gz is stored and returned unchanged; nothing here interprets it.
         */
        private String gz;
        /**
         * apportionDate and doneDate are write-only strings with no format check.
         */
        private String apportionDate;
        private String doneDate;
        /**
         * workHours and workHoursCost are independent floats; nothing multiplies hours by a rate
         * here, so 1.5 hours with cost left unset still reports cost 0.
         */
        private float workHours;
        private float workHoursCost;
        /**
         * pch starts false and changes only through setPch.
         */
        private boolean pch;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returned as text: the only reader passes it on as an Intent extra that is read with
         * getStringExtra("dataId").
         */
        public String getDataId() {
            // An unset dataId is 0, so this returns "0", never null; a dataId of 42 comes back as
            // "42".
            return String.valueOf(dataId);
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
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

        public String getProjectDescription() {
            return projectDescription;
        }

        public void setProjectDescription(String projectDescription) {
            this.projectDescription = projectDescription;
        }

        public String getLiquidationType() {
            return liquidationType;
        }

        public void setLiquidationType(String liquidationType) {
            this.liquidationType = liquidationType;
        }

        public String getLiquidationName() {
            return liquidationName;
        }

        public void setLiquidationName(String liquidationName) {
            this.liquidationName = liquidationName;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public String getSetMealNo() {
            return setMealNo;
        }

        public void setSetMealNo(String setMealNo) {
            this.setMealNo = setMealNo;
        }

        public String getMaintenanceSetMealCode() {
            return maintenanceSetMealCode;
        }

        public void setMaintenanceSetMealCode(String maintenanceSetMealCode) {
            this.maintenanceSetMealCode = maintenanceSetMealCode;
        }

        public void setMaintenanceSetMealName(String maintenanceSetMealName) {
            this.maintenanceSetMealName = maintenanceSetMealName;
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

        public String getActivityNo() {
            return activityNo;
        }

        public void setActivityNo(String activityNo) {
            this.activityNo = activityNo;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getTechnicianId() {
            return technicianId;
        }

        public void setTechnicianId(String technicianId) {
            this.technicianId = technicianId;
        }

        public String getTechnicianName() {
            return technicianName;
        }

        public void setTechnicianName(String technicianName) {
            this.technicianName = technicianName;
        }

        public String getGz() {
            return gz;
        }

        public void setGz(String gz) {
            this.gz = gz;
        }

        public void setApportionDate(String apportionDate) {
            this.apportionDate = apportionDate;
        }

        public void setDoneDate(String doneDate) {
            this.doneDate = doneDate;
        }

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

        public boolean isPch() {
            return pch;
        }

        public void setPch(boolean pch) {
            this.pch = pch;
        }
    }

    /**
     * Material line of a work order as the screens build it.
     */
    public static class materials {

        /**
         * id has a setter but no getter, so it can be sent but not read back.
         */
        private int id;
        /**
         * projectNo and projectName tie the material to a project line by value only; nothing here
         * checks that a matching projects line exists.
         */
        private String projectNo;
        private String projectName;
        /**
         * mountingsNo and mountingsName are the part number and part name; they are independent
         * strings.
         */
        private String mountingsNo;
        private String mountingsName;
        private String liquidationType;
        private String liquidationName;
        private String activityNo;
        /**
         * setMealNo and unitMeasure are write-only here.
         */
        private String setMealNo;
        private String unitMeasure;
        /**
         * appointmentCount is text while inventory is an int, so comparing them needs a parse; for
         * example, "2" must become 2 before it can be checked against an inventory of 5.
         */
        private String appointmentCount;
        private int inventory;
        /**
         * materialCost is not computed from unitPrice and the count; a price of 10 and a count of
         * "3" leave materialCost at 0 until setMaterialCost is called.
         */
        private float unitPrice;
        private float materialCost;
        /**
         * pch starts false and changes only through setPch.
         */
        private boolean pch;

        public void setId(int id) {
            this.id = id;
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

        public String getLiquidationName() {
            return liquidationName;
        }

        public void setLiquidationName(String liquidationName) {
            this.liquidationName = liquidationName;
        }

        public String getActivityNo() {
            return activityNo;
        }

        public void setActivityNo(String activityNo) {
            this.activityNo = activityNo;
        }

        public void setSetMealNo(String setMealNo) {
            this.setMealNo = setMealNo;
        }

        public void setUnitMeasure(String unitMeasure) {
            this.unitMeasure = unitMeasure;
        }

        public String getAppointmentCount() {
            return appointmentCount;
        }

        public void setAppointmentCount(String appointmentCount) {
            this.appointmentCount = appointmentCount;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public float getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(float unitPrice) {
            this.unitPrice = unitPrice;
        }

        public float getMaterialCost() {
            return materialCost;
        }

        public void setMaterialCost(float materialCost) {
            this.materialCost = materialCost;
        }

        public boolean isPch() {
            return pch;
        }

        public void setPch(boolean pch) {
            this.pch = pch;
        }
    }
}
