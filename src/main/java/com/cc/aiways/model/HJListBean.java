/*
 * Holds one page as a header with the total count plus a list of rows. Everything is read through
 * getters only, so fields stay null or 0 unless something writes them directly.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * One page of receptions (环检单).
 */
public class HJListBean {

    private header header;
    private ArrayList<body> body;

    public header getHeader() {
        return header;
    }

    /**
     * Returns the stored list itself, not a copy, or null when the list was never set.
     */
    public ArrayList<body> getBody() {
        return body;
    }

    public static class header {

        /**
         * This count is an int, while ContractAllBean's header keeps totalCount as a String. A
         * count that was never set reads as 0.
         */
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * Reception (环检单) row; contractNo is empty until a work order was made from it.
     */
    public static class body {

        private String contractNo;
        private String ownerName;
        private String ownerTel;
        private String licensePlateNo;
        private String vehType;
        /**
         * Every row value is a String, including createdDate, so no date format is parsed or
         * enforced here.
         */
        private String createdDate;

        public String getContractNo() {
            return contractNo;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerTel() {
            return ownerTel;
        }

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public String getVehType() {
            return vehType;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}
