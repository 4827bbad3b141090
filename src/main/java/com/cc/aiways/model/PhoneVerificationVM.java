package com.cc.aiways.model;

/**
 * Request for an SMS code: verification is the picture code typed by the user.
 */
public class PhoneVerificationVM {

    private String type;
    private String userId;
    private String phone;
    private String status;
    private String verification;

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
