/*
 * Subclasses the push library's JCommonService without adding behavior; the constructor only calls
 * super.
 */
package com.cc.aiways.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService{

    public JPushService() {
        super();
    }
}
