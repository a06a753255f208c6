/*
 * Runs a four-field PIN entry screen with an optional biometric login, and on success opens
 * NavigationActivity and finishes itself. All four fields share one text, key and focus listener,
 * which is this activity. onFocusChange records which field is active in whoHasFocus.
 * afterTextChanged uses that value to copy the typed character into pinDigits and move focus
 * forward. At the fourth field the slots are parsed and compared with the stored PIN. A wrong PIN
 * clears every field and counts a wrong attempt, and onKey steps focus backwards on delete.
 */
package com.ixlalin.notepad.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.ixlalin.notepad.MyPasswordTransformationMethod;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.databinding.ActivityPinBinding;

import app.ui.action.PinToForgotPassListener;

import java.util.concurrent.Executor;

public class PinActivity extends AppCompatActivity implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener {
    public ActivityPinBinding binding;
    /**
     * Static reference to the live instance, set in onCreate; it keeps pointing here until another
     * PinActivity is created.
     */
    public static Activity pinActivity;
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    public SharedPreferences preferences;
    /**
     * Slot i holds the first character of field i+1. Clearing a field does not reset its slot, so
     * the old character stays until that field is typed again or a wrong PIN empties all four.
     */
    public char[] pinDigits = new char[4];
    /**
     * Read from the int preference PIN with default 0 and compared as a whole number, so leading
     * zeros do not count: fields 0, 0, 4, 2 parse to 42.
     */
    public int storedPin;
    /**
     * Field number 1 to 4 last reported by onFocusChange; afterTextChanged switches on it, not on
     * which Editable changed.
     */
    private int whoHasFocus;
    /**
     * Counts wrong complete PINs since this activity was created; nothing here resets it.
     */
    public int wrongAttempts = 0;
    public boolean resetting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin);
        binding.setActivity(this);
        // The same preferences file the splash screen reads; it holds PIN and fingerprint_set.
        preferences = getSharedPreferences("mypref", MODE_PRIVATE);
        pinActivity = this;

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Fields and listeners are ready before the fingerprint step, which may open the biometric
        // prompt at once.
        initializeVariables();
        initializeFingerprintLogin();
        // The button is visible only when fingerprint_set is true, the same case in which
        // setupFingerprint built biometricPrompt and promptInfo.
        binding.fingerprintLogin.setOnClickListener(view -> biometricPrompt.authenticate(promptInfo));
    }

    private void clearPINFields() {
        binding.edT1.setText("");
        binding.edT2.setText("");
        binding.edT3.setText("");
        binding.edT4.setText("");
        binding.edT1.requestFocus();
    }

    private void initializeFingerprintLogin() {
        boolean fingerprintEnabled = preferences.getBoolean("fingerprint_set", false);
        if (fingerprintEnabled) {
            setupFingerprint();
            binding.fingerprintLogin.setVisibility(View.VISIBLE);
            // Prompts straight away on launch; the PIN fields stay usable if the prompt is
            // dismissed.
            biometricPrompt.authenticate(promptInfo);
        } else {
            binding.fingerprintLogin.setVisibility(View.GONE);
        }
    }

    private void initializeVariables() {
        binding.edT1.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT2.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT3.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT4.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT1.requestFocus();
        whoHasFocus = 1;
        storedPin = preferences.getInt("PIN", 0);
        binding.forgotPass.setOnClickListener(new PinToForgotPassListener(this));

        setListners();
    }

    /**
     * One instance is text, key and focus listener for all four fields, so each callback must work
     * out which field it concerns.
     */
    private void setListners() {
        binding.edT1.addTextChangedListener(this);
        binding.edT2.addTextChangedListener(this);
        binding.edT3.addTextChangedListener(this);
        binding.edT4.addTextChangedListener(this);

        binding.edT1.setOnKeyListener(this);
        binding.edT2.setOnKeyListener(this);
        binding.edT3.setOnKeyListener(this);
        binding.edT4.setOnKeyListener(this);

        binding.edT1.setOnFocusChangeListener(this);
        binding.edT2.setOnFocusChangeListener(this);
        binding.edT3.setOnFocusChangeListener(this);
        binding.edT4.setOnFocusChangeListener(this);
    }

    private void setupFingerprint() {
        // Main-thread executor, so the callbacks below may touch views and start activities
        // directly.
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Errors, such as closing the prompt with "Use PIN instead", only reach the
                // superclass and leave PIN entry in use.
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A rejected biometric read only shows a toast; the prompt itself stays up for
                // another try.
                Toast.makeText(getApplicationContext(), "Authentication failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(getApplicationContext(), "Authentication succeeded!", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(PinActivity.this, NavigationActivity.class);
                startActivity(intent);
                // Finishing removes the PIN screen, so Back from the next screen does not return
                // here.
                finish();
            }
        });
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login for my app")
                .setSubtitle("Log in using your biometric credential")
                .setNegativeButtonText("Use PIN instead")
                .build();
    }


    public void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request, so the system may decline to show the keyboard.
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A nonempty field stores its first character and moves focus on. The focus change then
        // sends the next character to case 2, 3 or 4. An emptied field changes nothing in cases 1
        // to 3.
        switch (whoHasFocus) {
            case 1: {
                if (!binding.edT1.getText().toString().isEmpty()) {
                    pinDigits[0] = binding.edT1.getText().toString().charAt(0);
                    binding.edT2.requestFocus();
                }
            }
            break;
            case 2:
                if (!binding.edT2.getText().toString().isEmpty()) {
                    pinDigits[1] = binding.edT2.getText().toString().charAt(0);
                    binding.edT3.requestFocus();
                }
                break;
            case 3:
                if (!binding.edT3.getText().toString().isEmpty()) {
                    pinDigits[2] = binding.edT3.getText().toString().charAt(0);
                    binding.edT4.requestFocus();
                }
                break;
            case 4:
                try {
                    if (!binding.edT4.getText().toString().isEmpty()) {
                        pinDigits[3] = binding.edT4.getText().toString().charAt(0);
                        // Joins the four slots, so 1, 2, 3, 4 gives 1234. A non-digit in any slot
                        // makes parseInt throw, and the catch shows a toast. This includes a slot
                        // not typed since the last reset.
                        int pinAttempt = Integer.parseInt(new String(pinDigits));
                        if (pinAttempt == storedPin) {
                            Intent intent = new Intent(this, NavigationActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // Clearing the fields re-enters this callback; the flag skips those calls
                            if (!resetting) {
                                resetting = true;
                                Toast.makeText(this, "Wrong PIN! Please try again", Toast.LENGTH_SHORT).show();
                                binding.edT1.setText("");
                                binding.edT2.setText("");
                                binding.edT3.setText("");
                                binding.edT4.setText("");
                                // A fresh array, so no character from the wrong attempt survives
                                // into the next one.
                                pinDigits = new char[4];
                                wrongAttempts++;
                                binding.edT1.requestFocus();
                                // Set directly as well as by the focus listener, so the next
                                // character is handled as field 1.
                                whoHasFocus = 1;
                                resetting = false;
                            }
                            // Checked outside the reset guard. Equality makes the link appear on
                            // the third wrong PIN, and nothing hides it on later attempts.
                            if (wrongAttempts == 3) {
                                binding.forgotPass.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "Please enter 4 digit PIN", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.ed_t1:
                whoHasFocus = 1;
                break;
            case R.id.ed_t2:
                whoHasFocus = 2;
                break;
            case R.id.ed_t3:
                whoHasFocus = 3;
                break;
            case R.id.ed_t4:
                whoHasFocus = 4;
                break;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Key up and other actions pass through untouched.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN)
            return false;
        // Delete on field 2, 3 or 4 clears that field and moves focus back one. Field 1 has no
        // case, so delete there only does its default editing.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            switch (view.getId()) {
                case R.id.ed_t2:
                    if (!binding.edT2.getText().toString().isEmpty()) {
                        binding.edT2.setText("");
                    }
                    binding.edT1.requestFocus();
                    break;
                case R.id.ed_t3:
                    if (!binding.edT3.getText().toString().isEmpty()) {
                        binding.edT3.setText("");
                    }
                    binding.edT2.requestFocus();
                    break;
                case R.id.ed_t4:
                    if (!binding.edT4.getText().toString().isEmpty()) {
                        binding.edT4.setText("");
                    }
                    binding.edT3.requestFocus();
                    break;
            }
        }
        // Returning false lets the field also handle the key in its default way.
        return false;
    }


}
