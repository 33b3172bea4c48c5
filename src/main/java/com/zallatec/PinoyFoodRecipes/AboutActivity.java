/*
 * Shows the about screen: a banner ad, a rating button, a button that opens a publisher search in
 * the store app, and an interstitial ad that is shown on the way out. onCreate sets up the
 * interstitial and gives it a listener that finishes the activity when the ad is closed, then
 * requestAds starts loading both ads. onBackPressed either shows the loaded interstitial, so the
 * screen closes through that listener, or finishes at once.
 */
package com.zallatec.PinoyFoodRecipes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AboutActivity extends AppCompatActivity {
    /**
     * Set by requestAds and used for both the banner load and the interstitial load there.
     */
    AdRequest adRequest;
    AdView adView;
    InterstitialAd minInterstitialAd;
    Button btnAplikasiLainnya, btnRating;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        actionBar = getSupportActionBar();
        actionBar.setTitle("About");

        minInterstitialAd = new InterstitialAd(this);
        minInterstitialAd.setAdUnitId(getString(R.string.iklan_interstitial));

        adView = findViewById(R.id.bannerAds2);
        // The banner is loaded here with keywords, and then loaded again in requestAds with a
        // request that has no keywords.
        AdRequest adBanner = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).addKeyword("com.car.insurance,com.forex").build();
        adView.loadAd(adBanner);

        // Once the interstitial has been shown from onBackPressed, closing it is the only thing
        // that finishes this activity, so this listener must be in place before that happens.
        minInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AboutActivity.this.finish();
            }
        });
        requestAds();
        btnAplikasiLainnya = findViewById(R.id.btnInstallLainnya);
        btnRating = findViewById(R.id.btnRating);
        btnRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "market://details?id=" + getPackageName();
                Intent goPlayStore = new Intent(Intent.ACTION_VIEW);
                goPlayStore.setData(Uri.parse(url));
                startActivity(goPlayStore);
            }

        });
        btnAplikasiLainnya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent lainnya = new Intent(Intent.ACTION_VIEW);
                lainnya.setData(Uri.parse("market://search?q=pub:Sample+Publisher"));
                startActivity(lainnya);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // isLoaded is false while the ad is still loading or if it failed to load, and back then
        // finishes straight away instead of waiting.
        if (minInterstitialAd.isLoaded()) {
            minInterstitialAd.show();
        } else {
            finish();
        }
    }

    private void requestAds() {
        // One request object is passed to both the banner and the interstitial.
        adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build();
        adView.loadAd(adRequest);
        minInterstitialAd.loadAd(adRequest);
    }
}
