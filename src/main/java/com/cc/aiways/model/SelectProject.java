/*
 * Read-only result of a project search: an int id, a number, a name, and float work hours and
 * hours cost. With private fields and no setters, its values can only be filled by reflection, as
 * a JSON parser does.
 */
package com.cc.aiways.model;

/**
 * Repair item (维修项目) found by the project search.
 */
public class SelectProject {

    private int id;
    private String projectNo;
    private String projectName;
    private float workHours;
    private float workHoursCost;

    public int getId() {
        return id;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public float getWorkHours() {
        return workHours;
    }

    public float getWorkHoursCost() {
        return workHoursCost;
    }
}
