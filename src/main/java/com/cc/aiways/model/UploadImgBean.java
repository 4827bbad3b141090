package com.cc.aiways.model;

/**
 * Answer of an image upload: id names the stored file.
 */
public class UploadImgBean {

    private String id;

    public String getId() {
        return id;
    }
}
