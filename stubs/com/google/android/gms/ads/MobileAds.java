package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads, which no registry serves: there is no ad server to set up.
 */
public class MobileAds {

    /**
     * This ignores both arguments and does nothing.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
