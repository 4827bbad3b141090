/*
 * Read-only holder of the login token; nothing here sets the fields, so deserializing fills them.
 */
package com.cc.aiways.model;

/**
 * Access token issued at login.
 */
public class TokenBean {

    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
