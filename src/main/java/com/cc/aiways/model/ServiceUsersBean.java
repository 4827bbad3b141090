package com.cc.aiways.model;

/**
 * Service adviser (服务顾问): login is the id sent as counselorId.
 */
public class ServiceUsersBean {

    private String login;
    private String realName;

    public String getLogin() {
        return login;
    }

    public String getRealName() {
        return realName;
    }
}
