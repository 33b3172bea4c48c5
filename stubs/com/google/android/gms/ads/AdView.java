package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner, which is an ad service and is not rebuilt here. It is
 * a plain view that the layouts hold; loading fetches nothing.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the library's loadAd requests a banner over the network and shows it in this
     * view.
     */
    public void loadAd(AdRequest request) {
    }
}
