package com.cc.aiways.model;

/**
 * Login identity, sent as a JSON string in the user-name argument of the token request.
 */
public class Username {

    private String loginway;
    private String loginname;
    /**
     * Named tenantId in JSON like everywhere else; the callers name the setter setTenantid.
     */
    private String tenantId;

    public void setLoginway(String loginway) {
        this.loginway = loginway;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setTenantid(String tenantId) {
        this.tenantId = tenantId;
    }
}
