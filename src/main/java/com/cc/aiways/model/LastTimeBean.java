package com.cc.aiways.model;

/**
 * Last maintenance and last repair of a vehicle, looked up by VIN.
 */
public class LastTimeBean {

    private lastTimeBYDTO lastTimeBYDTO;
    private lastTimeMaintenanceDTO lastTimeMaintenanceDTO;

    public lastTimeBYDTO getLastTimeBYDTO() {
        return lastTimeBYDTO;
    }

    public lastTimeMaintenanceDTO getLastTimeMaintenanceDTO() {
        return lastTimeMaintenanceDTO;
    }

    /**
     * Last maintenance (保养) of the vehicle.
     */
    public static class lastTimeBYDTO {

        private String createdDate;
        private String mileage;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getMileage() {
            return mileage;
        }
    }

    /**
     * Last repair of the vehicle.
     */
    public static class lastTimeMaintenanceDTO {

        private String createdDate;
        private String counselorPerson;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getCounselorPerson() {
            return counselorPerson;
        }
    }
}
