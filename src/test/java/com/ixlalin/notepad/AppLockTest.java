/*
 * Drives the app lock screens through the real NavigationActivity and checks both what they show
 * and what they store in the "mypref" preferences under PIN, Recovery_PIN, pin_set, pin_on and
 * fingerprint_set. Static helpers seed or read those preferences, type digits and tap views with
 * main-looper idling around each step; instance helpers find views in the fragment in
 * frame_container. Which screen the App Lock item opens first depends on whether storePin ran
 * before launchMain.
 */
package com.ixlalin.notepad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalin.notepad.fragments.AppLockFragment;
import com.ixlalin.notepad.fragments.PINFragment;
import com.ixlalin.notepad.fragments.RecoveryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 (app lock settings), 10 (set or check a PIN) and 11 from settings. */
public class AppLockTest extends AppTestBase {

    /**
     * Mode 0 is private mode; this is the same file the app reads, so seeding it before launch
     * decides which lock screen opens.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0);
    }

    static boolean pref(String key) {
        return prefs().getBoolean(key, false);
    }

    /** A stored PIN 1234, switched on, with recovery PIN 123456. */
    static void storePin(boolean fingerprint) {
        // commit writes at once, so the values are in place before the activity starts and reads
        // them.
        prefs().edit().putInt("PIN", 1234).putInt("Recovery_PIN", 123456).putBoolean("pin_set", true)
                .putBoolean("pin_on", true).putBoolean("fingerprint_set", fingerprint).commit();
    }

    /** Types each digit into the focused box, as a keyboard does. */
    static void type(Activity a, String digits) {
        // Each digit replaces the text of whatever box has focus at that moment, so a longer
        // string fills successive boxes only because the screen moves focus after each entry.
        idle(50);
        for (char c : digits.toCharArray()) ((EditText) a.getWindow().getDecorView().findFocus()).setText("" + c);
    }

    static void tap(View v) {
        idle(50);
        // performClick is true only when a click listener ran; the 400 ms idle afterwards covers
        // the 300 ms delayed fragment swaps.
        assertTrue(v.performClick());
        idle(400);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String shared(Activity a) {
        // Sharing goes through a chooser, so the text sits on the SEND intent carried as the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    View view(int id) {
        return current().getView().findViewById(id);
    }

    View confirm() {
        // The confirm step's button is found by position: the fourth child of btn_next's parent.
        return ((ViewGroup) view(R.id.btn_next).getParent()).getChildAt(3);
    }

    View card(int i) {
        // Cards are found by index in the fragment's root: index 0 toggles the PIN and index 2
        // starts a PIN change.
        return ((ViewGroup) current().getView()).getChildAt(i);
    }

    boolean on(int id) {
        return ((Checkable) view(id)).isChecked();
    }

    void enterPin(String pin) {
        type(activity, pin);
        tap(view(R.id.btn_next));
    }

    @Test
    public void setPinShowsRecoveryDialogThenSettings() {
        launchMain();
        openSection(R.id.app_lock);
        assertEquals("New PIN", text(R.id.title_text));
        enterPin("1234");
        assertEquals("Confirm PIN", text(R.id.title_text));
        type(activity, "1234");
        tap(confirm());
        assertEquals(1234, prefs().getInt("PIN", 0));
        assertTrue(pref("pin_set") && pref("pin_on"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        String rec = ((TextView) d.findViewById(R.id.recovery_pin)).getText().toString();
        assertEquals(String.valueOf(prefs().getInt("Recovery_PIN", 0)), rec);
        assertEquals(6, rec.length());
        tap(d.findViewById(R.id.share_recovery));
        assertEquals("Notepad recovery password is " + rec, shared(activity));
        tap(d.findViewById(R.id.continue_button));
        assertFalse(d.isShowing());
        assertTrue(current() instanceof AppLockFragment);
        assertEquals("App Lock", text(R.id.title_text));
    }

    @Test
    public void pinMustBeFourDigitsAndConfirmed() {
        launchMain();
        openSection(R.id.app_lock);
        // Two digits are rejected with a toast and stay in their boxes, so entering "34" next
        // completes 1234.
        enterPin("12");
        assertEquals("Please enter 4 digit PIN", toast());
        assertEquals("New PIN", text(R.id.title_text));
        enterPin("34");
        type(activity, "4321");
        tap(confirm());
        assertEquals("PIN doesn't match", toast());
        assertFalse(pref("pin_set") || prefs().contains("PIN"));
        // A mismatch stores nothing and empties the boxes; the first entry is still held, so
        // typing 1234 again confirms it.
        assertEquals("", ((EditText) view(R.id.ed_t4)).getText().toString());
        type(activity, "1234");
        tap(confirm());
        assertEquals(1234, prefs().getInt("PIN", 0));
    }

    @Test
    public void settingsSwitchesAndShare() {
        storePin(false);
        // Reports fingerprint hardware to the package manager, under which the fingerprint card is
        // expected to show.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        launchMain();
        openSection(R.id.app_lock);
        assertEquals("Enter PIN", text(R.id.title_text));
        enterPin("1234");
        assertTrue(current() instanceof AppLockFragment);
        assertTrue(on(R.id.pin_switch) && !on(R.id.fingerprint_switch) && shown(view(R.id.fingerprint_card)));
        tap(view(R.id.fingerprint_card));
        assertTrue(on(R.id.fingerprint_switch) && pref("fingerprint_set"));
        // Turning the PIN off also turns fingerprint off, and while the PIN is off a tap on the
        // fingerprint card leaves it off.
        tap(card(0));
        assertFalse(on(R.id.pin_switch) || on(R.id.fingerprint_switch) || pref("pin_on") || pref("fingerprint_set"));
        tap(view(R.id.fingerprint_card));
        assertFalse(on(R.id.fingerprint_switch) || pref("fingerprint_set"));
        tap(card(0));
        assertTrue(on(R.id.pin_switch) && pref("pin_on"));
        tap(view(R.id.backup_pin_card));
        // The settings share uses other wording than the recovery dialog's share, and each is
        // pinned here.
        assertEquals("Recovery password for notepad is 123456", shared(activity));
    }

    @Test
    public void changePinReturnsToSettingsKeepingRecoveryPin() {
        storePin(false);
        launchMain();
        openSection(R.id.app_lock);
        enterPin("1234");
        tap(card(2));
        assertEquals("New PIN", text(R.id.title_text));
        enterPin("5678");
        type(activity, "5678");
        tap(confirm());
        assertTrue(current() instanceof AppLockFragment);
        assertEquals(5678, prefs().getInt("PIN", 0));
        assertEquals(123456, prefs().getInt("Recovery_PIN", 0));
        // Changing an existing PIN shows no recovery dialog and leaves the recovery PIN unchanged.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void threeWrongPinsOfferRecoveryWhichClearsLock() {
        storePin(true);
        launchMain();
        openSection(R.id.app_lock);
        // The forgot link stays hidden through the first three wrong PINs and shows only after the
        // third.
        for (int i = 0; i < 3; i++) {
            assertFalse(shown(view(R.id.forgot_pass)));
            enterPin("1111");
            assertEquals("Wrong Pin! Please try again", toast());
        }
        assertTrue(shown(view(R.id.forgot_pass)));
        tap(view(R.id.forgot_pass));
        assertTrue(current() instanceof RecoveryFragment);
        assertEquals("Recovery Password", text(R.id.title_text));
        // Five digits are refused; a sixth digit gives a wrong code that leaves pin_set in place.
        type(activity, "12345");
        tap(view(R.id.btn_cont));
        assertEquals("Please enter 6 digit PIN", toast());
        type(activity, "9");
        tap(view(R.id.btn_cont));
        assertEquals("Recovery Password is wrong! Please try again", toast());
        assertTrue(pref("pin_set"));
        // The right recovery PIN clears all three lock flags and sends the user to set a new PIN.
        type(activity, "123456");
        tap(view(R.id.btn_cont));
        assertEquals("Your PIN has been reset.", toast());
        assertFalse(pref("pin_set") || pref("pin_on") || pref("fingerprint_set"));
        assertTrue(current() instanceof PINFragment);
        assertEquals("New PIN", text(R.id.title_text));
    }
}
