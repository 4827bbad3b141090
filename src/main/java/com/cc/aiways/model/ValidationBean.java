/*
 * Request side of the part check: one VIN plus the part codes to check, each wrapped in its own
 * partList entry. It is set-only, so values leave only through serialization.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * Part validation request for a vehicle.
 */
public class ValidationBean {

    private String vin;
    private ArrayList<partList> partList;

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setPartList(ArrayList<partList> partList) {
        this.partList = partList;
    }

    public static class partList {

        private String partCode;

        public void setPartCode(String partCode) {
            this.partCode = partCode;
        }
    }
}
