/*
 * Base type for network-specific ad adapters: callers assign the two listener fields, load a
 * banner or interstitial, then call getView or showInterstitial, and results come back through
 * those listeners.
 */
package com.garridor.bedwars.mcpe.ads;

import android.app.Activity;
import android.view.View;

import com.garridor.bedwars.mcpe.listener.AdUnitCallback;
import com.garridor.bedwars.mcpe.entity.AdUnit;

/**
 * Abstract class that defines functions to be implemented by network-specific classes
 */

public abstract class AdAdapter {

    public AdUnitCallback interstitialListener = null;
    public AdUnitCallback bannerListener = null;
    protected boolean loaded = false;

    public abstract void loadBanner(Activity activity, AdUnit adUnit);

    public abstract View getView(AdUnit adUnit);

    public abstract void loadInterstitial(Activity activity, AdUnit adUnit);

    public abstract void showInterstitial(AdUnit adUnit);

}
