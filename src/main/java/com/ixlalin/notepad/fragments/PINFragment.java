/*
 * Collects a four-digit PIN through four single-character boxes and either checks it against the
 * stored PIN or creates a new one. Text, key and focus callbacks keep the char array code in step
 * with the boxes, moving focus forward on entry and back on delete. Setting a PIN takes two
 * passes: nextBtn records the first entry in newPIN and switches to a confirm step, then
 * changePINBtn compares the second entry and writes PIN, pin_set and pin_on to the "mypref"
 * preferences. Unlocking opens AppLockFragment after a matching PIN or, when fingerprint_set is
 * true, a successful biometric prompt.
 */
package com.ixlalin.notepad.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixlalin.notepad.MyPasswordTransformationMethod;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentPinBinding;
import notepad.listeners.DismissAndOpenAppLockListener;
import notepad.listeners.SharePinPasswordListener;

import java.security.SecureRandom;
import java.util.concurrent.Executor;

@SuppressWarnings("ConstantConditions")
public class PINFragment extends Fragment implements TextWatcher,
        View.OnKeyListener, View.OnFocusChangeListener {

    private FragmentPinBinding binding;
    private char[] code = new char[4];
    private boolean fromChangePIN;
    /**
     * Box number 1 to 4 last reported by onFocusChange; because one watcher serves all four boxes,
     * afterTextChanged uses it to decide which slot and box an edit belongs to.
     */
    private int whoHasFocus;
    /**
     * First entry of the create flow, kept until changePINBtn compares it with confirmPIN.
     */
    private int newPIN;
    private int confirmPIN;
    private SharedPreferences preferences;
    /**
     * Counts failed unlock attempts for this fragment instance only; nothing here resets it.
     */
    private int wrongCount = 0;
    /**
     * Index of the single character read from each box, and of the placeholder letter used for box
     * 4.
     */
    public static final int X = 0;
    //fingerprint
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    /**
     * True forces the create-and-confirm flow even when a PIN is already saved, and on success
     * returns with popBackStack instead of showing a recovery PIN.
     */
    public static PINFragment newInstance(boolean fromChangePIN) {
        PINFragment pinFragment = new PINFragment();
        pinFragment.fromChangePIN = fromChangePIN;
        return pinFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pin, container, false);
        }
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Each box masks its character with the app's own transformation method.
        binding.edT1.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT2.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT3.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT4.setTransformationMethod(new MyPasswordTransformationMethod());

        setListners();

        if (getActivity() != null) {
            preferences = getActivity().getSharedPreferences("mypref", Activity.MODE_PRIVATE);
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        }

        // Create flow when no PIN is saved or when changing it; otherwise the entry flow, which
        // may open the biometric prompt at once.
        if (!preferences.getBoolean("pin_set", false) || fromChangePIN) { // pin not set or change pin
            NotesHelper.setTitle("New PIN");
            binding.newPinText.setText(getActivity().getResources().getString(R.string.pin_detail_2));
            binding.fingerprintLogin.setVisibility(View.GONE);
        } else {
            NotesHelper.setTitle("Enter PIN");
            binding.newPinText.setText(getActivity().getResources().getString(R.string.pin_detail_1));
            //fingerprint login initialization
            initializeFingerprintLogin();
        }
        binding.forgotPass.setVisibility(View.GONE);
        NotesHelper.showKeyboard(binding.getRoot());
        // Requesting focus fires onFocusChange, which sets whoHasFocus to 1 so the first typed
        // digit lands in code[0].
        binding.edT1.requestFocus();
        // fingerprint
        binding.fingerprintLogin.setOnClickListener(v -> biometricPrompt.authenticate(promptInfo));
        binding.setF(this);
        return binding.getRoot();
    }

    private void initializeFingerprintLogin() {
        // The prompt is built and shown immediately only when the fingerprint_set preference is
        // true.
        if (preferences.getBoolean("fingerprint_set",false)) {
            setupFingerprint();
            binding.fingerprintLogin.setVisibility(View.VISIBLE);
            biometricPrompt.authenticate(promptInfo);
        } else{
            binding.fingerprintLogin.setVisibility(View.GONE);
        }
    }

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


    /**
     * Confirm step, bound from the layout. A missing digit makes the parse fail and returns early
     * with code untouched. On a match the PIN and flags are saved with apply(); on a mismatch the
     * boxes are cleared so only the confirm entry is retyped, with newPIN kept. Example: first
     * entry "0427" gives newPIN 427, confirm "0427" parses to 427, they match and 427 is stored.
     */
    public void changePINBtn(@Nullable View view) {
        try {
            confirmPIN = Integer.parseInt(new String(this.code));
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "Please enter 4 digit PIN", Toast.LENGTH_SHORT).show();
            return;
        }
        if (newPIN == confirmPIN) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("PIN", confirmPIN);
            editor.putBoolean("pin_set", true);
            editor.putBoolean("pin_on", true);
            editor.apply();
            if (fromChangePIN) {
                if (getFragmentManager() != null)
                    getFragmentManager().popBackStack();
            } else {
                // Setting a first PIN ends in the recovery dialog rather than going back.
                showRecoveryPIN();
            }
        } else {
            Toast.makeText(getActivity(), "PIN doesn't match", Toast.LENGTH_SHORT).show();
            clearPINFields();
        }
    }

    /**
     * Shows a dialog that can be closed neither by touching outside nor by back, generates and
     * stores a recovery PIN, and wires the continue and share views to listeners.
     */
    private void showRecoveryPIN() {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View promptView = getActivity().getLayoutInflater().inflate(R.layout.recovery_pin_layout, null);
            builder.setView(promptView);
            Button button = promptView.findViewById(R.id.continue_button);
            TextView tv = promptView.findViewById(R.id.recovery_pin);
            ImageView shareView = promptView.findViewById(R.id.share_recovery);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // six-digit recovery PIN
            int recoverPIN = new SecureRandom().nextInt(900000) + 100000;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("Recovery_PIN", recoverPIN);
            editor.apply();

            tv.setText(String.valueOf(recoverPIN));
            button.setOnClickListener(new DismissAndOpenAppLockListener(dialog));
            shareView.setOnClickListener(new SharePinPasswordListener(this, tv));

            dialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);

            dialog.show();

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (dialog.getWindow() != null) {
                lp.copyFrom(dialog.getWindow().getAttributes());
                //This makes the dialog take up 65% of the screen width
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;
                // Example: a screen 1080 pixels wide gives a dialog 702 pixels wide.
                lp.width = (int) (screenWidth * 0.65f);
                dialog.getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Entry flow compares the parsed entry with the stored PIN and opens AppLockFragment on a
     * match. Create flow stores the first entry, clears the boxes and swaps the Next button for
     * the change button so the next press goes to changePINBtn.
     */
    public void nextBtn(@Nullable View view) {
        if (preferences.getBoolean("pin_set", false) && !fromChangePIN) {
            try {
                // Both sides are ints, so leading zeros vanish on both: "0427" parses to 427 and
                // matches a stored 427.
                if (Integer.parseInt(new String(this.code)) == preferences.getInt("PIN", 1)) {
                    NotesHelper.goToFragmentWithNoBackstack(AppLockFragment.newInstance());
                } else {
                    Toast.makeText(getActivity(), "Wrong Pin! Please try again", Toast.LENGTH_SHORT).show();
                    wrongCount += 1;
                    // Fires exactly on the third miss; later misses leave the link visible because
                    // the count keeps rising past 3.
                    if (wrongCount == 3) {
                        binding.forgotPass.setVisibility(View.VISIBLE);
                    }
                    clearPINFields();
                }
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), "Please enter 4 digit PIN", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                newPIN = Integer.parseInt(new String(this.code));
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), "Please enter 4 digit PIN", Toast.LENGTH_SHORT).show();
                return;
            }
            clearPINFields();
            binding.edT1.requestFocus();
            NotesHelper.setTitle("Confirm PIN");
            binding.newPinText.setText("Confirm PIN");
            binding.btnNext.setVisibility(View.GONE);
            binding.btnChangePin.setVisibility(View.VISIBLE);
            this.code = new char[4];
        }
    }

    public void forgotPassword(@Nullable View view) {
        NotesHelper.goToFragment(this.getClass().getName(), RecoveryFragment.newInstance(false, true));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the box named by whoHasFocus is read. A filled box copies its first character and
        // moves focus on, except box 4 which keeps focus; an emptied box gets a non-digit letter
        // in its slot, so the code no longer parses until refilled.
        switch (whoHasFocus) {
            case 1:
                if (!binding.edT1.getText().toString().isEmpty()) {
                    code[0] = binding.edT1.getText().toString().charAt(X);
                    binding.edT2.requestFocus();
                } else {
                    code[0] = "abcd".charAt(3);
                }
                break;
            case 2:
                if (!binding.edT2.getText().toString().isEmpty()) {
                    code[1] = binding.edT2.getText().toString().charAt(X);
                    binding.edT3.requestFocus();
                } else {
                    code[1] = "abcd".charAt(2);
                }
                break;
            case 3:
                if (!binding.edT3.getText().toString().isEmpty()) {
                    code[2] = binding.edT3.getText().toString().charAt(X);
                    binding.edT4.requestFocus();
                } else {
                    code[2] = "abcd".charAt(1);
                }
                break;
            case 4:
                if (!binding.edT4.getText().toString().isEmpty()) {
                    code[3] = binding.edT4.getText().toString().charAt(X);
                } else {
                    code[3] = "abcd".charAt(X);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only DEL key-downs are handled, and returning false lets the box also run its normal
        // delete. In boxes 2 to 4 the box's own text is cleared and focus moves one box back, so
        // the next DEL acts on that earlier box; box 1 relies on the default handling alone.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DEL:
                    switch (v.getId()) {
                        case R.id.ed_t1:
                            break;
                        case R.id.ed_t2:
                            if (!binding.edT2.getText().toString().isEmpty()) {
                                // Clearing fires afterTextChanged while whoHasFocus still names
                                // this box, so its slot is marked empty before focus moves.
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
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so a box losing focus and a box gaining it both overwrite
        // whoHasFocus, and the last callback wins.
        switch (v.getId()) {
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
            default:
                break;
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    //This clears the fields and every slot of code, and sets cursor back to ed1
    private void clearPINFields() {
        binding.edT1.setText("");
        binding.edT2.setText("");
        binding.edT3.setText("");
        binding.edT4.setText("");
        binding.edT1.requestFocus();
        code = new char[4];
    }

    /*
     * Setup fingerprint prompt with the needed info
     * */
    private void setupFingerprint() {
        // Callbacks run on the main thread, so they can show toasts and navigate directly.
        executor = ContextCompat.getMainExecutor(getActivity());
        biometricPrompt = new BiometricPrompt(this,
                executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Errors, including a tap on the "Use PIN instead" button, are ignored, leaving
                // the PIN boxes in use.
                super.onAuthenticationError(errorCode, errString);

            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                NotesHelper.toast("Authentication succeeded!");
                NotesHelper.goToFragmentWithNoBackstack(AppLockFragment.newInstance());
            }


            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A rejected biometric only shows a toast; the prompt stays open for another try.
                NotesHelper.toast("Authentication failed");
            }
        });

        // build() requires negative button text here because device credentials are not allowed as
        // a fallback.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login for my app")
                .setSubtitle("Log in using your biometric credential")
                .setNegativeButtonText("Use PIN instead")
                .build();
    }

}
