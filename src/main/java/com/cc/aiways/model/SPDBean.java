/*
 * Holds one claim pre-application as three strings: its code, its name and its main part code,
 * each with a getter and setter. mainPartCode has the same name as the field on a work-order
 * project line.
 */
package com.cc.aiways.model;

/**
 * Claim pre-application (索赔预申请单) that covers a main part.
 */
public class SPDBean {

    private String appCode;
    private String appName;
    private String mainPartCode;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMainPartCode() {
        return mainPartCode;
    }

    public void setMainPartCode(String mainPartCode) {
        this.mainPartCode = mainPartCode;
    }
}
