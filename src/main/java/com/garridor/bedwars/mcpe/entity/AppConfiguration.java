/*
 * Groups an app's package and image, its interstitial and banner ad units with a two-dimensional
 * int table for each, the multimedia content URL and the showMaps value kept as a String; only
 * getters are declared, so values are set outside these accessors.
 */
package com.garridor.bedwars.mcpe.entity;

import java.util.List;

public class AppConfiguration {

    private String appPackage;
    private String appImage;
    private List<AdUnit> interstitials;

    private int [][] interstitialsOrder;

    private List<AdUnit> banners;

    private int [][] bannersOrder;

    private String urlMultimediaContent;

    private String showMaps;

    public String getAppPackage() {
        return appPackage;
    }

    public String getAppImage() {
        return appImage;
    }

    public List<AdUnit> getInterstitials() {
        return interstitials;
    }


    /**
     * Returns the stored array itself, so changes a caller makes alter this configuration.
     */
    public int[][] getInterstitialsOrder() {
        return interstitialsOrder;
    }

    public List<AdUnit> getBanners() {
        return banners;
    }

    public int[][] getBannersOrder() {
        return bannersOrder;
    }

    public String getUrlMultimediaContent() {
        return urlMultimediaContent;
    }

    public String getShowMaps() {
        return showMaps;
    }
}
