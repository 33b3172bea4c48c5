/*
 * Declares only onAdClosed, while the library's listener also has callbacks such as onAdLoaded and
 * onAdFailedToLoad.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener, which is an ad service and is not rebuilt here.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
