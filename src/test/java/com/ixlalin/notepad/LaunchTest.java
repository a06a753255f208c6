/*
 * Robolectric tests of the splash hand-off and the main NavigationActivity. Preferences are
 * committed before an activity starts so that it reads them on launch. The splash tests check how
 * the stored night mode and pin flag pick the next screen. The main-screen tests cover drawer
 * counters that follow the database, share and rate intents, back navigation, the rate prompt, the
 * ad SDK flag across screen lifetimes, and that the loading dots stop when the screen is
 * destroyed.
 */
package com.ixlalin.notepad;

import android.content.Intent;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.activity.PinActivity;
import com.ixlalin.notepad.activity.SplashActivity;
import com.ixlalin.notepad.appUtils.AdsManager;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.fragments.FavouriteNotes;
import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.ixlalin.notepad.fragments.TrashFragment;
import com.ixlalin.notepad.model.Notes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 (launch) and job 2 (main screen). */
public class LaunchTest extends AppTestBase {

    /**
     * Runs 1.5 s of scheduled work, then requires the splash to be finishing and to have started
     * exactly one screen. The second getNextStartedActivity must find nothing because the first
     * call consumed the one intent.
     */
    private Intent splashThenNext() {
        // The splash has no endless animation, and AppCompat recreates it for a new night mode.
        ShadowChoreographer.setPaused(false);
        SplashActivity splash = start(SplashActivity.class, null);
        idle(1500);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNull("one next screen", shadowOf(splash).getNextStartedActivity());
        return next;
    }

    @Test
    public void splashOpensMainScreenWithStoredNightMode() throws Exception {
        // A stored "dark" must become MODE_NIGHT_YES as the process-wide default before the main
        // screen opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putString("night_mode", "dark").commit();
        Intent next = splashThenNext();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensLockScreenWhenPinIsOn() {
        // With pin_on set, the splash hands off to PinActivity instead of NavigationActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putBoolean("pin_on", true).commit();
        assertEquals(PinActivity.class.getName(), splashThenNext().getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsNotesAndDrawerCounts() throws Exception {
        insert(note("Shopping", "milk"), note("Ideas", "x"));
        launchMain();
        assertEquals("My Notes", text(R.id.title_text));
        waitFor("list shown", () -> current() instanceof MyNotesFragment);
        waitFor("drawer count", () -> "2".equals(NavigationActivity.myNotes.getText().toString()));
    }

    @Test
    public void drawerCountsFollowTheDatabase() throws Exception {
        launchMain();
        // With no notes yet, the counter shows an empty string, not "0".
        assertEquals("", NavigationActivity.myNotes.getText().toString());
        Notes fav = note("Fav", "a");
        fav.setFavourite(true);
        Notes trashed = note("Old", "b");
        trashed.setInTrash(true);
        insert(fav, trashed, note("Plain", "c"));
        // Expected counts: My notes 2 (Fav and Plain; the trashed note is left out), favourites 1,
        // trash 1.
        waitFor("counts", () -> "2".equals(NavigationActivity.myNotes.getText().toString())
                && "1".equals(NavigationActivity.myFavNotes.getText().toString())
                && "1".equals(NavigationActivity.trashNotes.getText().toString()));
    }

    @Test
    public void shareAndRateOpenTheStorePageWithoutSelectingThem() {
        launchMain();
        MenuItem share = activity.navigationView.getMenu().findItem(R.id.nav_share);
        // A false return tells NavigationView not to show the item as selected.
        assertFalse(activity.onNavigationItemSelected(share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share item starts a chooser whose EXTRA_INTENT is the actual send intent carrying
        // the store link.
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.ixlalin.notepad"));
        assertFalse(activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_rate)));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixlalin.notepad", rate.getDataString());
    }

    @Test
    public void backReturnsToMyNotesBeforeLeaving() {
        launchMain();
        openSection(R.id.nav_favourite);
        waitFor("favourites", () -> current() instanceof FavouriteNotes);
        activity.onBackPressed();
        waitFor("back to my notes", () -> current() instanceof MyNotesFragment);
        // Item 0 checked means the drawer highlights My notes again after the first back.
        assertTrue(activity.navigationView.getMenu().getItem(0).isChecked());
        assertFalse(activity.isFinishing());
        // Only the second back, from My notes, finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Nothing is drawn here, so the test steps the drawer's slide as each drawn frame would. */
    private static void assertDrawerCloses(DrawerLayout drawer) {
        // computeScroll advances the drawer's settle animation by one step on each poll.
        waitFor("drawer closed", () -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        launchMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening with animate false puts the drawer fully open at once, so the back press sees it
        // open.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertDrawerCloses(drawer);
        assertFalse(activity.isFinishing());
        openSection(R.id.nav_trash);
        waitFor("trash", () -> current() instanceof TrashFragment);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertDrawerCloses(drawer);
        // After the drawer closes, Trash is still shown: back only closed the drawer.
        assertTrue(current() instanceof TrashFragment);
    }

    @Test
    public void ratePromptComesAfterEnoughLaunchesAndDays() {
        // Seeds four earlier launches and a first launch four days back so the prompt is due at
        // this launch. 4*24*3600 is 345,600 and fits an int; the 1000L factor makes the product a
        // long of 345,600,000 ms.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0).edit().putLong("launch_count", 4)
                .putLong("first_launch_date", System.currentTimeMillis() - 4 * 24 * 3600 * 1000L).commit();
        launchMain();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The positive button must both open a store view intent and store dont_show_again.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.getSharedPreferences("apprater", 0).getBoolean("dont_show_again", false));
    }

    @Test
    public void adsInitialiseAndFindNoAd() {
        launchMain();
        // sdkInitialized is a static flag, so every NavigationActivity instance shares it.
        waitFor("ad SDK ready", () -> NotesHelper.sdkInitialized);
        assertFalse(AdsManager.adsManager.interstitialAd.isReady());
        // A main screen opened after this one has gone loads ads of its own.
        Robolectric.buildActivity(NavigationActivity.class).setup().pause().stop().destroy();
        // Destroying the second screen cleared the shared flag, so the next launch must initialise
        // the SDK again.
        assertFalse(NotesHelper.sdkInitialized);
        launchMain();
        waitFor("ad SDK ready again", () -> NotesHelper.sdkInitialized);
    }

    @Test
    public void loadingDotsStopWithTheScreen() {
        ActivityController<NavigationActivity> main = Robolectric.buildActivity(NavigationActivity.class).setup();
        View dots = ((ViewGroup) main.get().findViewById(R.id.lyt_progress)).getChildAt(0);
        // The dots' animator field is read by reflection. It becomes non-null once the first round
        // starts.
        waitFor("dots animate", () -> ReflectionHelpers.getField(dots, "animator") != null);
        main.pause().stop().destroy();
        Object round = ReflectionHelpers.getField(dots, "animator");
        idle(2000);
        // An unchanged animator reference after 2 s of scheduler time shows no new round was
        // started after destroy.
        assertEquals(round, ReflectionHelpers.getField(dots, "animator"));
    }
}
