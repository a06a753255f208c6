/*
 * Settings screen for the app lock. It reads "pin_on", "fingerprint_set" and "Recovery_PIN" from
 * the "mypref" preferences, shows them on two switches and a backup card, and writes changes back
 * when the user taps. The layout reaches changePIN, fingerprintSwitch and pinOnOff through
 * binding.setF(this). Fingerprint can be turned on only while the PIN is on, and turning the PIN
 * off also clears the fingerprint setting.
 */
package com.ixlalin.notepad.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentAppLockBinding;
import notepad.listeners.ShareRecoveryPasswordListener;

public class AppLockFragment extends Fragment {


    /**
     * Assigned in onCreateView, so the click handlers depend on the view having been created
     * first.
     */
    private SharedPreferences preferences;
    private FragmentAppLockBinding binding;

    public static AppLockFragment newInstance() {
        return new AppLockFragment();
    }
    /**
     * Navigates to a PINFragment created with true, passing this class name to NotesHelper.
     */
    public void changePIN(@Nullable View v) {
        NotesHelper.goToFragment(this.getClass().getName(), PINFragment.newInstance(true));
    }

    /**
     * Reads the switch's current state, then writes the opposite value both to the switch and to
     * "fingerprint_set".
     */
    public void fingerprintSwitch(@Nullable View v) {
        if (preferences.getBoolean("pin_on", false)) {
            SharedPreferences.Editor editor;
            if (binding.fingerprintSwitch.isChecked()) {
                binding.fingerprintSwitch.setChecked(false);
                editor = preferences.edit();
                editor.putBoolean("fingerprint_set", false);

            } else {
                binding.fingerprintSwitch.setChecked(true);
                editor = preferences.edit();
                editor.putBoolean("fingerprint_set", true);

            }
            editor.apply();
        } else {
            // Without a PIN, the preference is left unchanged and only a message is shown.
            NotesHelper.snack("PIN must be on for using biometric authentication");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

            // The binding is kept across view recreation, so coming back from the back stack
            // reuses the inflated layout.
            if (binding == null) {
                binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_lock, container, false);
            }
            NotesHelper.hideKeyboard(binding.getRoot());
        if(getActivity() != null) {
            preferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        }
        if (preferences.getBoolean("pin_on", false)) {
            binding.pinSwitch.setChecked(true);
        }
        if (preferences.getBoolean("fingerprint_set", false)) {
            binding.fingerprintSwitch.setChecked(true);
        }
        // The fingerprint card is shown only on API 23 and above, and only when the device reports
        // the fingerprint feature.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            //hide the fingerprint view if unavailable
            if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT))
                binding.fingerprintCard.setVisibility(View.GONE);
            else
                binding.fingerprintCard.setVisibility(View.VISIBLE);
        } else binding.fingerprintCard.setVisibility(View.GONE);

            NotesHelper.setTitle("App Lock");
            // The recovery PIN is stored as an int and reads as 1 when absent. The backup card's
            // listener shares it as text.
            String recoveryPin = String.valueOf(preferences.getInt("Recovery_PIN", 1));
            binding.backupPinCard.setOnClickListener(new ShareRecoveryPasswordListener(this, recoveryPin));
            // Hands this fragment to the layout so its click bindings call the handlers here.
            binding.setF(this);
            return binding.getRoot();
    }

    public void pinOnOff(@Nullable View v) {

            // Turning the PIN off also unchecks and clears fingerprint, which keeps the rule that
            // fingerprint needs a PIN. Turning the PIN on leaves fingerprint off until the user
            // picks it.
            if (binding.pinSwitch.isChecked()) {
                binding.pinSwitch.setChecked(false);
                binding.fingerprintSwitch.setChecked(false);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("pin_on", false);
                editor.putBoolean("fingerprint_set", false);
                editor.apply();
            } else {
                binding.pinSwitch.setChecked(true);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("pin_on", true);
                editor.apply();
            }

    }
}
