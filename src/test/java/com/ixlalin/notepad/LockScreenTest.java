/*
 * Tests the PIN lock screen and the recovery route reached from it, using storePin, shown, type,
 * toast and pref from AppLockTest. The argument to storePin decides whether the fingerprint button
 * is offered. The tests treat 1234 as the right PIN and 123456 as the right recovery password. A
 * right PIN opens the main screen. Three wrong PINs reveal the forgot link. A right recovery
 * password clears all lock flags and finishes both the recovery and lock screens.
 */
package com.ixlalin.notepad;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.ixlalin.notepad.activity.ForgotPassActivity;
import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.activity.PinActivity;
import com.ixlalin.notepad.fragments.RecoveryFragment;

import org.junit.Test;

import static com.ixlalin.notepad.AppLockTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12 (lock screen at start) and 11 from the lock screen. */
public class LockScreenTest extends AppTestBase {

    /**
     * Consumes and returns the class name of the next activity started by a.
     */
    static String started(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rightPinOpensMainScreen() {
        storePin(true);
        PinActivity pin = start(PinActivity.class, null);
        assertTrue(shown(pin.binding.fingerprintLogin));
        tap(pin.binding.fingerprintLogin);
        pin.binding.edT4.requestFocus();
        // A single digit in the last field is rejected as incomplete, and the lock screen stays
        // open.
        type(pin, "5");
        assertEquals("Please enter 4 digit PIN", toast());
        assertFalse(pin.isFinishing());
        pin.binding.edT1.requestFocus();
        // Typing starts from the first field so the four digits fill the four boxes.
        type(pin, "1234");
        assertEquals(NavigationActivity.class.getName(), started(pin));
        assertTrue(pin.isFinishing());
    }

    @Test
    public void threeWrongPinsShowForgotLink() {
        storePin(false);
        PinActivity pin = start(PinActivity.class, null);
        assertFalse(shown(pin.binding.fingerprintLogin));
        // Each wrong try clears the boxes and refocuses the first one. The forgot link appears
        // only after the third failure.
        for (int i = 0; i < 3; i++) {
            assertFalse(shown(pin.binding.forgotPass));
            type(pin, "1111");
            assertTrue(toast().endsWith(" PIN! Please try again"));
            assertEquals("", pin.binding.edT4.getText().toString());
            assertTrue(pin.binding.edT1.isFocused());
        }
        assertTrue(shown(pin.binding.forgotPass));
        assertFalse(pin.isFinishing());
        tap(pin.binding.forgotPass);
        Intent next = shadowOf(pin).getNextStartedActivity();
        assertEquals(ForgotPassActivity.class.getName(), next.getComponent().getClassName());
        ForgotPassActivity forgot = start(ForgotPassActivity.class, next);
        // The toolbar's navigation button is its ImageButton child. Tapping it must finish the
        // forgot screen.
        for (int i = 0; i < forgot.toolbar.getChildCount(); i++) {
            View v = forgot.toolbar.getChildAt(i);
            if (v instanceof ImageButton) tap(v);
        }
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void recoveryPinUnlocksFromLockScreen() {
        storePin(true);
        PinActivity pin = start(PinActivity.class, null);
        // The lock screen is started first so the test can check that a successful recovery
        // finishes it too.
        ForgotPassActivity forgot = start(ForgotPassActivity.class, null);
        RecoveryFragment f = (RecoveryFragment) forgot.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals("Recovery Password", forgot.getTitle().toString());
        type(forgot, "654321");
        tap(f.binding.btnCont);
        assertEquals("Recovery Password is wrong! Please try again", toast());
        assertFalse(forgot.isFinishing());
        type(forgot, "123456");
        tap(f.binding.btnCont);
        // A correct recovery password turns off pin_set, pin_on and fingerprint_set together.
        assertFalse(pref("pin_set") || pref("pin_on") || pref("fingerprint_set"));
        assertEquals(NavigationActivity.class.getName(), started(forgot));
        assertTrue(forgot.isFinishing() && pin.isFinishing());
    }
}
