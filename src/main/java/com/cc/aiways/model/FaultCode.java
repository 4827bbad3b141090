/*
 * Holds ten String fields, each with a plain getter and setter and no validation, conversion or
 * derived value. Every field starts null and keeps exactly the text a caller stores, so any
 * numeric or date meaning must be parsed by the code that reads it.
 */
package com.cc.aiways.model;

public class FaultCode {

    private String weixiu;
    /**
     * time is a String, so no date or time format is checked, and ordering by it compares text.
     */
    private String time;
    private String zhuangtai;
    private String sudu;
    private String zhuansu;
    private String pinglv;
    private String tianqi;
    private String didian;

    /**
     * Setters just assign, so passing null returns a field to its initial state.
     */
    private String yixiang;
    private String zhishideng;

    public String getWeixiu() {
        return weixiu;
    }

    public void setWeixiu(String weixiu) {
        this.weixiu = weixiu;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public String getSudu() {
        return sudu;
    }

    public void setSudu(String sudu) {
        this.sudu = sudu;
    }

    public String getYixiang() {
        return yixiang;
    }

    public void setYixiang(String yixiang) {
        this.yixiang = yixiang;
    }

    public String getZhishideng() {
        return zhishideng;
    }

    public void setZhishideng(String zhishideng) {
        this.zhishideng = zhishideng;
    }

    public String getZhuansu() {
        return zhuansu;
    }

    public void setZhuansu(String zhuansu) {
        this.zhuansu = zhuansu;
    }

    public String getPinglv() {
        return pinglv;
    }

    public void setPinglv(String pinglv) {
        this.pinglv = pinglv;
    }

    public String getTianqi() {
        return tianqi;
    }

    public void setTianqi(String tianqi) {
        this.tianqi = tianqi;
    }

    public String getDidian() {
        return didian;
    }

    public void setDidian(String didian) {
        this.didian = didian;
    }
}
