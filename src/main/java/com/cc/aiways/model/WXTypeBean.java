/*
 * Wraps one list of WXLX entries, set and read by reference through its accessors; the list is
 * null until set.
 */
package com.cc.aiways.model;

import java.util.ArrayList;

public class WXTypeBean {
    /**
     * name : 前期维护
     * id : 1
     * typeid: 1,
     * status :1
     */

    private ArrayList<WXLX> wxlx;

    public ArrayList<WXLX> getWxlx() {
        return wxlx;
    }

    public void setWxlx(ArrayList<WXLX> wxlx) {
        this.wxlx = wxlx;
    }
}
