package com.ixlalin.notepad;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.activity.PinActivity;
import com.ixlalin.notepad.activity.SplashActivity;
import com.ixlalin.notepad.fragments.MyNotesFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 (launch) and job 2 (main screen). */
public class LaunchTest extends AppTestBase {

    private Intent splashThenNext() {
        SplashActivity splash = start(SplashActivity.class, null);
        idle(1500);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensMainScreenWithStoredNightMode() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putString("night_mode", "dark").commit();
        // The splash has no endless animation, and AppCompat recreates it for the new night mode.
        ShadowChoreographer.setPaused(false);
        Intent next = splashThenNext();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensLockScreenWhenPinIsOn() {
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
}
