/*
 * Robolectric tests of AboutActivity, each starting from a freshly set-up activity: one clicks the
 * two store buttons and reads the intents they fire, the others press back and watch the
 * interstitial and whether the activity finishes. The back tests rely on the InterstitialAd stub,
 * which is loaded as soon as loadAd runs and whose show() calls the listener's onAdClosed at once,
 * so finishing depends on the listener the activity installed.
 */
package com.zallatec.PinoyFoodRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private AboutActivity activity;

    @Before
    public void start() {
        // setup() drives the activity through create, start, post-create, resume and visible, so
        // any interstitial load requested during that lifecycle has already happened when a test
        // begins.
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void ratingAndOtherAppsButtonsOpenTheStore() {
        activity.findViewById(R.id.btnRating).performClick();
        // getNextStartedActivity takes the oldest unread intent off the shadow's queue, so reading
        // right after each click pairs every intent with its button.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.zallatec.PinoyFoodRecipes", started.getDataString());

        activity.findViewById(R.id.btnInstallLainnya).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://search?q=pub:Sample+Publisher", started.getDataString());
    }

    @Test
    public void backFinishesThroughInterstitial() {
        // True here because the stub's loadAd sets the flag at once; it proves the activity
        // requested a load while starting.
        assertTrue(activity.minInterstitialAd.isLoaded());
        activity.onBackPressed();
        // Only show() clears the flag, so this shows that back went through the ad rather than
        // finishing directly.
        assertFalse(activity.minInterstitialAd.isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStaysWhileTheInterstitialIsOpen() {
        // A listener that ignores onAdClosed stands for an ad the user has not closed yet.
        activity.minInterstitialAd.setAdListener(new AdListener() {
        });
        activity.onBackPressed();
        // With the activity's own listener replaced, show() still runs but nothing finishes, so
        // finishing must come from that listener's onAdClosed and not from onBackPressed itself.
        assertFalse(activity.isFinishing());
    }
}
