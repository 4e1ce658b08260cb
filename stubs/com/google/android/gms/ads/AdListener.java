package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener: the app overrides what it wants told.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
