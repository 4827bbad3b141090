/*
 * Holds one page as a header plus a list of rows. Everything is read through getters; there are no
 * setters or constructors. Fields keep the Java defaults (null, 0, 0f) unless something writes the
 * private fields directly.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * One page of work orders.
 */
public class ContractAllBean {

    /**
     * The field and its nested type are both named header. Java tells them apart by position, so
     * this line declares a field whose type is the nested class.
     */
    private header header;
    private ArrayList<body> body;

    public header getHeader() {
        return header;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object.
     * It returns null when the list was never set.
     */
    public ArrayList<body> getBody() {
        return body;
    }

    /**
     * totalCount is a decimal integer string.
     */
    public static class header {

        /**
         * This count is a String, while HJListBean keeps totalCount as an int. Callers must parse
         * it, for example "37" to 37, and Integer.parseInt throws NumberFormatException on null or
         * empty text.
         */
        private String totalCount;

        public String getTotalCount() {
            return totalCount;
        }
    }

    /**
     * Work-order row; status and confirm are digit strings.
     */
    public static class body {

        private int id;
        private String orderNo;
        private String ownerName;
        private String licensePlateNo;
        private String maintainType;
        private String status;
        private String confirm;
        private String lastModifiedDate;
        /**
         * totalCost is a float and reads 0f when unset, the same value as a real zero.
         */
        private float totalCost;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getLicensePlateNo() {
            return licensePlateNo;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public String getStatus() {
            return status;
        }

        public String getConfirm() {
            return confirm;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public float getTotalCost() {
            return totalCost;
        }
    }
}
