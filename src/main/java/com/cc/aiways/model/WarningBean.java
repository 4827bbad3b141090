/*
 * Models a response with an int code, a message and a nested data object holding a vin and a list
 * of wrCodes entries, each made of a code, name and description string. Both nested types are
 * non-static inner classes, so a data instance is built from a WarningBean and each wrCodes entry
 * from a data instance.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class WarningBean {

    /**
     * code : 200
     * data : {"vin":"LJD3A9U0800000005","wrCodes":[{"wrCode":"P0001","wrDesc":"descrip111","wrName":"abccdd"},{"wrCode":"P0002","wrDesc":"descrip222","wrName":"efgggg"},{"wrCode":"P0003","wrDesc":"descrip333","wrName":"hijjjj"}]}
     * message : SUCCESS
     */

    private int code;
    /**
     * The field named data has the type data; Java tells the two apart by context, so this
     * declaration compiles.
     */
    private data data;
    private String message;

    /**
     * code is an int, so an instance whose code was never set reports 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public data getData() {
        return data;
    }

    public void setData(data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class data{
        /**
         * vin : LJD3A9U0800000005
         * wrCodes : [{"wrCode":"P0001","wrDesc":"descrip111","wrName":"abccdd"},{"wrCode":"P0002","wrDesc":"descrip222","wrName":"efgggg"},{"wrCode":"P0003","wrDesc":"descrip333","wrName":"hijjjj"}]
         */

        private String vin;
        private ArrayList<wrCodes> wrCodes;

        /**
         * data.wrCodes names the same inner type as the field's unqualified wrCodes; the getter
         * returns the live list, or null if none was set.
         */
        public ArrayList<data.wrCodes> getWrCodes() {
            return wrCodes;
        }

        public void setWrCodes(ArrayList<data.wrCodes> wrCodes) {
            this.wrCodes = wrCodes;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }


        public class wrCodes {
            /**
             * wrCode : P0001
             * wrDesc : descrip111
             * wrName : abccdd
             */

            private String wrCode;
            private String wrDesc;
            private String wrName;

            public String getWrName() {
                return wrName;
            }

            public void setWrName(String wrName) {
                this.wrName = wrName;
            }

            public String getWrDesc() {
                return wrDesc;
            }

            public void setWrDesc(String wrDesc) {
                this.wrDesc = wrDesc;
            }

            public String getWrCode() {
                return wrCode;
            }

            public void setWrCode(String wrCode) {
                this.wrCode = wrCode;
            }
        }
    }
}
