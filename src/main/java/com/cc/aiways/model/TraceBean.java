/*
 * Holds one record of text fields named for a service order, its owner, contact, tenant, vehicle,
 * trouble report and costs, plus three nested detail objects and two lists, all set and read
 * through plain accessors with no checks or arithmetic. The static nested types vehicleInfoDto and
 * reservationInfoDto can be built on their own, while historyInfoDto is a non-static inner class
 * and needs an enclosing TraceBean instance. Several values appear both on the outer bean and
 * inside a nested object, such as vinCode, troubleType or totalCost, and no method keeps the two
 * copies in step. Every reference field starts as null until its setter runs.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class TraceBean {

    /**
     * Identifier of this record as text; it is a separate field from reservationInfoDto.id and
     * vehicleInfoDto.id, and no method copies between them.
     */
    private String id;
    /**
     * Status as free text; reservationInfoDto keeps its own status field, so setting one leaves
     * the other unchanged.
     */
    private String workOrderStatus;
    /**
     * Held as a String, so any comparison or increment is up to the caller; the class only stores
     * and returns it, as does the same-named field in reservationInfoDto.
     */
    private String version;
    private String type;
    private String source;
    private String shuttleServiceVm;
    private String vehicleNo;
    private String ownerName;
    private String ownerTel;
    private String contactPerson;
    private String contactTel;
    /**
     * Date kept as unparsed text, so no format is checked here and an empty or malformed value is
     * stored as it is.
     */
    private String reservationDate;
    /**
     * vehicleInfoDto also has a vinCode; the two are independent, so code that fills only the
     * nested object leaves this one null.
     */
    private String vinCode;
    private String licensePlateNo;
    private String buyServicePack;
    private String vehicleTypeName;
    private String vehicleType;
    private String tenantId;
    private String tenantCode;
    private String tenantName;
    /**
     * Distinct from workOrderTroubleType below; reservationInfoDto has same-named copies of both,
     * and each of the four fields is set only through its own setter.
     */
    private String troubleType;
    private String troubleDescription;
    private String customerDesc;
    private String activityNo;
    private String orderNo;
    private String tenantConsultant;
    /**
     * The four cost fields are text, not numbers, and the class does no arithmetic, so
     * getTotalCost returns exactly what was last passed to setTotalCost, whatever workHoursCost,
     * materialCost and otherCost hold.
     */
    private String workHoursCost;
    private String materialCost;
    private String otherCost;
    private String totalCost;
    private String processId;
    private String workOrderTroubleDescription;
    private String workOrderTroubleType;

    /**
     * Returns the stored nested object itself, not a copy, so changes made through it show in this
     * bean; it is null until setReservationInfoDto is called.
     */
    public reservationInfoDto getReservationInfoDto() {
        return reservationInfoDto;
    }

    public void setReservationInfoDto(reservationInfoDto reservationInfoDto) {
        this.reservationInfoDto = reservationInfoDto;
    }

    /**
     * Java resolves type and field names by context, so a field called reservationInfoDto of type
     * reservationInfoDto compiles; the two fields below follow the same pattern.
     */
    private reservationInfoDto reservationInfoDto;
    /**
     * To fill this field a caller needs a historyInfoDto, which as an inner class must be created
     * from an existing TraceBean, for example bean.new historyInfoDto().
     */
    private historyInfoDto historyInfoDto;
    private historyInfo historyInfo;
    public class historyInfo{

    }

    /**
     * customerId and vehicleId are stored only here; vehicleInfoDto.vehicleId is a separate field
     * and nothing copies one into the other.
     */
    private String customerId;
    private String vehicleId;

    public String getTroubleType() {
        return troubleType;
    }

    public void setTroubleType(String troubleType) {
        this.troubleType = troubleType;
    }

    public String getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(String otherCost) {
        this.otherCost = otherCost;
    }

    /**
     * Hands back the stored list itself, so adding to the result changes this bean; on a fresh
     * bean it returns null rather than an empty list.
     */
    public ArrayList<projects> getProjects() {
        return projects;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list are seen here; passing null clears it.
     */
    public void setProjects(ArrayList<projects> projects) {
        this.projects = projects;
    }

    private ArrayList<projects> projects;

    public class projects{

    }

    /**
     * Stored separately from orderNo and id; no accessor here derives one from another.
     */
    private String workOrderCode;

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getMaterialCost() {
        return materialCost;
    }

    public void setMaterialCost(String materialCost) {
        this.materialCost = materialCost;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getReservationDate() {
        return reservationDate;
    }

    public void setReservationDate(String reservationDate) {
        this.reservationDate = reservationDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getWorkOrderStatus() {
        return workOrderStatus;
    }

    public void setWorkOrderStatus(String workOrderStatus) {
        this.workOrderStatus = workOrderStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    /**
     * Reads tenant, a field distinct from tenantId, tenantCode and tenantName; each of the four
     * changes only through its own setter.
     */
    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    private String tenant;

    public String getWorkOrderTroubleType() {
        return workOrderTroubleType;
    }

    public void setWorkOrderTroubleType(String workOrderTroubleType) {
        this.workOrderTroubleType = workOrderTroubleType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Text with no format check, like reservationDate; the class keeps no ordering rule between
     * the two dates.
     */
    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    private String arriveDate;

    /**
     * Returns the nested vehicle object itself or null; because vehicleInfoDto is static it can be
     * built with new TraceBean.vehicleInfoDto() and attached here without any outer instance.
     */
    public vehicleInfoDto getVehicleInfoDto() {
        return vehicleInfoDto;
    }

    public void setVehicleInfoDto(vehicleInfoDto vehicleInfoDto) {
        this.vehicleInfoDto = vehicleInfoDto;
    }

    private vehicleInfoDto vehicleInfoDto;

    public String getShuttleServiceVm() {
        return shuttleServiceVm;
    }

    public void setShuttleServiceVm(String shuttleServiceVm) {
        this.shuttleServiceVm = shuttleServiceVm;
    }

    public String getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(String activityNo) {
        this.activityNo = activityNo;
    }

    public String getTroubleDescription() {
        return troubleDescription;
    }

    public void setTroubleDescription(String troubleDescription) {
        this.troubleDescription = troubleDescription;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCustomerDesc() {
        return customerDesc;
    }

    public void setCustomerDesc(String customerDesc) {
        this.customerDesc = customerDesc;
    }

    /**
     * Returns the stored inner object or null. An instance passed to the setter carries a hidden
     * reference to the TraceBean it was created from, which need not be this bean.
     */
    public historyInfoDto getHistoryInfoDto() {
        return historyInfoDto;
    }

    public void setHistoryInfoDto(historyInfoDto historyInfoDto) {
        this.historyInfoDto = historyInfoDto;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * TraceBean.materials and the unqualified name materials refer to the same inner type; like
     * getProjects, this returns the live list or null.
     */
    public ArrayList<TraceBean.materials> getMaterials() {
        return materials;
    }

    public void setMaterials(ArrayList<TraceBean.materials> materials) {
        this.materials = materials;
    }

    private ArrayList<TraceBean.materials> materials;
    public class materials{

    }

    public String getWorkOrderTroubleDescription() {
        return workOrderTroubleDescription;
    }

    public void setWorkOrderTroubleDescription(String workOrderTroubleDescription) {
        this.workOrderTroubleDescription = workOrderTroubleDescription;
    }

    public String getTenantConsultant() {
        return tenantConsultant;
    }

    public void setTenantConsultant(String tenantConsultant) {
        this.tenantConsultant = tenantConsultant;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getWorkHoursCost() {
        return workHoursCost;
    }

    public void setWorkHoursCost(String workHoursCost) {
        this.workHoursCost = workHoursCost;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public String getBuyServicePack() {
        return buyServicePack;
    }

    public void setBuyServicePack(String buyServicePack) {
        this.buyServicePack = buyServicePack;
    }

    /**
     * Returns whatever historyInfo object was last set, or null; it has no link to historyInfoDto,
     * which is a different type held in a different field.
     */
    public historyInfo getHistoryInfo() {
        return historyInfo;
    }

    public void setHistoryInfo(historyInfo historyInfo) {
        this.historyInfo = historyInfo;
    }

    /**
     * Static nested holder for vehicle text fields, so it can exist without a TraceBean; its
     * vinCode, vehicleNo, licensePlateNo, vehicleType, vehicleTypeName and buyServicePack are
     * separate from the same-named outer fields.
     */
    public static class vehicleInfoDto{

        private String id;
        private String vehicleId;
        private String vehicleNo;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public void setVehicleNo(String vehicleNo) {
            this.vehicleNo = vehicleNo;
        }

        public String getVinCode() {
            return vinCode;
        }

        public void setVinCode(String vinCode) {
            this.vinCode = vinCode;
        }

        private String vinCode;
        public String getOpenInvoiceDate() {
            return openInvoiceDate;
        }

        public void setOpenInvoiceDate(String openInvoiceDate) {
            this.openInvoiceDate = openInvoiceDate;
        }

        /**
         * openInvoiceDate and bindingTime exist only in this nested type, so from a TraceBean they
         * are reached through getVehicleInfoDto(), which may return null.
         */
        private String openInvoiceDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public void setLicensePlateNo(String licensePlateNo) {
            this.licensePlateNo = licensePlateNo;
        }

        public String getBindingTime() {
            return bindingTime;
        }

        public void setBindingTime(String bindingTime) {
            this.bindingTime = bindingTime;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        public String getBuyServicePack() {
            return buyServicePack;
        }

        public void setBuyServicePack(String buyServicePack) {
            this.buyServicePack = buyServicePack;
        }

        /**
         * These fields are declared after the accessors that use them; Java allows this because
         * field order inside a class does not affect access from its methods.
         */
        private String licensePlateNo;
        private String bindingTime;
        private String vehicleType;
        private String vehicleTypeName;
        private String buyServicePack;
    }

    /**
     * Non-static inner class: each instance is tied to an enclosing TraceBean and is created as
     * outer.new historyInfoDto(), not with a plain new from static code. All its fields are text,
     * so values such as reservationCount are never parsed here.
     */
    public class historyInfoDto {
        /**
         * lastMaintainDate : --
         * lastMaintainMileage : --
         * lastMaintainConsultant :
         * reservationCount : --
         * appointmentPunctuality : --
         * lastSatisfaction : --
         */
        private String lastUpkeepDate;
        /**
         * lastUpkeepDate and lastUpkeepMileage are separate from lastMaintainDate and
         * lastMaintainMileage; each pair has its own accessors, and setting one pair leaves the
         * other as it was.
         */
        private String lastUpkeepMileage;

        public String getLastMaintainDate() {
            return lastMaintainDate;
        }

        public void setLastMaintainDate(String lastMaintainDate) {
            this.lastMaintainDate = lastMaintainDate;
        }

        public String getLastMaintainConsultant() {
            return lastMaintainConsultant;
        }

        public void setLastMaintainConsultant(String lastMaintainConsultant) {
            this.lastMaintainConsultant = lastMaintainConsultant;
        }

        public String getLastMaintainMileage() {
            return lastMaintainMileage;
        }

        public void setLastMaintainMileage(String lastMaintainMileage) {
            this.lastMaintainMileage = lastMaintainMileage;
        }

        public String getAppointmentPunctuality() {
            return appointmentPunctuality;
        }

        public void setAppointmentPunctuality(String appointmentPunctuality) {
            this.appointmentPunctuality = appointmentPunctuality;
        }

        public String getLastSatisfaction() {
            return lastSatisfaction;
        }

        public void setLastSatisfaction(String lastSatisfaction) {
            this.lastSatisfaction = lastSatisfaction;
        }

        private String lastMaintainDate;
        private String lastMaintainConsultant;

        public String getLastUpkeepDate() {
            return lastUpkeepDate;
        }

        public void setLastUpkeepDate(String lastUpkeepDate) {
            this.lastUpkeepDate = lastUpkeepDate;
        }

        public String getLastUpkeepMileage() {
            return lastUpkeepMileage;
        }

        public void setLastUpkeepMileage(String lastUpkeepMileage) {
            this.lastUpkeepMileage = lastUpkeepMileage;
        }

        /**
         * Returns the count as text; a caller that needs a number must parse it and handle null or
         * non-numeric values itself.
         */
        public String getReservationCount() {
            return reservationCount;
        }

        public void setReservationCount(String reservationCount) {
            this.reservationCount = reservationCount;
        }

        private String lastMaintainMileage;
        private String reservationCount;
        private String appointmentPunctuality;
        private String lastSatisfaction;
    }

    /**
     * Static nested holder, usable without a TraceBean, that repeats many outer fields such as
     * ownerName, contactTel, troubleType and the costs as independent copies, and adds its own
     * status, startDate, endDate, counselorId and workOrderId.
     */
    public static class reservationInfoDto {

        private String id;
        private String version;
        private String status;
        private String workOrderTroubleType;
        private String type;
        private String reservationDate;
        /**
         * startDate and endDate are stored as given; nothing checks that either is set or that one
         * comes before the other.
         */
        private String startDate;
        private String endDate;
        private String contactTel;
        private String contactPerson;
        private String ownerTel;
        private String ownerName;
        private String tenantName;
        private String troubleType;
        private String workOrderTroubleDescription;
        private String activityNo;
        private String orderNo;
        private String counselorId;
        private String troubleDescription;
        private String tenantConsultant;
        private String tenantId;
        private String workOrderId;
        /**
         * As on the outer bean, these costs are text and totalCost is never computed from the
         * other three.
         */
        private String workHoursCost;
        private String materialCost;
        private String otherCost;
        private String totalCost;

        public String getOtherCost() {
            return otherCost;
        }

        public void setOtherCost(String otherCost) {
            this.otherCost = otherCost;
        }

        public String getTroubleType() {
            return troubleType;
        }

        public void setTroubleType(String troubleType) {
            this.troubleType = troubleType;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getOwnerTel() {
            return ownerTel;
        }

        public void setOwnerTel(String ownerTel) {
            this.ownerTel = ownerTel;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public String getMaterialCost() {
            return materialCost;
        }

        public void setMaterialCost(String materialCost) {
            this.materialCost = materialCost;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReservationDate() {
            return reservationDate;
        }

        public void setReservationDate(String reservationDate) {
            this.reservationDate = reservationDate;
        }

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWorkOrderTroubleType() {
            return workOrderTroubleType;
        }

        public void setWorkOrderTroubleType(String workOrderTroubleType) {
            this.workOrderTroubleType = workOrderTroubleType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getActivityNo() {
            return activityNo;
        }

        public void setActivityNo(String activityNo) {
            this.activityNo = activityNo;
        }

        public String getTroubleDescription() {
            return troubleDescription;
        }

        public void setTroubleDescription(String troubleDescription) {
            this.troubleDescription = troubleDescription;
        }

        public String getCustomerDesc() {
            return customerDesc;
        }

        public void setCustomerDesc(String customerDesc) {
            this.customerDesc = customerDesc;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * Declared after its accessors; it has the same name as the outer customerDesc but is a
         * separate field.
         */
        private String customerDesc;

        public String getCounselorId() {
            return counselorId;
        }

        public void setCounselorId(String counselorId) {
            this.counselorId = counselorId;
        }

        public String getTenantConsultant() {
            return tenantConsultant;
        }

        public void setTenantConsultant(String tenantConsultant) {
            this.tenantConsultant = tenantConsultant;
        }

        public String getWorkOrderTroubleDescription() {
            return workOrderTroubleDescription;
        }

        public void setWorkOrderTroubleDescription(String workOrderTroubleDescription) {
            this.workOrderTroubleDescription = workOrderTroubleDescription;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public String getWorkHoursCost() {
            return workHoursCost;
        }

        public void setWorkHoursCost(String workHoursCost) {
            this.workHoursCost = workHoursCost;
        }

        /**
         * Returns the work order id kept in this reservation; no method copies it to or from any
         * field of the outer bean.
         */
        public String getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }

        public String getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(String totalCost) {
            this.totalCost = totalCost;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
