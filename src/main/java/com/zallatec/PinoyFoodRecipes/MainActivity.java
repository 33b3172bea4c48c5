/*
 * Home screen: a grid of twelve cards, a banner ad, an exit dialog and an options menu. Each card
 * starts WebviewActivity through openMenu with a short code string under the extra key MENU, and
 * WebviewActivity turns that code into a title and a local HTML page. The options menu opens
 * AboutActivity or a share chooser. Back does not close the screen at once; it opens a dialog
 * where the user can exit, rate the app or stay.
 */
package com.zallatec.PinoyFoodRecipes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {
    /**
     * Looked up in onCreate by their layout ids, Card1 through Card12; each is bound to the code
     * with the same number.
     */
    CardView card1, card2, card3, card4, card5, card6, card7, card8, card9, card10, card11,
            card12;
    AdRequest adRequest;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adView = findViewById(R.id.bannerAds1);
        // The banner is loaded here with keywords, and requestAds loads it a second time with a
        // plain request.
        AdRequest request = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).addKeyword("com.car.insurance,com.forex").build();
        adView.loadAd(request);
        requestAds();

        card1 = findViewById(R.id.Card1);
        card2 = findViewById(R.id.Card2);
        card3 = findViewById(R.id.Card3);
        card4 = findViewById(R.id.Card4);
        card5 = findViewById(R.id.Card5);
        card6 = findViewById(R.id.Card6);
        card7 = findViewById(R.id.Card7);
        card8 = findViewById(R.id.Card8);
        card9 = findViewById(R.id.Card9);
        card10 = findViewById(R.id.Card10);
        card11 = findViewById(R.id.Card11);
        card12 = findViewById(R.id.Card12);


        // The codes "1sp" to "12sp" must match the strings that WebviewActivity compares against;
        // a code it does not list leaves that screen with no page loaded.
        card1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("1sp");
            }
        });
        card2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("2sp");
            }
        });
        card3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("3sp");
            }
        });
        card4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("4sp");
            }
        });
        card5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("5sp");
            }
        });
        card6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("6sp");
            }
        });
        card7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("7sp");
            }
        });
        card8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("8sp");
            }
        });
        card9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("9sp");
            }
        });
        card10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("10sp");
            }
        });
        card11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("11sp");
            }
        });
        card12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu("12sp");
            }
        });
    }

    /**
     * The extra key "MENU" is the key that WebviewActivity reads with getStringExtra, so both
     * sides must change together.
     */
    private void openMenu(String menuCode) {
        Intent menuIntent = new Intent(getBaseContext(), WebviewActivity.class);
        menuIntent.putExtra("MENU", menuCode);
        startActivity(menuIntent);
    }
    private void openAbout() {
        startActivity(new Intent(getBaseContext(), AboutActivity.class));
    }

    @Override
    public void onBackPressed() {
        // With setCancelable(false), tapping outside or pressing back does not close the dialog,
        // so the user has to pick one of the three buttons.
        new AlertDialog.Builder(this)
                .setTitle("Confirm Exit..!!!")
                .setMessage("Are You Sure Want To Exit ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    // Only this button finishes the activity; "No" has a null listener and only
                    // closes the dialog.
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MainActivity.this.finish();
                    }
                })
                .setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens this app's store page through the market scheme, using the running
                        // package name; the dialog closes and the activity stays open.
                        String url = "market://details?id=" + getPackageName();
                        Intent goPlayStore = new Intent(Intent.ACTION_VIEW);
                        goPlayStore.setData(Uri.parse(url));
                        startActivity(goPlayStore);
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.option, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opening About from the menu goes through its own back handling, which may show an
        // interstitial before it returns here.
        if (item.getItemId() == R.id.about) {
            MainActivity.this.startActivity(new Intent(this, AboutActivity.class));
        } else if (item.getItemId() == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The link is built from the runtime package name, so it follows whatever id the app
            // is installed under.
            sendIntent.putExtra(Intent.EXTRA_TEXT,"Download Pinoy Recipes Apps on https://play.google.com/store/apps/details?id=" + getPackageName());
            sendIntent.setType("text/plain");
            // createChooser makes the system show the app picker for the plain-text share.
            startActivity(Intent.createChooser(sendIntent, "Share This App"));
        }
        // The superclass result is returned even for the two items handled above, so they are not
        // reported as consumed here.
        return super.onOptionsItemSelected(item);
    }
    private void requestAds() {
        // Uses the test device id only and no keywords; this load follows the one made in
        // onCreate.
        adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build();
        adView.loadAd(adRequest);
    }
}
