/*
 * Holds a part code, an inventory value, a unit and two float prices with plain getters and
 * setters; nothing here computes one value from another.
 */
package com.cc.aiways.model;

public class KuCun {
    private String partCode;
    /**
     * inventory is a String, so it must be parsed before any arithmetic.
     */
    private String inventory;
    private float price;
    private String unitMeasure;
    /**
     * claimPrice is independent of price; both read 0.0 until set.
     */
    private float claimPrice;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getClaimPrice() {
        return claimPrice;
    }

    public void setClaimPrice(float claimPrice) {
        this.claimPrice = claimPrice;
    }

    public String getUnitMeasure() {
        return unitMeasure;
    }

    public void setUnitMeasure(String unitMeasure) {
        this.unitMeasure = unitMeasure;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }
}
