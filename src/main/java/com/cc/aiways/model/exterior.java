package com.cc.aiways.model;

/**
 * Exterior photos of a reception; img is an exteriorImg written as a JSON string.
 */
public class exterior {

    private String img;

    public void setImg(String img) {
        this.img = img;
    }
}
