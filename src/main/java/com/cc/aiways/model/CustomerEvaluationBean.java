/*
 * Mutable holder of four strings, each with a getter and a setter. Nothing is checked, so a null
 * or empty value that is set comes back unchanged.
 */
package com.cc.aiways.model;

/**
 * Customer evaluation row.
 */
public class CustomerEvaluationBean {

    /**
     * time is a String, so this class neither parses nor orders dates.
     */
    private String time;
    private String customerName;
    private String content;
    private String orderNo;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
