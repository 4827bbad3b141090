/*
 * Mirrors a nested reservation board answer: body, then storeAppPageDto, then storeAppDtoPage,
 * which holds the row count and the list of content rows. Reading a row means walking those levels
 * in order. Each getter returns null when its level was absent, so each must be checked before the
 * next. Every class here has getters only.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * Reservation board (看板) page.
 */
public class StoreInfo {

    /**
     * Each nested class shares its name with the field that holds it; the field names give the
     * JSON keys.
     */
    private body body;

    public body getBody() {
        return body;
    }

    public static class body {

        private storeAppPageDto storeAppPageDto;

        public storeAppPageDto getStoreAppPageDto() {
            return storeAppPageDto;
        }

        public static class storeAppPageDto {

            private storeAppDtoPage storeAppDtoPage;

            public storeAppDtoPage getStoreAppDtoPage() {
                return storeAppDtoPage;
            }

            /**
             * numberOfElements is the total number of rows of the query.
             */
            public static class storeAppDtoPage {

                /**
                 * An absent count reads as 0 and an absent list as null, so content needs a null
                 * check before its rows are used, whatever numberOfElements says.
                 */
                private int numberOfElements;
                private ArrayList<content> content;

                public int getNumberOfElements() {
                    return numberOfElements;
                }

                public ArrayList<content> getContent() {
                    return content;
                }

                /**
                 * Reservation row; arriveDate stays null until the car has arrived.
                 */
                public static class content {

                    /**
                     * Every row value is text, including id and workOrderId, unlike the int ids of
                     * RepairWorkBean; a value taken from here must be parsed before it is set
                     * there.
                     */
                    private String id;
                    private String orderNo;
                    private String orderType;
                    private String workOrderId;
                    private String status;
                    private String ownerName;
                    private String licensePlateNo;
                    private String carType;
                    private String reservationDate;
                    private String arriveDate;

                    public String getId() {
                        return id;
                    }

                    public String getOrderNo() {
                        return orderNo;
                    }

                    public String getOrderType() {
                        return orderType;
                    }

                    public String getWorkOrderId() {
                        return workOrderId;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public String getOwnerName() {
                        return ownerName;
                    }

                    public String getLicensePlateNo() {
                        return licensePlateNo;
                    }

                    public String getCarType() {
                        return carType;
                    }

                    public String getReservationDate() {
                        return reservationDate;
                    }

                    public String getArriveDate() {
                        return arriveDate;
                    }
                }
            }
        }
    }
}
