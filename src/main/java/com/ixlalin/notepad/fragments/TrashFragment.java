/*
 * Shows the notes in the trash and lets the user restore or permanently delete them, either all at
 * once or by selection. A database observer refills notesList and rebuilds the adapter on each
 * change. The Edit menu item toggles edit mode, in which checked rows arrive at onEditMode and
 * keep selectedCount current. A confirmation dialog then gathers the chosen ids into selectedIds
 * and queues a runnable carrying this fragment on the disk executor, after which edit mode is
 * left. Search filters titles after a 300 ms pause in typing, and the sort dialog reorders
 * notesList through NotesHelper.
 */
package com.ixlalin.notepad.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlalin.notepad.NoteClickListener;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.adapter.TrashAdapter;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentTrashBinding;
import com.ixlalin.notepad.db.AppExecutors;
import com.ixlalin.notepad.db.NotesDb;
import notepad.listeners.TrashDeleteAllRunnable;
import notepad.listeners.TrashDismissClickListener;
import notepad.listeners.TrashQueryRunnable;
import notepad.listeners.TrashRestoreRunnable;
import com.ixlalin.notepad.model.Notes;

import java.util.ArrayList;
import java.util.List;

public class TrashFragment extends Fragment implements NoteClickListener {

    public FragmentTrashBinding binding;
    /**
     * Holds whichever dialog was shown last, confirmation or sort. The confirm and sort handlers
     * dismiss through this field.
     */
    public AlertDialog dialog;
    public NotesDb notesDb;
    private MenuItem cancelN;
    private MenuItem editNote;
    public TrashAdapter adapter;
    public Button modificationButton, creationButton, zToAButton, aToZButton;
    public RecyclerView recyclerView;
    private Menu menu;
    private LinearLayoutManager layoutManager;
    /**
     * Latest non-empty search text. It is read back through getQueryString and used by
     * onQueryTextSubmit.
     */
    private String mQueryString;
    private int ID_E_NOTE = 1113, ID_C_NOTE = 1113;
    public String editLabel = "Edit", cancelLabel = "Cancel";
    /**
     * Number of checked notes in edit mode. Zero means delete and restore apply to every note in
     * the trash.
     */
    public int selectedCount = 0;
    /**
     * Replaced by each database emission and sorted by trash date when the adapter is built.
     * Filtering, sorting and id collection all read this list.
     */
    public List<Notes> notesList = new ArrayList<>();
    /**
     * Posts the delayed search, so each keystroke can cancel the one still pending.
     */
    private Handler mHandler = new Handler();
    /**
     * Observes trashed notes with the helper's context as lifecycle owner. An empty list hides
     * search, sort and the list, shows the empty message and hides the Edit item; a non-empty list
     * does the reverse and rebuilds the adapter. A null emission is stored but changes no view.
     */
    private void getTrashList() {
        notesDb.notesDao().getAllNotes(true).observe(NotesHelper.getContext(), notes -> {
            notesList = notes;
            if (notes != null) {
                if (notes.isEmpty()) {
                    binding.sortSearchLayout.setVisibility(View.GONE);
                    binding.noNote.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                    if (editNote != null) {
                        editNote.setVisible(false);
                    }
                } else {
                    binding.sortSearchLayout.setVisibility(View.VISIBLE);
                    binding.noNote.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                    if (editNote != null) {
                        editNote.setVisible(true);
                    }
                    setUpRecyclerView();
                }
            }
        });
    }

    public static TrashFragment newInstance() {
        return new TrashFragment();
    }

    /**
     * True from the first typed character until the query is cleared.
     */
    public boolean searching = false;
    public List<Notes> filteredList = null;
    public List<Integer> selectedIds = new ArrayList<>();

    /**
     * Stamps each note with its index in notesList, so a note shown in filteredList still carries
     * its place in the full list.
     */
    private void setPositions() {
        for (int i = 0; i < notesList.size(); i++) {
            notesList.get(i).setPosition(i);
        }
    }

    /**
     * Runs on every non-empty emission, so each change builds a fresh layout manager and adapter
     * over the newly sorted list.
     */
    private void setUpRecyclerView() {
        recyclerView = binding.rvList;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        NotesHelper.sortListTrashDate(notesList);
        adapter = new TrashAdapter(notesList, this, getActivity());
        recyclerView.setAdapter(adapter);
    }

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    public void deleteButton(@Nullable View v) {
        showConfirmationDialog("Delete");
    }

    /**
     * With selectedCount at 0 every note's id is queued, otherwise only checked notes. Ids go into
     * a fresh selectedIds, which the runnable receives through this fragment.
     */
    private void deleteLogic() {
        selectedIds = new ArrayList<>();
        for (int i = 0; i < notesList.size(); i++) {
            if (selectedCount == 0) {
                selectedIds.add(notesList.get(i).getId());
            } else if (notesList.get(i).isChecked()) {
                selectedIds.add(notesList.get(i).getId());
            }
        }
        // The runnable is only queued here, so updateStatuses leaves edit mode at once while the
        // disk work may still be running.
        AppExecutors.getInstance().diskIO().execute(new TrashDeleteAllRunnable(this));
        updateStatuses();
    }

    public void restoreButton(@Nullable View v) {
        showConfirmationDialog("Restore");
    }

    /**
     * Collects ids the same way as deleteLogic but queues the restore runnable, so with
     * selectedCount at 0 every trashed note is restored.
     */
    private void restoreLogic() {
        selectedIds = new ArrayList<>();
        for (int i = 0; i < notesList.size(); i++) {
            if (selectedCount == 0) {
                selectedIds.add(notesList.get(i).getId());
            } else if (notesList.get(i).isChecked()) {
                selectedIds.add(notesList.get(i).getId());
            }
        }
        AppExecutors.getInstance().diskIO().execute(new TrashRestoreRunnable(this));
       updateStatuses();
    }
    /**
     * Builds the title and body from the action word and selectedCount. For Delete with three
     * checked notes it reads "Delete 3 notes?" and "3 notes will be permanently deleted."
     * Confirming runs the matching logic and dismisses the dialog, and cancel goes to the dismiss
     * listener.
     */
    private void showConfirmationDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.custom_dialogue_d_r, null);
        builder.setView(dialogLayout);
        TextView titleTextView = dialogLayout.findViewById(R.id.title);
        TextView contentTextView = dialogLayout.findViewById(R.id.content);
        TextView confirmTextView = dialogLayout.findViewById(R.id.delete);
        TextView cancelTextView = dialogLayout.findViewById(R.id.cancel);
        if (selectedCount == 0) {
            titleTextView.setText(title.concat(" all notes?"));
        } else if (selectedCount == 1) {
            titleTextView.setText(title.concat(" ").concat(String.valueOf(selectedCount).concat(" note?")));
        } else {
            titleTextView.setText(title.concat(" ").concat(String.valueOf(selectedCount).concat(" notes?")));
        }
        confirmTextView.setText(title);
        if (title.equals("Delete")) {
            if (selectedCount == 0) {
                contentTextView.setText("All notes will be permanently deleted.");
            } else if (selectedCount == 1) {
                contentTextView.setText(String.valueOf(selectedCount).concat(" note will be permanently deleted."));
            } else {
                contentTextView.setText(String.valueOf(selectedCount).concat(" notes will be permanently deleted."));
            }
        } else {
            if (selectedCount == 0) {
                contentTextView.setText("All notes will be restored.");
            } else if (selectedCount == 1) {
                contentTextView.setText(String.valueOf(selectedCount).concat(" note will be restored."));
            } else {
                contentTextView.setText(String.valueOf(selectedCount).concat(" notes will be restored."));
            }
        }
        dialog = builder.create();
        cancelTextView.setOnClickListener(new TrashDismissClickListener(this));
        confirmTextView.setOnClickListener(view -> {
            if (title.equals("Delete")) {
                deleteLogic();
            } else {
                restoreLogic();
            }
            dialog.dismiss();
        });
        Window window = dialog.getWindow();
        // The transparent window background lets the custom layout draw its own background.
        window.setBackgroundDrawableResource(R.color.colorTransparent);
        dialog.show();
        // Now adjust dialog to bottom
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }
    /**
     * Fragments get no framework back callback, so this runs only when other code calls it, and it
     * leaves edit mode.
     */
    public void onBackPressed() {
        updateStatuses();
    }

    /**
     * Leaves edit mode: switches the adapter's edit view off, hides the action bar, restores the
     * title and the item's Edit label, and stores IsInEditMode as false. It needs preferences from
     * onCreateView, an adapter built for a non-empty list and the menu kept by
     * onPrepareOptionsMenu.
     */
    private void updateStatuses() {
        preferencesEditor = preferences.edit();
        adapter.setVisible(false);
        binding.delResLayout.setVisibility(View.GONE);
        binding.viewLine.setVisibility(View.GONE);
        NotesHelper.setTitle("Trash");
        menu.findItem(ID_E_NOTE).setTitle("Edit");
        preferencesEditor.putBoolean("IsInEditMode", false);
        preferencesEditor.apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is never called and the Edit item is never added.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is retained, so inflation, the database handle and the observer are set up
        // only once per fragment instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trash, container, false);
            notesDb = NotesDb.getInstance(getActivity());
            /* Note List */
            getTrashList();
        }
        // Unlike the block above, this runs on every view creation, so the search listener and
        // font are attached again to the retained binding.
        preferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        NotesHelper.setTitle("Trash");
        binding.searchView.clearFocus();
        binding.searchView.setFocusable(false);
        binding.searchView.setOnQueryTextListener(search());
        binding.setF(this);
        TextView searchText = binding.searchView.findViewById(R.id.search_src_text);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/aroboto_regular.ttf");
        searchText.setTypeface(tf);
        return binding.getRoot();
    }

    @Override
    public void onEditMode(int position, boolean isSelect) {
        if (isSelect) {
            notesList.get(position).setChecked(true);
        } else {
            notesList.get(position).setChecked(false);
        }
        if (notesList.get(position).isChecked()) {
            selectedCount += 1;
        } else if (selectedCount != 0) {
            selectedCount -= 1;
        }
        if (selectedCount == 0) {
            NotesHelper.setTitle("Select Note(s)");
            binding.deleteAll.setText("Delete All");
            binding.restoreAll.setText("Restore All");
        } else if (selectedCount == 1) {
            NotesHelper.setTitle(selectedCount + " ".concat("note selected"));
            binding.deleteAll.setText("Delete");
            binding.restoreAll.setText("Restore");
        } else {
            NotesHelper.setTitle(selectedCount + " ".concat("selected"));
            binding.deleteAll.setText("Delete");
            binding.restoreAll.setText("Restore");
        }
    }

    @Override
    public void onFavourite(int position, String favourite) {
        //Do nothing here
    }

    @Override
    public void onItemClick(int position) {
        //Do nothing on click
    }

    @Override
    public void onLongItemClick(int position, View view) {
        //Do nothing on long click event
    }

    /**
     * Every menu selection resets the buttons to their All labels. When the item's title is the
     * edit label, edit mode starts with selectedCount at 0; any other title ends it. Both branches
     * store IsInEditMode in the mypref preferences and switch the adapter's edit view.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        binding.deleteAll.setText("Delete All");
        binding.restoreAll.setText("Restore All");
        preferencesEditor = preferences.edit();
        if (item.getTitle() == editLabel) {
            item.setTitle(cancelLabel);
            binding.delResLayout.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
            NotesHelper.setTitle("Select Note(s)");
            preferencesEditor.putBoolean("IsInEditMode", true);
            preferencesEditor.apply();
            adapter.setVisible(true);
            selectedCount = 0;
        } else {
            item.setTitle(editLabel);
            binding.delResLayout.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
            NotesHelper.setTitle("Trash");
            preferencesEditor.putBoolean("IsInEditMode", false);
            preferencesEditor.apply();
            adapter.setVisible(false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        super.onPrepareOptionsMenu(menu);

        // The menu can be prepared repeatedly, and the id check stops a duplicate item being
        // added. The item shows only while the list is non-empty, and getTrashList keeps it so.
        if (menu.findItem(ID_E_NOTE) == null) {
            editNote = menu.add(Menu.NONE, ID_E_NOTE, Menu.FIRST, editLabel);
            editNote.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            editNote.setVisible(!notesList.isEmpty());
        }
    }

    /**
     * Opens the sort choices. All four buttons share sortClickListener, and the dialog field lets
     * that listener dismiss the dialog.
     */
    public void showSortDialog(@Nullable View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogLayout = getActivity().getLayoutInflater().inflate(R.layout.sorting_layout, null);
        builder.setView(dialogLayout);
        modificationButton = dialogLayout.findViewById(R.id.modification);
        creationButton = dialogLayout.findViewById(R.id.creation);
        aToZButton = dialogLayout.findViewById(R.id.aToz);
        zToAButton = dialogLayout.findViewById(R.id.zToa);
        modificationButton.setOnClickListener(sortClickListener);
        creationButton.setOnClickListener(sortClickListener);
        aToZButton.setOnClickListener(sortClickListener);
        zToAButton.setOnClickListener(sortClickListener);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        dialog.show();
        // getting dimensions of the window to make adjustments
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            lp.copyFrom(dialog.getWindow().getAttributes());
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            // The width is three quarters of the screen, for example 810 px on a 1080 px display.
            lp.width = (int) (displaymetrics.widthPixels * 0.75f);
            dialog.getWindow().setAttributes(lp);
        }
    }

    public View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each case sorts notesList through NotesHelper, which also receives the adapter, and
            // then dismisses the dialog. An unmatched id sorts nothing but still restamps
            // positions.
            switch (view.getId()) {
                case R.id.modification:
                    NotesHelper.sortListModificationDate(notesList, adapter);
                    dialog.dismiss();
                    break;
                case R.id.creation:
                    NotesHelper.sortListCreationDate(notesList, adapter);
                    dialog.dismiss();
                    break;
                case R.id.aToz:
                    NotesHelper.sortListAToZ(notesList, adapter);
                    dialog.dismiss();
                    break;
                case R.id.zToa:
                    NotesHelper.sortListZToA(notesList, adapter);
                    dialog.dismiss();
                    break;
            }
            // Positions stamped by an earlier search must follow the new order.
            setPositions();
        }
    };
    /**
     * Each text change cancels pending callbacks and posts TrashQueryRunnable 300 ms later, so
     * typing "rec" quickly filters once. Clearing the text stops searching at once and restores
     * the full list.
     */
    private SearchView.OnQueryTextListener search() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filters by the last text stored by onQueryTextChange rather than by the
                // submitted string.
                showFilteredList(mQueryString);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equals("")) {
                    stopSearching();
                    return false;
                } else {
                    searching = true;
                    mQueryString = newText;
                    if (mHandler != null) {
                        // Passing null removes every callback and message pending on this handler,
                        // not only the previous query.
                        mHandler.removeCallbacksAndMessages(null);
                    } else {
                        mHandler = new Handler();
                    }
                    mHandler.postDelayed(new TrashQueryRunnable(TrashFragment.this), 300);
                }
                return true;
            }
        };
    }

    /**
     * Keeps notes whose title contains the query, ignoring case and skipping untitled notes; for
     * example, "shop" matches "Shopping list". Positions are stamped first, so shown notes keep
     * their full-list index. Any exception in the loop is recorded, and the partly built list is
     * still handed to the adapter.
     */
    private void showFilteredList(String query) {
        searching = true;
        filteredList = new ArrayList<>();
        setPositions();
        try {
            for (Notes notes : notesList) {
                if (notes.getTitle() != null) {
                    if (notes.getTitle().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(notes);
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.getMessage();
        }
        adapter.notesList = filteredList;
        adapter.notifyDataSetChanged();
    }

    /**
     * Static accessors let other classes read the private query and run the private filter on a
     * given fragment.
     */
    public static String getQueryString(TrashFragment fragment) {
        return fragment.mQueryString;
    }

    public static void applyFilter(TrashFragment fragment, String query) {
        fragment.showFilteredList(query);
    }

    /**
     * Clears focus and points the adapter back at the full notesList. A missing adapter raises a
     * NullPointerException, which is recorded instead of crashing.
     */
    private void stopSearching() {
        binding.searchView.clearFocus();
        searching = false;
        try {
            if (adapter.notesList != null) {
                if (notesList != null) {
                    adapter.notesList = notesList;
                }
            }
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
