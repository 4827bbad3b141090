/*
 * Holds an int code and a body whose single nested storeAppDetailDto carries String fields for
 * vehicle, owner, contact, reservation, shuttle, trouble, last upkeep and maintenance, counselor
 * and invoice data. Both nested types are inner classes, so building a full object takes three
 * steps in order: create a StoreDetail, then detail.new body(), then body.new storeAppDetailDto(),
 * attaching each with its setter. Nothing is validated. Dates, mileages and flags stay strings
 * exactly as supplied, and any level left unset reads as null.
 */
package com.cc.aiways.model;

public class StoreDetail {

    /**
     * An int, so it reads 0 until setCode runs, and an unset code cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * The field and its type share the name body. Java keeps type and variable names apart, so
     * this compiles and context decides which one is meant.
     */
    private body body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setBody is called, so a chain like getBody().getStoreAppDetailDto()
     * throws NullPointerException on an unfilled detail.
     */
    public body getBody() {
        return body;
    }

    public void setBody(body body) {
        this.body = body;
    }

    /**
     * Inner class: it keeps a reference to the StoreDetail that created it, and setBody will still
     * accept it on a different StoreDetail.
     */
    public class body {

        /**
         * The same name is used again for field and type; the getter returns null until the setter
         * runs.
         */
        private storeAppDetailDto storeAppDetailDto;

        public storeAppDetailDto getStoreAppDetailDto() {
            return storeAppDetailDto;
        }

        public void setStoreAppDetailDto(storeAppDetailDto storeAppDetailDto) {
            this.storeAppDetailDto = storeAppDetailDto;
        }

        /**
         * An inner class of an inner class, so an instance needs a body, which in turn needs a
         * StoreDetail. Every field is a String with no initial value, so each getter returns null
         * until its setter runs.
         */
        public class storeAppDetailDto {

            private String id;
            private String vehicleNo;
            private String ownerName;
            private String ownerTel;
            private String contactPerson;
            private String contactTel;
            private String licensePlateNo;
            private String vinCode;
            private String carType;
            /**
             * All date fields are plain strings with no enforced format, and nothing here compares
             * them, so an order such as reservation before arrival is not checked.
             */
            private String reservationDate;
            private String customerDesc;
            /**
             * A String rather than a boolean; driver and shuttleDate are stored whatever it holds.
             */
            private String shuttleService;
            private String driver;
            private String shuttleDate;
            private String arriveDate;
            private String troubleDescription;
            private String troubleType;
            private String lastUpkeepDate;
            /**
             * The mileages are Strings too, so any arithmetic on them needs parsing by the caller
             * first.
             */
            private String lastUpkeepMileage;
            private String lastMaintainDate;
            private String lastMaintainMileage;
            /**
             * counselorPerson, counselorId and tenantConsultant are separate fields, and no link
             * between them is kept.
             */
            private String counselorPerson;
            private String buyServicePack;
            private String type;
            private String tenantConsultant;
            private String counselorId;
            private String openInvoiceDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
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

            public String getContactTel() {
                return contactTel;
            }

            public void setContactTel(String contactTel) {
                this.contactTel = contactTel;
            }

            public String getLicensePlateNo() {
                return licensePlateNo;
            }

            public void setLicensePlateNo(String licensePlateNo) {
                this.licensePlateNo = licensePlateNo;
            }

            public String getVinCode() {
                return vinCode;
            }

            public void setVinCode(String vinCode) {
                this.vinCode = vinCode;
            }

            public String getCarType() {
                return carType;
            }

            public void setCarType(String carType) {
                this.carType = carType;
            }

            public String getReservationDate() {
                return reservationDate;
            }

            public void setReservationDate(String reservationDate) {
                this.reservationDate = reservationDate;
            }

            public String getCustomerDesc() {
                return customerDesc;
            }

            public void setCustomerDesc(String customerDesc) {
                this.customerDesc = customerDesc;
            }

            public String getShuttleService() {
                return shuttleService;
            }

            public void setShuttleService(String shuttleService) {
                this.shuttleService = shuttleService;
            }

            public String getDriver() {
                return driver;
            }

            public void setDriver(String driver) {
                this.driver = driver;
            }

            public String getShuttleDate() {
                return shuttleDate;
            }

            public void setShuttleDate(String shuttleDate) {
                this.shuttleDate = shuttleDate;
            }

            public String getArriveDate() {
                return arriveDate;
            }

            public void setArriveDate(String arriveDate) {
                this.arriveDate = arriveDate;
            }

            public String getTroubleDescription() {
                return troubleDescription;
            }

            public void setTroubleDescription(String troubleDescription) {
                this.troubleDescription = troubleDescription;
            }

            public String getTroubleType() {
                return troubleType;
            }

            public void setTroubleType(String troubleType) {
                this.troubleType = troubleType;
            }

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

            public String getLastMaintainDate() {
                return lastMaintainDate;
            }

            public void setLastMaintainDate(String lastMaintainDate) {
                this.lastMaintainDate = lastMaintainDate;
            }

            public String getLastMaintainMileage() {
                return lastMaintainMileage;
            }

            public void setLastMaintainMileage(String lastMaintainMileage) {
                this.lastMaintainMileage = lastMaintainMileage;
            }

            public String getCounselorPerson() {
                return counselorPerson;
            }

            public void setCounselorPerson(String counselorPerson) {
                this.counselorPerson = counselorPerson;
            }

            public String getBuyServicePack() {
                return buyServicePack;
            }

            public void setBuyServicePack(String buyServicePack) {
                this.buyServicePack = buyServicePack;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTenantConsultant() {
                return tenantConsultant;
            }

            public void setTenantConsultant(String tenantConsultant) {
                this.tenantConsultant = tenantConsultant;
            }

            public String getCounselorId() {
                return counselorId;
            }

            public void setCounselorId(String counselorId) {
                this.counselorId = counselorId;
            }

            public String getOpenInvoiceDate() {
                return openInvoiceDate;
            }

            public void setOpenInvoiceDate(String openInvoiceDate) {
                this.openInvoiceDate = openInvoiceDate;
            }
        }
    }
}
