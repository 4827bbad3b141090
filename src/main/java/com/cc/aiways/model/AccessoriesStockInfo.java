/*
 * Holds two string codes, partCode and partnerCode, behind plain getters and setters with no
 * validation; both stay null until set.
 */
package com.cc.aiways.model;

public class AccessoriesStockInfo {

    private String partCode;

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    private String partnerCode;
}
