/*
 * Holds one home banner's image URL through a plain getter and setter.
 */
package com.fenritor.model;

/**
 * A home banner image.
 */
public class BannerBean {
    private String bannerurl;

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }
}
