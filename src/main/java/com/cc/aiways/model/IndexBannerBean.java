/*
 * Holds a String and an int with plain getters and setters; the String starts null and the int 0.
 */
package com.cc.aiways.model;

public class IndexBannerBean {
    private String bannerUrl;
    private  int bannerUrl_src;
    public  int getBannerUrl_src(){
        return bannerUrl_src;
    }

    public void setBannerUrl_src(int bannerUrl_src){
        this.bannerUrl_src = bannerUrl_src;
    }

    public String getBannerUrl(){
        return  bannerUrl;
    }
    public void setBannerUrl(String bannerUrl){
        this.bannerUrl = bannerUrl;
    }
}
