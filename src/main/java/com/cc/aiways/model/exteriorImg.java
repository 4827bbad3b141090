/*
 * Set-only holder of uploaded photo ids, grouped by the five sides of the car. Each setter keeps
 * the list it is given rather than a copy, and a side that is never set stays null.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

/**
 * Ids of the uploaded exterior photos, side by side.
 */
public class exteriorImg {

    private ArrayList<String> frontSide;
    private ArrayList<String> backSide;
    private ArrayList<String> rightSide;
    private ArrayList<String> leftSide;
    private ArrayList<String> topSide;

    public void setFrontSide(ArrayList<String> frontSide) {
        this.frontSide = frontSide;
    }

    public void setBackSide(ArrayList<String> backSide) {
        this.backSide = backSide;
    }

    public void setRightSide(ArrayList<String> rightSide) {
        this.rightSide = rightSide;
    }

    public void setLeftSide(ArrayList<String> leftSide) {
        this.leftSide = leftSide;
    }

    public void setTopSide(ArrayList<String> topSide) {
        this.topSide = topSide;
    }
}
