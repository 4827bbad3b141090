/*
 * Groups rows under a title: each instance has a GroupTitleName and a list of ChildList rows, and
 * each row carries four text fields exposed through plain accessors. ChildList is static, so rows
 * can be created on their own with new WorkListBean.ChildList().
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class WorkListBean {

    private String GroupTitleName;
    private ArrayList<ChildList> childList;

    public String getGroupTitleName() {
        return GroupTitleName;
    }

    public void setGroupTitleName(String GroupTitleName) {
        this.GroupTitleName = GroupTitleName;
    }

    /**
     * Returns the stored list itself, or null on a fresh instance; adding rows to the result
     * changes this group.
     */
    public ArrayList<ChildList> getChildList() {
        return childList;
    }

    public void setChildList(ArrayList<ChildList> childList) {
        this.childList = childList;
    }

    public static class ChildList {

        private String name;
        private String chepai;
        private String time;
        private String jiage;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChepai() {
            return chepai;
        }

        public void setChepai(String chepai) {
            this.chepai = chepai;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getJiage() {
            return jiage;
        }

        public void setJiage(String jiage) {
            this.jiage = jiage;
        }
    }
}
