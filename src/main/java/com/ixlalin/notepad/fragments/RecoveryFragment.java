/*
 * Lets the user reset the app PIN by typing a six-digit recovery code into six single-character
 * fields. Focus changes record which field is active in whoHasFocus, afterTextChanged copies that
 * field's character into the code array and moves focus forward, and the delete key clears a field
 * and moves focus back. recoveryLogin parses the six characters as an int and compares it with
 * "Recovery_PIN"; on a match it turns off pin_set, pin_on and fingerprint_set, then either opens
 * NavigationActivity and finishes the PIN screens or pops the back stack. onCreate reads its flags
 * from the arguments, so instances come from newInstance.
 */
package com.ixlalin.notepad.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixlalin.notepad.MyPasswordTransformationMethod;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.activity.PinActivity;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentRecoveryBinding;

import app.util.text.input.TextHelper;

import javax.annotation.Nullable;

/**
 * One instance is registered as text watcher, key listener and focus listener on all six fields by
 * setListners.
 */
public class RecoveryFragment extends Fragment implements
        TextWatcher,
        View.OnKeyListener,
        View.OnFocusChangeListener {

    public FragmentRecoveryBinding binding;
    /**
     * mainScreen and fromSetting come from the arguments newInstance sets, so a recreated fragment
     * keeps them.
     */
    private boolean mainScreen;
    /**
     * Chooses how the title is set and where navigation goes after a successful reset.
     */
    private boolean fromSetting;
    private SharedPreferences preferences;
    /**
     * 1 to 6 for the field last recorded as focused; stays 0 until a field reports focus, and
     * afterTextChanged does nothing for 0.
     */
    private int whoHasFocus;
    /**
     * Slot i holds the character of field i+1; a slot never filled keeps the default char, which
     * is not a digit, so parsing fails until all six are typed.
     */
    private char[] code = new char[6];

    public RecoveryFragment() {
        //Empty Constructor
    }

    private void clearPINFields() {

        binding.edT1.setText("");
        binding.edT2.setText("");
        binding.edT3.setText("");
        binding.edT4.setText("");
        binding.edT5.setText("");
        binding.edT6.setText("");
        // Focus returns to the first field so the code can be typed again from the start.
        binding.edT1.requestFocus();
    }

    /**
     * The flags go into the arguments bundle so onCreate can read them back.
     */
    public static RecoveryFragment newInstance(boolean mainScreen, boolean fromSetting) {
        RecoveryFragment fragment = new RecoveryFragment();
        Bundle args = new Bundle();
        args.putBoolean("mainScreen", mainScreen);
        args.putBoolean("fromSetting", fromSetting);
        fragment.setArguments(args);
        return fragment;
    }

    private void setListners() {
        //Setting all edittexts up
        binding.edT1.addTextChangedListener(this);
        binding.edT2.addTextChangedListener(this);
        binding.edT3.addTextChangedListener(this);
        binding.edT4.addTextChangedListener(this);
        binding.edT5.addTextChangedListener(this);
        binding.edT6.addTextChangedListener(this);

        binding.edT1.setOnKeyListener(this);
        binding.edT2.setOnKeyListener(this);
        binding.edT3.setOnKeyListener(this);
        binding.edT4.setOnKeyListener(this);
        binding.edT5.setOnKeyListener(this);
        binding.edT6.setOnKeyListener(this);

        binding.edT1.setOnFocusChangeListener(this);
        binding.edT2.setOnFocusChangeListener(this);
        binding.edT3.setOnFocusChangeListener(this);
        binding.edT4.setOnFocusChangeListener(this);
        binding.edT5.setOnFocusChangeListener(this);
        binding.edT6.setOnFocusChangeListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher serves all six fields, so the field is chosen by whoHasFocus rather than by the
     * Editable; typing "7" into field 3 stores code[2] = '7' and moves focus to field 4.
     */
    @Override
    public void afterTextChanged(Editable s) {
        switch (whoHasFocus) {
            case 1:
                if (!TextHelper.isEmpty(binding.edT1)) { // check that the field isn't empty
                    code[0] = binding.edT1.getText().toString().charAt(0); // assign in first num of array the number read
                    binding.edT2.requestFocus(); //pass to the next
                } else {
                    code[0] = "abcdef".charAt(5); // otherwise store a non-digit placeholder
                }
                break;
            case 2:
                if (!TextHelper.isEmpty(binding.edT2)) {
                    code[1] = binding.edT2.getText().toString().charAt(0);
                    binding.edT3.requestFocus();
                } else {
                    code[1] = "abcdef".charAt(4);
                }
                break;
            case 3:
                if (!TextHelper.isEmpty(binding.edT3)) {
                    code[2] = binding.edT3.getText().toString().charAt(0);
                    binding.edT4.requestFocus();
                } else {
                    code[2] = "abcdef".charAt(3);
                }
                break;
            case 4:
                if (!TextHelper.isEmpty(binding.edT4)) {
                    code[3] = binding.edT4.getText().toString().charAt(0);
                    binding.edT5.requestFocus();
                } else {
                    code[3] = "abcdef".charAt(2);
                }
                break;
            case 5:
                if (!TextHelper.isEmpty(binding.edT5)) {
                    code[4] = binding.edT5.getText().toString().charAt(0);
                    binding.edT6.requestFocus();
                } else {
                    code[4] = "abcdef".charAt(1);
                }
                break;
            case 6:
                if (!TextHelper.isEmpty(binding.edT6)) {
                    // The last field stores its character without moving focus anywhere.
                    code[5] = binding.edT6.getText().toString().charAt(0);
                } else {
                    code[5] = "abcdef".charAt(0);
                }
                break;
        }//end switch
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present here, which holds for instances built by newInstance.
        mainScreen = getArguments().getBoolean("mainScreen");
        fromSetting = getArguments().getBoolean("fromSetting");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null) {
            // Inflate the layout for this fragment
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recovery, container, false);
        }
        // Opened from settings the title goes through NotesHelper; otherwise it is set on the
        // hosting activity.
        if (fromSetting) {
            NotesHelper.setTitle("Recovery Password");
        } else {
            getActivity().setTitle("Recovery Password");
        }

        binding.edT1.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT2.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT3.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT4.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT5.setTransformationMethod(new MyPasswordTransformationMethod());
        binding.edT6.setTransformationMethod(new MyPasswordTransformationMethod());

        setListners();

        if (getActivity() != null) {
            // preferences is only set when an activity is attached; recoveryLogin reads it.
            preferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
            // Adjust-pan keeps the fields visible by panning the window instead of resizing it
            // when the keyboard opens.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        binding.edT1.requestFocus();
        binding.setF(this);
        return binding.getRoot();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is ignored, so whichever focus callback fires last sets the value, including
        // one for a field losing focus.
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
            case R.id.ed_t5:
                whoHasFocus = 5;
                break;
            case R.id.ed_t6:
                whoHasFocus = 6;
                break;
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only the delete key on key-down is handled; on fields 2 to 6 it clears that field if it
        // has text and moves focus back one, so delete in field 4 holding "5" clears it and
        // focuses field 3.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

            switch (keyCode) {
                case KeyEvent.KEYCODE_DEL: //if delete is clicked
                    switch (view.getId()) {
                        case R.id.ed_t1:
                            //first edit text is the first
                            break;
                        case R.id.ed_t2:
                            if (!TextHelper.isEmpty(binding.edT2)) {
                                binding.edT2.setText(""); // if the edit text isnt empty jst delete
                            }
                            binding.edT1.requestFocus(); // go back to the first position
                            break;
                        case R.id.ed_t3:
                            if (!TextHelper.isEmpty(binding.edT3)) {
                                binding.edT3.setText("");
                            }
                            binding.edT2.requestFocus();
                            break;
                        case R.id.ed_t4:
                            if (!TextHelper.isEmpty(binding.edT4)) {
                                binding.edT4.setText("");
                            }
                            binding.edT3.requestFocus();
                            break;
                        case R.id.ed_t5:
                            if (!TextHelper.isEmpty(binding.edT5)) {
                                binding.edT5.setText("");
                            }
                            binding.edT4.requestFocus();
                            break;
                        case R.id.ed_t6:
                            if (!TextHelper.isEmpty(binding.edT6)) {
                                binding.edT6.setText("");
                            }
                            binding.edT5.requestFocus();
                            break;
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }

        // Returning false lets the field also apply its default key handling.
        return false;
    }

    public void recoveryLogin(@Nullable View view) {
        try {
            // Six typed digits parse directly, so "004211" becomes 4211; a placeholder letter or
            // an unfilled slot throws NumberFormatException and shows the six-digit message.
            int passwordEntered = Integer.parseInt(new String(code));
            // Falls back to 1 when no "Recovery_PIN" is stored.
            if (passwordEntered == preferences.getInt("Recovery_PIN", 1)) {

                Toast.makeText(getActivity(), "Your PIN has been reset.", Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("pin_set", false);  //  Clear the PIN
                editor.putBoolean("pin_on", false);
                editor.putBoolean("fingerprint_set", false);  //  Disable Fingerprint
                editor.apply(); //  Save change to preferences

                // From the PIN screen, the navigation screen opens and both PinActivity, through
                // its static reference, and the host activity finish.
                if (mainScreen) {
                    startActivity(new Intent(getActivity(), NavigationActivity.class));
                    PinActivity.pinActivity.finish();
                    if (getActivity() != null){
                        getActivity().finish();
                    }
                } else if (fromSetting) {
                    // From settings, the previous fragment is restored; with neither flag set,
                    // only the toast and preference changes happen.
                    getFragmentManager().popBackStack();
                }
            } else {
                Toast.makeText(getActivity(), "Recovery Password is wrong! Please try again", Toast.LENGTH_SHORT).show();
                // A wrong code clears all six fields and puts focus back on the first.
                clearPINFields();
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "Please enter 6 digit PIN", Toast.LENGTH_SHORT).show();
        }
    }

}
