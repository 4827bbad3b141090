package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * Repair team (班组): bzmc is its name.
 */
public class MaintainsListBean {

    private int id;
    private String bzmc;
    private ArrayList<members> members;

    public int getId() {
        return id;
    }

    public String getBzmc() {
        return bzmc;
    }

    public ArrayList<members> getMembers() {
        return members;
    }

    /**
     * Team member: xm name, gh job number, gz trade, gzbm trade code.
     */
    public static class members {

        private String xm;
        private String gh;
        private String gz;
        private String gzbm;

        public String getXm() {
            return xm;
        }

        public String getGh() {
            return gh;
        }

        public String getGz() {
            return gz;
        }

        public String getGzbm() {
            return gzbm;
        }
    }
}
