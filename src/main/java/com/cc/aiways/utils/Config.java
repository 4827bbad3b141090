/*
 * Holds constants shared across the app. An interface's fields are implicitly public static final,
 * so referencing Config exposes them directly. Most are literals, but BASE_PATH is computed when
 * the interface is initialized: it uses the external storage directory when that is mounted, and a
 * fixed path otherwise.
 */
package com.cc.aiways.utils;

import android.os.Environment;

public interface Config {

	/**
	 * SharedPreferences
	 */
    String ACCESS_TOKEN = "ACCESS_TOKEN";// token
    /**
     * These constants, like ACCESS_TOKEN above, are SharedPreferences key names rather than stored
     * values. Renaming one leaves the data saved under the old key unreachable.
     */
    String REFRESH_TOKEN = "REFRESH_TOKEN";// 刷新token
    String TENANTID = "TENANTID";// 所属组织id
    String AUTHORIZATION = "AUTHORIZATION";// token
    String TOKEN_TYPE = "TOKEN_TYPE";// token类型

    String LOGIN = "login";//登录名
    String USERID = "USERID";//用户id
    String TENANT_NAME = "TENANT_NAME";//所属组织名称
    String REAL_NAME = "REAL_NAME";//真实姓名
    String USERNAME = "USERNAME";//用户名
    String LOGINNAME = "loginname";//登录名
    String PASSWORD = "password";//密码
    String PHONE= "phone";//手机号
    String MAIL = "mail";//邮箱

    String IS_FIRST = "IS_FIRST";//是否是第一次进入app


    /**
     * sd卡路径
     */
    String BASE_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)?Environment.getExternalStorageDirectory().getAbsolutePath():"/mnt/sdcard";

    /**
     * 排序
     */
    String sort = "lastModifiedDate,desc";


    /**
     * 预约状态
     */
    String YYZT_WJD = "0";
    /**
     * The status codes are decimal strings from "0" to "6". Compare them with equals, since ==
     * tests identity.
     */
    String YYZT_XZ = "1";
    String YYZT_YQR = "2";
    String YYZT_YJD = "3";
    String YYZT_YKD = "4";
    String YYZT_YQX = "5";
    String YYZT_DD = "6";

    //结算类型
    String LIQUIDATIONTYPE = "ZF";
    String LIQUIDATIONTYPE2 = "FWB";

}
