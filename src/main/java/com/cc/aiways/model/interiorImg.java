package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * Ids of the uploaded interior photos.
 */
public class interiorImg {

    private ArrayList<String> interior;

    public void setInterior(ArrayList<String> interior) {
        this.interior = interior;
    }
}
