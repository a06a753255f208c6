/*
 * Shows the notes whose locked flag is set, and when the "pin_set" preference is on, shows them
 * only after a PIN or biometric check. onCreateView inflates the layout once; with a PIN set it
 * opens a lock dialog, and a correct PIN or successful biometric prompt dismisses it and starts
 * observing the private note list, which rebuilds the RecyclerView on each change. Typing in the
 * search box is debounced through a Handler, and the static helpers expose search state and
 * filtering to other classes. The alertDialog field is assigned by both the lock popup and the
 * sort dialog, so it refers to whichever was created last. Tapping a note's lock icon clears its
 * locked flag on the disk executor, and the observer then drops it from the list.
 */
package com.ixlalin.notepad.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlalin.notepad.NoteClickListener;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.adapter.MyNotesAdapter;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentPrivateNotesBinding;
import com.ixlalin.notepad.db.AppExecutors;
import com.ixlalin.notepad.db.NotesDb;
import com.ixlalin.notepad.model.Notes;

import notepad.listeners.NoteMenuItemClickListener;
import notepad.listeners.PrivateNotesQueryRunnable;
import app.util.text.input.TextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Serves as both the note click listener and the lock click listener handed to MyNotesAdapter in
 * setUpRecyclerView.
 */
public class PrivateNotesFragment extends Fragment implements
        NoteClickListener, MyNotesAdapter.LockClickListener {

    public FragmentPrivateNotesBinding binding;
    /**
     * Read from NotesHelper's shared instance; the keys used here are "pin_set", "fingerprint_set"
     * and "PIN".
     */
    public SharedPreferences preferences;
    private NotesDb notesDb;
    /**
     * Replaced wholesale on each observer emission; adapter positions from click callbacks are
     * used as indexes into it.
     */
    private List<Notes> privateNoteList = new ArrayList<>();
    private MyNotesAdapter notesAdapter;
    private AlertDialog alertDialog;
    /**
     * Last non-empty text typed; onQueryTextSubmit filters with this value, not with the submitted
     * string.
     */
    private String mQueryString;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * posted searches run there.
     */
    private Handler mHandler = new Handler();
    /**
     * True from the first non-empty keystroke or filter until the query is emptied again.
     */
    private boolean isSearching = false;

    //fingerprint
    private BiometricPrompt biometricPrompt;
    /**
     * promptInfo and executor are only built in setupFingerprint, which runs only when fingerprint
     * unlock is enabled.
     */
    private BiometricPrompt.PromptInfo promptInfo;
    private Executor executor;

    public PrivateNotesFragment() {
        //Empty constructor
    }

    /**
     * Called only after unlocking. The observer fires again on every change to the private set, so
     * emptying it (e.g. unlocking the last note) switches to the empty layout and hides sort and
     * search. It is tied to this fragment, so it ends when the fragment is gone.
     */
    private void getPrivateNotes() {
        notesDb.notesDao().getPrivateNoteList().observe(this, list -> {
            privateNoteList = list;
            if (privateNoteList.isEmpty()) {
                binding.rvList.setVisibility(View.GONE);
                binding.sortSearchLayout.setVisibility(View.GONE);
                binding.noNoteLayout.setVisibility(View.VISIBLE);
            } else {
                binding.sortSearchLayout.setVisibility(View.VISIBLE);
                binding.noNoteLayout.setVisibility(View.GONE);
                binding.rvList.setVisibility(View.VISIBLE);
                // Rerun on every emission, so each change builds a new adapter sorted by
                // modification date, replacing any earlier sort choice or active filter.
                setUpRecyclerView();
            }
        });
    }

    private void goTo(Fragment fragment) {
        // Passes MyNotesFragment's class name, taken from a throwaway instance, together with the
        // target fragment to NotesHelper.goToFragment.
        NotesHelper.goToFragment(MyNotesFragment.newInstance().getClass().getName(), fragment);
    }

    public static PrivateNotesFragment newInstance() {
        return new PrivateNotesFragment();
    }

    private SearchView.OnQueryTextListener search() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering the search upon submit
                showFilteredList(mQueryString);
                // Returning false lets the SearchView carry on with its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query, such as after the clear button, restores the full list instead
                // of filtering with "".
                if (newText.equals("")) {
                    stopSearching();
                    return false;
                } else {
                    isSearching = true;
                    mQueryString = newText;
                    //Updating search with every typed character, but with slight delay each time
                    if (mHandler != null) {
                        // Dropping pending callbacks means only the last keystroke within 300 ms
                        // posts a search; typing "a" then "b" quickly yields one run for "ab".
                        mHandler.removeCallbacksAndMessages(null);
                    } else {
                        mHandler = new Handler();
                    }
                    mHandler.postDelayed(new PrivateNotesQueryRunnable(PrivateNotesFragment.this),
                            300);
                }
                // True marks the text change as handled by this listener.
                return true;
            }
        };
    }

    /**
     * Stamps each note with its index in the full list, so notes shown in a filtered list still
     * carry their full-list index; with [A, B, C] and only C matching, C keeps position 2.
     */
    private void setPositions() {
        for (int i = 0; i < privateNoteList.size(); i++) {
            privateNoteList.get(i).setPosition(i);
        }
    }

    private void setUpRecyclerView() {
        RecyclerView rvList = binding.rvList;
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sorting happens in place on privateNoteList before the adapter is built.
        NotesHelper.sortListModificationDate(privateNoteList);
        notesAdapter = new MyNotesAdapter(privateNoteList, this, false, this,true);
        rvList.setAdapter(notesAdapter);
    }

    /**
     * Builds a prompt whose callbacks run on the main thread; success dismisses alertDialog, which
     * at that moment is the lock popup because showLockPopup assigns it before calling this, then
     * starts loading notes.
     */
    private void setupFingerprint() {

        executor = ContextCompat.getMainExecutor(NotesHelper.getContext());

        biometricPrompt = new BiometricPrompt(getActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A failed attempt only toasts, so the prompt stays up for another try.
                NotesHelper.toast("Authentication failed");
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                NotesHelper.toast("Authentication succeeded!");
                alertDialog.dismiss();
                getPrivateNotes();
            }
        });

        // The negative button ends the prompt through onAuthenticationError, which does nothing
        // more here, so the lock dialog stays open for PIN entry.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric Login")
                .setSubtitle("Log in using your biometric credential")
                .setNegativeButtonText("Use PIN instead")
                .build();

    }

    /**
     * Case-insensitive substring match on titles, so "shop" matches "Shopping list"; notes with a
     * null title never match.
     */
    private void showFilteredList(String filterString) {
        isSearching = true;
        ArrayList<Notes> filteredList = new ArrayList<>();
        setPositions();
        try {
            for (Notes singleNote : privateNoteList) {
                if (singleNote.getTitle() != null) {
                    if (singleNote.getTitle().toLowerCase().contains(filterString.toLowerCase())) {
                        filteredList.add(singleNote);
                    }
                }
            }
            // Only the adapter's list is replaced, leaving privateNoteList whole so stopSearching
            // can restore it.
            notesAdapter.notesList = filteredList;
            notesAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception, for example when no adapter exists yet because the notes are still
            // locked, is recorded in Crashlytics and the shown list is left as it was.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.getMessage();
        }
    }

    private void showLockPopup(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        View dialogView = NotesHelper.getContext().getLayoutInflater().inflate(R.layout.private_folder_popup_layout, null);
        builder.setView(dialogView);
        // Not cancelable, so back presses and outside taps cannot dismiss it; only a correct PIN,
        // a biometric success or the cancel text close it.
        builder.setCancelable(false);

        Button enterBtn = dialogView.findViewById(R.id.enter_btn);
        EditText pinEntered = dialogView.findViewById(R.id.input_pin);
        ImageView fingerPrintBtn = dialogView.findViewById(R.id.fingerprint_lock);
        TextView cancelTxt = dialogView.findViewById(R.id.cancelBtn);
        alertDialog = builder.create();

        // The fingerprint button is shown, and the prompt built, only when "fingerprint_set" is
        // on; otherwise the button is gone and cannot be tapped.
        if (preferences.getBoolean("fingerprint_set", false)) {
            setupFingerprint();
            fingerPrintBtn.setVisibility(View.VISIBLE);
        } else {
            fingerPrintBtn.setVisibility(View.GONE);
        }

        fingerPrintBtn.setOnClickListener(v -> biometricPrompt.authenticate(promptInfo));

        cancelTxt.setOnClickListener(view -> {
            alertDialog.dismiss();
            if (getActivity() != null) {
                // Cancelling leaves the screen through the activity's back press, so the locked
                // notes are never loaded.
                getActivity().onBackPressed();
            }
        });

        // Read once when the popup is built; falls back to 1 when no "PIN" is stored.
        int realPin = preferences.getInt("PIN", 1);
        enterBtn.setOnClickListener(view -> {
            // An empty field is ignored; the input is compared as an integer, so "0042" matches a
            // stored PIN of 42.
            if (!TextHelper.isEmpty(pinEntered)) {
                if (Integer.parseInt(pinEntered.getText().toString()) == realPin) {
                    alertDialog.dismiss();
                    getPrivateNotes();
                } else {
                    // A wrong PIN clears the field and leaves the dialog open.
                    pinEntered.setText("");
                    NotesHelper.toast("Wrong PIN entered, Please try again");
                }
            }
        });

        alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        alertDialog.show();
        // The width is set after show() on a copy of the window's current attributes, then written
        // back; on a 1080 px wide screen it becomes 918 px.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (alertDialog.getWindow() != null) {
            lp.copyFrom(alertDialog.getWindow().getAttributes());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            lp.width = (int) (metrics.widthPixels * 0.85f);
            alertDialog.getWindow().setAttributes(lp);
        }

    }

    /**
     * These static helpers let other classes read the search state and query and run a filter on a
     * given fragment.
     */
    public static boolean isSearching(PrivateNotesFragment fragment) {
        return fragment.isSearching;
    }

    public static String getQueryString(PrivateNotesFragment fragment) {
        return fragment.mQueryString;
    }

    public static void filterList(PrivateNotesFragment fragment, String query) {
        fragment.showFilteredList(query);
    }

    private void stopSearching() {
        binding.searchView.clearFocus();
        isSearching = false;
        // The null check covers a search cleared before any unlock built an adapter.
        if (notesAdapter != null) {
            notesAdapter.notesList = privateNoteList;
            notesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding outlives view recreation, so inflation, preference and database setup and
        // the lock popup run only on the first onCreateView.
        if (binding == null) {
            // Inflate the layout for this fragment
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_private_notes,
                    container, false);
            preferences = NotesHelper.getSharedPrefInstance();
            notesDb = NotesDb.getInstance(getActivity());

            // Without a PIN the enable-applock layout is shown and notes are never loaded.
            if (preferences.getBoolean("pin_set", false)) {
                binding.enableApplockLayout.setVisibility(View.GONE);
                showLockPopup(container.getContext());
            } else {
                binding.enableApplockLayout.setVisibility(View.VISIBLE);
            }
        }

        NotesHelper.hideKeyboard(binding.getRoot());
        NotesHelper.setTitle("Private Folder");

        binding.searchView.clearFocus();
        // Kept unfocusable so the search box does not take focus when the screen opens.
        binding.searchView.setFocusable(false);
        binding.searchView.setOnQueryTextListener(search());

        // search_src_text is the SearchView's inner text field; the asset font is applied to it on
        // every view creation.
        TextView searchTextView = binding.searchView.findViewById(R.id.search_src_text);

        Typeface myCustomFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/aroboto_regular.ttf");
        searchTextView.setTypeface(myCustomFont);
        // Hands this fragment to the layout's binding variable so binding expressions can call its
        // public methods.
        binding.setF(this);
        return binding.getRoot();
    }

    @Override
    public void onItemClick(int position) {
        // Opens the NewNote screen for the note at that index in privateNoteList.
        goTo(NewNote.newInstance(privateNoteList.get(position)));
    }

    @Override
    public void onEditMode(int position, boolean selected) {

    }

    @Override
    public void onFavourite(int position, String fromLocked) {

    }

    @Override
    public void onLockClick(int position) {
        // The note is looked up here and the database write runs off the main thread. Clearing
        // the locked flag and bumping the modification date makes the observer drop the note.
        Notes updatedNote = privateNoteList.get(position);
        AppExecutors.getInstance().diskIO().execute(() -> {
            int noteID = updatedNote.getId();
            updatedNote.setId(noteID);
            updatedNote.setLocked(false);
            updatedNote.setModificationDate(NotesHelper.getCurrentDateTime());
            notesDb.notesDao().updateNote(updatedNote);
            NotesHelper.snack(updatedNote.getTitle() + " moved to main folder");
        });
    }

    @Override
    public void onLongItemClick(int position, View viewClicked) {
        Notes menuNote = privateNoteList.get(position);
        PopupMenu popup = new PopupMenu(NotesHelper.getContext(), viewClicked);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_list, popup.getMenu());
        popup.getMenu().findItem(R.id.option_del).setVisible(false);
        popup.setOnMenuItemClickListener(new NoteMenuItemClickListener(menuNote));
        popup.show();
    }

    //    Sort Click Listener
    private View.OnClickListener sortClick = new View.OnClickListener() {
        @Override
        public void onClick(View btn) {
            switch (btn.getId()) {
                case R.id.modification:
                    NotesHelper.sortListModificationDate(privateNoteList, notesAdapter);
                    alertDialog.dismiss();
                    break;
                case R.id.creation:
                    NotesHelper.sortListCreationDate(privateNoteList, notesAdapter);
                    alertDialog.dismiss();
                    break;
                case R.id.aToz:
                    NotesHelper.sortListAToZ(privateNoteList, notesAdapter);
                    alertDialog.dismiss();
                    break;
                case R.id.zToa:
                    NotesHelper.sortListZToA(privateNoteList, notesAdapter);
                    alertDialog.dismiss();
                    break;
            }
            // Positions stamped by an earlier search must follow the new order.
            setPositions();

        }
    };

    //    Function running on sort click
    public void showSortDialog(@Nullable View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.sorting_layout, null);
        builder.setView(dialogView);

        Button modificationBtn = dialogView.findViewById(R.id.modification);
        Button creationBtn = dialogView.findViewById(R.id.creation);
        Button atozBtn = dialogView.findViewById(R.id.aToz);
        Button ztoaBtn = dialogView.findViewById(R.id.zToa);

        modificationBtn.setOnClickListener(sortClick);
        creationBtn.setOnClickListener(sortClick);
        atozBtn.setOnClickListener(sortClick);
        ztoaBtn.setOnClickListener(sortClick);

        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        alertDialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (alertDialog.getWindow() != null) {
            lp.copyFrom(alertDialog.getWindow().getAttributes());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            lp.width = (int) (metrics.widthPixels * 0.75f);
            alertDialog.getWindow().setAttributes(lp);
        }
    }

}
