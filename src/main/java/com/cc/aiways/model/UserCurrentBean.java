/*
 * Read-only profile of the logged-in user: there are no setters, so every field is filled by
 * deserializing a response and stays null when that response lacks it, including the tenant id and
 * name.
 */
package com.cc.aiways.model;

/**
 * The logged-in user.
 */
public class UserCurrentBean {

    private String id;
    private String userName;
    private String realName;
    private String phone;
    private String email;
    private String tenantId;
    private String tenantName;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }
}
