/*
 * The answer nests three levels, data, then partList, then one approveStatus per part. Each getter
 * returns null when its level is absent, so callers must check each step before reading a status.
 */
package com.cc.aiways.model;

import java.util.List;

/**
 * Answer of the part validation.
 */
public class Validation {

    private data data;

    public data getData() {
        return data;
    }

    public static class data {

        private List<partList> partList;

        public List<partList> getPartList() {
            return partList;
        }

        /**
         * approveStatus "1" means the part is approved.
         */
        public static class partList {

            private String approveStatus;

            public String getApproveStatus() {
                return approveStatus;
            }
        }
    }
}
