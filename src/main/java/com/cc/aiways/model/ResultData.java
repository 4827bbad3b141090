package com.cc.aiways.model;

import java.util.List;

/**
 * Result of the claim validation of a work order. status 2 means the check failed, errorMsg says why;
 * data lists the projects concerned.
 */
public class ResultData {

    private int status;
    private String errorMsg;
    private List<data> data;

    public int getStatus() {
        return status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<data> getData() {
        return data;
    }

    public static class data {

        private String projectNo;

        public String getProjectNo() {
            return projectNo;
        }
    }
}
