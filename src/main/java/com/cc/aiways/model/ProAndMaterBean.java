/*
 * Holds one project choice: a write-only name and number, plus a pch flag that can be both set and
 * read.
 */
package com.cc.aiways.model;

/**
 * Project offered when a material is added to it.
 */
public class ProAndMaterBean {

    private String projectName;
    private String projectNo;
    private boolean pch;

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public boolean isPch() {
        return pch;
    }

    public void setPch(boolean pch) {
        this.pch = pch;
    }
}
