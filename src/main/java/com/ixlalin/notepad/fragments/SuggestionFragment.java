/*
 * Collects a user's error report or suggestion and stores it as a new Firestore document. The send
 * button checks three things in turn: an active network, then a valid email when the error option
 * is checked, then a non-blank description. Only after all three pass is a blocking progress
 * dialog shown and the document added to the Users collection. The dialog goes to the success and
 * failure listeners, and the success listener also learns whether the report was an error.
 */
package com.ixlalin.notepad.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentSuggestionBinding;
import notepad.listeners.SuggestionFailureListener;
import notepad.listeners.SuggestionSuccessListener;
import notepad.listeners.SuggestionVisibilityListener;

import java.util.HashMap;

public class SuggestionFragment extends Fragment {

    public FragmentSuggestionBinding binding;
    /**
     * Returns false when the fragment has no activity. Otherwise it returns true only if an active
     * network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        if (getActivity() != null) {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }

    private static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static SuggestionFragment newInstance() {
        return new SuggestionFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding survives view recreation, so the layout is inflated only once per fragment
        // instance, while the listeners below are attached again on every call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_suggestion, container, false);
        }
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        // The dialog is not cancelable, so the user cannot dismiss it while the Firestore write is
        // pending.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        binding.errorRadio.setOnCheckedChangeListener(new SuggestionVisibilityListener(this));
        binding.sendBtn.setOnClickListener(v -> {
            if (isNetworkAvailable()) {
                boolean errorIsSelected = binding.errorRadio.isChecked();
                if (errorIsSelected && !isValidEmail(binding.email.getText().toString())) {
                    NotesHelper.toast("Please enter valid email address");
                } else if (binding.description.getText().toString().trim().isEmpty()) {
                    binding.description.setError("Description can't be empty");
                } else {
                    progressDialog.show();
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    // The field key names the report type. It stays Error unless the suggestion
                    // option is checked, so it is also Error when neither option is checked.
                    String suggestionFromUser = "Error";
                    if (binding.suggestionRadio.isChecked()) {
                        suggestionFromUser = "Suggestion";
                    }
                    String description = binding.description.getText().toString();
                    String revisionDate = NotesHelper.getCurrentDateTime();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(suggestionFromUser, description);
                    map.put("Date", revisionDate);
                    // The email is stored only for error reports, which is the same case in which
                    // the check above required a valid one.
                    if (errorIsSelected) {
                        map.put("Email", binding.email.getText().toString());
                    }
                    // The add is asynchronous, so the progress dialog is still showing when
                    // whichever listener fires runs.
                    db.collection("Users").add(map).addOnSuccessListener(new SuggestionSuccessListener(this, progressDialog, errorIsSelected)).addOnFailureListener(new SuggestionFailureListener(progressDialog));
                }
            } else {
                NotesHelper.toast("Internet connection required!");
            }
        });
        NotesHelper.setTitle("Suggestion");
        return binding.getRoot();
    }

}
