package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request: it carries nothing, as no ad server is asked.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            // Gives an empty request, whereas the library's builder carries the settings made on
            // it.
            return new AdRequest();
        }
    }
}
