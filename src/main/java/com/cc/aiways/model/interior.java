package com.cc.aiways.model;

/**
 * Interior photos of a reception; img is an interiorImg written as a JSON string.
 */
public class interior {

    private String img;

    public void setImg(String img) {
        this.img = img;
    }
}
