/*
 * Robolectric tests of WebviewActivity's WebView client, its refresh menu item and its back
 * handling, each on an activity started with a "MENU" code through start(). The client is taken
 * from the WebView shadow and its callbacks are called by hand, so the loading dialog is driven
 * directly instead of by a real page load. Back presses first go back through WebView history and
 * only leave through the interstitial once no history is left.
 */
package com.zallatec.PinoyFoodRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    @Test
    public void linkLoadsInsideWithLoadingDialogUntilFinished() {
        // Any valid code works here; "1sp" merely gives the activity a page to set up with.
        WebView webView = start("1sp").webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String link = "file:///android_asset/Pork.html";
        // True means the client handled the link itself, and the next assertion shows it did so by
        // loading it into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());

        client.onPageStarted(webView, link, null);
        // getLatestDialog returns the most recently shown dialog, which is the one onPageStarted
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        client.onPageFinished(webView, link);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refreshItemReloadsPage() {
        WebviewActivity activity = start("2sp");
        Menu menu = new PopupMenu(activity, activity.webView).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_refresh)));
        // Exactly one reload shows that selecting the item calls reload once and that setup did
        // not call it.
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }

    @Test
    public void backGoesBackInHistoryThenLeavesThroughInterstitial() {
        WebviewActivity activity = start("3sp");
        ShadowWebView webView = shadowOf(activity.webView);
        webView.pushEntryToHistory("file:///android_asset/Beef.html");
        // The two pushed entries leave exactly one step of history to go back through, as the
        // unchanged goBack count on the second press shows.
        webView.pushEntryToHistory("file:///android_asset/Pork.html");

        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        assertTrue(activity.minInterstitialAd.isLoaded());
        activity.onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        // With no history left, back shows the interstitial, whose stub clears the loaded flag and
        // closes at once, and that close finishes the activity.
        assertFalse(activity.minInterstitialAd.isLoaded());
        assertTrue(activity.isFinishing());
    }

    private static WebviewActivity start(String code) {
        // Carries the same "MENU" extra that MainActivity puts on its card intents.
        Intent intent = new Intent().putExtra("MENU", code);
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }
}
