/*
 * Shows one recipe category as a bundled HTML page in a WebView, chosen by the code that
 * MainActivity sends under the extra key MENU, with a banner ad and an interstitial ad. onCreate
 * sets up both ads, then maps the code to an action-bar title and an asset file and calls loadWeb.
 * MyBrowser keeps link clicks inside the same WebView and shows a progress dialog from the start
 * of each page load until it finishes. Back first walks the WebView history, then shows the
 * interstitial, whose close listener finishes the activity, or finishes directly.
 */
package com.zallatec.PinoyFoodRecipes;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WebviewActivity extends AppCompatActivity {
    AdRequest adRequest;
    AdView adView;
    InterstitialAd minInterstitialAd;
    ActionBar actionBar;
    WebView webView;
    /**
     * Holds the category code read from the launching intent, for example "3sp" for beef.
     */
    String ambil_menu;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Created and given its listener before requestAds, because requestAds calls loadAd on
        // this object.
        minInterstitialAd = new InterstitialAd(this);
        minInterstitialAd.setAdUnitId(getString(R.string.iklan_interstitial));

        adView = findViewById(R.id.bannerAds);
        AdRequest adBanner = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build();
        adView.loadAd(adBanner);

        minInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                WebviewActivity.this.finish();
            }
        });
        requestAds();

        actionBar = getSupportActionBar();
        webView = findViewById(R.id.webKonten);
        // getStringExtra returns null when the extra is absent, so a null code reaches the equals
        // call on the next line.
        ambil_menu = getIntent().getStringExtra("MENU");
        // The chain compares exact strings; a code that matches none of the twelve sets no title
        // and loads nothing.
        if (ambil_menu.equals("1sp")) {
            actionBar.setTitle("Chicken Recipes");
            loadWeb("file:///android_asset/Chicken.html");
        } else if (ambil_menu.equals("2sp")) {
            actionBar.setTitle("Pork Recipes");
            loadWeb("file:///android_asset/Pork.html");
        } else if (ambil_menu.equals("3sp")) {
            actionBar.setTitle("Beef Recipes");
            loadWeb("file:///android_asset/Beef.html");
        } else if (ambil_menu.equals("4sp")) {
            actionBar.setTitle("Seafoods Recipes");
            loadWeb("file:///android_asset/Seafoods.html");
        } else if (ambil_menu.equals("5sp")) {
            actionBar.setTitle("Fish Recipes");
            loadWeb("file:///android_asset/Fish.html");
        } else if (ambil_menu.equals("6sp")) {
            actionBar.setTitle("Vegetable Recipes");
            loadWeb("file:///android_asset/Vegetable.html");
        } else if (ambil_menu.equals("7sp")) {
            actionBar.setTitle("Soup Recipes");
            loadWeb("file:///android_asset/Soup.html");
        } else if (ambil_menu.equals("8sp")) {
            actionBar.setTitle("Pasta/Noodles/Pancit Recipes");
            loadWeb("file:///android_asset/Noodles_Pasta.html");
        } else if (ambil_menu.equals("9sp")) {
            actionBar.setTitle("Desert/Salad Recipes");
            loadWeb("file:///android_asset/Desert.html");
        } else if (ambil_menu.equals("10sp")) {
            actionBar.setTitle("Breads/Pastry/Drink");
            loadWeb("file:///android_asset/Meryenda_Recipes.html");
        } else if (ambil_menu.equals("11sp")) {
            actionBar.setTitle("Egg, Rice and Other Recipes");
            loadWeb("file:///android_asset/othermeat.html");
        } else if (ambil_menu.equals("12sp")) {
            actionBar.setTitle("Cooking Tips");
            loadWeb("file:///android_asset/Cooking_Tips.html");
        }
    }

    /**
     * JavaScript and the client are set before loadUrl, so the first page load already reports to
     * MyBrowser.
     */
    private void loadWeb(String file) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyBrowser());
        webView.loadUrl(file);
    }

    /**
     * Keeps link navigation inside this WebView and drives the loading dialog held in the
     * activity's dialog field.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true marks the navigation as handled, so the link
            // opens in this view and adds to its back history.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A new dialog is created for each page start and replaces the field, and
            // onPageFinished dismisses whichever dialog the field holds at that moment.
            WebviewActivity.this.dialog = ProgressDialog.show(WebviewActivity.this, null, "Loading...");
            // Lets the user close the spinner with back while the page is still loading.
            WebviewActivity.this.dialog.setCancelable(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            WebviewActivity.this.dialog.dismiss();
            super.onPageFinished(view, url);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reload repeats the current page, which starts MyBrowser's dialog cycle again.
        if (item.getItemId() == R.id.action_refresh) {
            webView.reload();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Order matters: page history first, then the ad, so the interstitial only appears when
        // the user leaves the category screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (minInterstitialAd.isLoaded()) {
            minInterstitialAd.show();
        } else {
            finish();
        }
    }

    private void requestAds() {
        // One request feeds both ad loads; the banner was already loaded once in onCreate.
        adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build();
        adView.loadAd(adRequest);
        minInterstitialAd.loadAd(adRequest);
    }
}
