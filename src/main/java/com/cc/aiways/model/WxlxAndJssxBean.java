/*
 * Read-only answer pairing one repair-type entry with its list of settlement-attribute entries.
 * Both nested types carry a dictKey code and a value text, as WXLX does; dictDTO adds a numeric
 * id.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * Repair type (维修类型, dictDTO) with its settlement attributes (结算属性, dictDTOS).
 */
public class WxlxAndJssxBean {

    private dictDTO dictDTO;
    private ArrayList<dictDTOS> dictDTOS;

    public dictDTO getDictDTO() {
        return dictDTO;
    }

    public ArrayList<dictDTOS> getDictDTOS() {
        return dictDTOS;
    }

    public static class dictDTO {

        /**
         * A primitive int, so a missing id reads as 0 rather than null.
         */
        private int id;
        private String dictKey;
        private String value;

        public int getId() {
            return id;
        }

        public String getDictKey() {
            return dictKey;
        }

        public String getValue() {
            return value;
        }
    }

    public static class dictDTOS {

        private String dictKey;
        private String value;

        public String getDictKey() {
            return dictKey;
        }

        public String getValue() {
            return value;
        }
    }
}
