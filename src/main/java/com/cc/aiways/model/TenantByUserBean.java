/*
 * Holds the tenant list for a login name, with code and message at top level beside it. Each data
 * entry pairs a tenantId with a tenantName, both read-only text.
 */
package com.cc.aiways.model;

import java.util.List;

/**
 * Tenants (dealers) of a login name; answered without envelope.
 */
public class TenantByUserBean {

    private int code;
    private String message;
    private List<data> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<data> getData() {
        return data;
    }

    public static class data {

        private String tenantId;
        private String tenantName;

        public String getTenantId() {
            return tenantId;
        }

        public String getTenantName() {
            return tenantName;
        }
    }
}
