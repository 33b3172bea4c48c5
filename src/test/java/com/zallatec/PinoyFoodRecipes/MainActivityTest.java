/*
 * Robolectric tests of MainActivity as started from the launcher: every recipe card, the About and
 * Share menu items, and the exit dialog on back. Card clicks are followed into a real
 * WebviewActivity built from the started intent, so both the sending and the receiving side of the
 * "MENU" code are checked together. Menu items are reached by filling a throwaway Menu through
 * onCreateOptionsMenu and passing the found item to onOptionsItemSelected. Each back press raises
 * a new dialog, and a button's handler runs only after the main looper is idled.
 */
package com.zallatec.PinoyFoodRecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected action bar title and asset file per card, in card order: index i belongs to view
     * Card(i+1) and code "(i+1)sp", so index 7 means Card8, "8sp", "Pasta/Noodles/Pancit Recipes"
     * and Noodles_Pasta.html; reordering rows breaks the test.
     */
    private static final String[][] BRANCHES = {
            {"Chicken Recipes", "Chicken.html"},
            {"Pork Recipes", "Pork.html"},
            {"Beef Recipes", "Beef.html"},
            {"Seafoods Recipes", "Seafoods.html"},
            {"Fish Recipes", "Fish.html"},
            {"Vegetable Recipes", "Vegetable.html"},
            {"Soup Recipes", "Soup.html"},
            {"Pasta/Noodles/Pancit Recipes", "Noodles_Pasta.html"},
            {"Desert/Salad Recipes", "Desert.html"},
            {"Breads/Pastry/Drink", "Meryenda_Recipes.html"},
            {"Egg, Rice and Other Recipes", "othermeat.html"},
            {"Cooking Tips", "Cooking_Tips.html"},
    };

    private MainActivity activity;

    @Before
    public void startFromLauncher() {
        // Resolving the launch intent from the package manifest also checks that MainActivity is
        // the launcher entry; with no launcher activity, launch is null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zallatec.PinoyFoodRecipes");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    @Test
    public void eachCardOpensItsTitledRecipePage() throws Exception {
        for (int i = 0; i < BRANCHES.length; i++) {
            // Looks the card id up by name; getIdentifier gives 0 for an unknown name, so a
            // missing card makes the click fail on a null view.
            int cardId = activity.getResources().getIdentifier("Card" + (i + 1), "id", activity.getPackageName());
            activity.findViewById(cardId).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals((i + 1) + "sp", started.getStringExtra("MENU"));
            // Building the target activity from the very intent that was started checks that
            // WebviewActivity turns the code into the matching title and page.
            WebviewActivity recipes = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
            assertEquals(BRANCHES[i][0], recipes.getSupportActionBar().getTitle());
            // The shadow records the last URL passed to loadUrl, but loading checks nothing on
            // disk.
            assertEquals("file:///android_asset/" + BRANCHES[i][1], shadowOf(recipes.webView).getLastLoadedUrl());
            // Opening the asset throws if the file is missing from assets, which is what catches a
            // page name with no file behind it.
            recipes.getAssets().open(BRANCHES[i][1]).close();
        }
    }

    @Test
    public void aboutItemOpensAboutTitledAbout() {
        activity.onOptionsItemSelected(menu().findItem(R.id.about));
        Intent started = shadowOf(activity).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, started).setup().get();
        assertEquals("About", about.getSupportActionBar().getTitle());
    }

    @Test
    public void shareItemSendsStoreLinkThroughChooser() {
        activity.onOptionsItemSelected(menu().findItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share This App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // endsWith allows any text in front of the store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.zallatec.PinoyFoodRecipes"));
    }

    @Test
    public void backAsksBeforeExitNoStaysRateOpensStoreYesFinishes() {
        AlertDialog dialog = backDialog();
        assertEquals("Are You Sure Want To Exit ?", shadowOf(dialog).getMessage());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Each backDialog call presses back again and takes the newest dialog, since the earlier
        // one was closed by its button.
        click(backDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("market://details?id=com.zallatec.PinoyFoodRecipes",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        click(backDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private Menu menu() {
        // PopupMenu serves only to obtain an empty Menu for onCreateOptionsMenu to fill; Card1 is
        // merely a view to anchor it.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.Card1)).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    private AlertDialog backDialog() {
        activity.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog buttons deliver their click through a message on the main looper, so the
        // listener, and any dismiss or finish, happens only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
