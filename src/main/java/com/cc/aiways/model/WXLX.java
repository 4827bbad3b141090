package com.cc.aiways.model;

/**
 * Dictionary entry: dictKey is the code, value the text shown.
 */
public class WXLX {

    private String dictKey;
    private String value;

    public String getDictKey() {
        return dictKey;
    }

    public String getValue() {
        return value;
    }
}
