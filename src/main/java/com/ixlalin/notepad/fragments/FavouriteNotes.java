/*
 * Shows the favourite notes in a RecyclerView, fed by a LiveData list that the notes DAO returns,
 * with search, sort, swipe-to-trash and a long-press menu. favouriteList holds the full list from
 * the last emission. The adapter's notesList points either at that list or, while searching, at a
 * filtered copy. Trash, undo, lock and unfavourite actions change the Notes object, then write it
 * with updateNote on the disk-IO executor. Each later non-empty emission rebuilds the adapter.
 * Typing in the search field is debounced through mHandler, and the static accessors expose the
 * private search state and filter to other classes.
 */
package com.ixlalin.notepad.fragments;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlalin.notepad.NoteClickListener;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.RecyclerItemTouchHelper;
import com.ixlalin.notepad.adapter.MyNotesAdapter;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentFavouriteNotesBinding;
import com.ixlalin.notepad.db.AppExecutors;
import com.ixlalin.notepad.db.NotesDb;
import com.ixlalin.notepad.model.Notes;
import com.shashank.sony.fancytoastlib.FancyToast;

import notepad.listeners.FavouriteNotesMenuListener;
import notepad.listeners.FavouriteNotesQueryRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FavouriteNotes extends Fragment implements MyNotesAdapter.LockClickListener, NoteClickListener,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Kept across view recreations and inflated only when null, so returning to this fragment
     * reuses the same views.
     */
    private FragmentFavouriteNotesBinding binding;
    private MyNotesAdapter notesAdapter;
    /**
     * Full list from the latest emission. Row callbacks such as onItemClick, onLockClick and
     * onLongItemClick index straight into it.
     */
    private List<Notes> favouriteList = new ArrayList<>();
    private NotesDb notesDb;
    /**
     * Debounce handler. Each keystroke clears its pending query runnables before posting a new
     * one.
     */
    private Handler mHandler = new Handler();
    /**
     * Last non-empty query text. onQueryTextSubmit filters with this value, not with the submitted
     * string.
     */
    private String mQueryString;
    /**
     * Set on the first non-empty keystroke or filter, and cleared when the query text becomes
     * empty.
     */
    private boolean isSearching = false;
    /**
     * The sort dialog currently open, which sortClick dismisses after sorting.
     */
    private AlertDialog alertDialog;

    public FavouriteNotes() {
        // Required empty public constructor
    }

    public static FavouriteNotes newInstance() {
        return new FavouriteNotes();
    }

    /**
     * Passes MyNotesFragment's class name, read from a fresh instance, together with the target
     * fragment to NotesHelper.goToFragment.
     */
    private void goTo(Fragment fragment) {
        NotesHelper.goToFragment(MyNotesFragment.newInstance().getClass().getName(), fragment);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Creating the binding only once means a view rebuilt from the back stack gets the same
        // inflated layout back.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_notes, container, false);
        }
        NotesHelper.hideKeyboard(binding.getRoot());
        NotesHelper.setTitle("Favorites");

        // The search field starts unfocused and not focusable, so entering the screen does not
        // raise the keyboard.
        binding.searchView.clearFocus();
        binding.searchView.setFocusable(false);
        binding.searchView.setOnQueryTextListener(search());
        notesDb = NotesDb.getInstance(getActivity());

        // Must run after notesDb is assigned, because the query goes through it.
        getFavouriteNotes();
        // Apply the custom font to the search field text.
        TextView searchText = binding.searchView.findViewById(R.id.search_src_text);
        Typeface myTypeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/aroboto_regular.ttf");
        searchText.setTypeface(myTypeFace);

        binding.setF(this);


        return binding.getRoot();
    }

    private void getFavouriteNotes() {
        // Each emission replaces favouriteList with the DAO's list. An empty result hides the list
        // and the search/sort bar and shows the empty-state view. The observer lives as long as
        // this view, so a view created again from the back stack holds just its own.
        notesDb.notesDao().getFavouriteNoteList().observe(getViewLifecycleOwner(), new Observer<List<Notes>>() {
            @Override
            public void onChanged(List<Notes> notes) {
                // The observed list object itself becomes favouriteList, so later removals and
                // sorts act on that same list.
                favouriteList = notes;

                if (favouriteList.isEmpty()) {
                    binding.rvList.setVisibility(View.GONE);
                    binding.sortSearchLayout.setVisibility(View.GONE);
                    binding.noNote.setVisibility(View.VISIBLE);
                } else {
                    binding.sortSearchLayout.setVisibility(View.VISIBLE);
                    binding.noNote.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                    // Each non-empty emission builds a new adapter over the full list, sorted by
                    // modification date.
                    setUpRecyclerView();
                }

            }
        });
    }

    /**
     * Opens an empty NewNote editor through goTo. The view argument is not read, so null is
     * accepted.
     */
    public void createNewNote(@Nullable View v) {
        goTo(NewNote.newInstance());
    }

    private SearchView.OnQueryTextListener search() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets the SearchView carry out its default submit action.
                showFilteredList(mQueryString);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the text ends the search and points the adapter back at the full list.
                if (s.equals("")) {
                    stopSearching();
                    return false;
                }
                isSearching = true;
                mQueryString = s;
                // Dropping pending runnables means only the last keystroke in a burst filters. For
                // example, if "a" and then "ab" are typed 100 ms apart, the "a" run is removed and
                // a single filter runs 300 ms after "b".
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                } else {
                    mHandler = new Handler();
                }
                //adding a long delay to avoid generating multiple queries with every letter user types
                mHandler.postDelayed(new FavouriteNotesQueryRunnable(FavouriteNotes.this), 300);

                // True reports the change as handled by this listener.
                return true;
            }
        };
    }

    /**
     * Stores each note's index in favouriteList in its position field. For example, the third note
     * gets 2.
     */
    private void setPositions() {
        for (int i = 0; i < favouriteList.size(); i++) {
            favouriteList.get(i).setPosition(i);
        }
    }

    private void setUpRecyclerView() {

        final RecyclerView rvList = binding.rvList;
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Orders favouriteList by modification date before the new adapter wraps it.
        NotesHelper.sortListModificationDate(favouriteList);
        notesAdapter = new MyNotesAdapter(favouriteList, this, false, this);
        rvList.setAdapter(notesAdapter);

        // adding item touch helper
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        // A new ItemTouchHelper is attached to the RecyclerView each time the adapter is rebuilt.
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvList);

    }

    /**
     * Handles the popup choice by item id. Copy puts the title as the clip label and the content
     * as the clip text. Share falls back to the title as the body. Delete removes the row at once,
     * moves the note to the trash on the disk thread and offers an undo. The method always returns
     * false.
     */
    public boolean handleMenuItem(final Notes notes, final int position, MenuItem item) {
        if (item.getItemId() == R.id.option_copy) {
            ClipboardManager clipboardManager = (ClipboardManager) NotesHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(notes.getTitle(), notes.getContent());
            clipboardManager.setPrimaryClip(clipData);
            NotesHelper.showFancyToast("Copied Success", FancyToast.SUCCESS);

        } else if (item.getItemId() == R.id.option_share) {
            String body = notes.getContent();
            String title = notes.getTitle();
            // An empty body or a body of one space counts as no body, so the title is shared
            // twice.
            if (body.isEmpty() || body.equals(" ")) {
                NotesHelper.shareNote(title, title);
            } else {
                NotesHelper.shareNote(title, body);
            }

        } else if (item.getItemId() == R.id.option_del) {
            final String removedTitle = notes.getTitle();
            // The position indexes favouriteList, the full list.
            favouriteList.remove(position);
            notesAdapter.notifyDataSetChanged();
            AppExecutors.getInstance().diskIO().execute(() -> {
                notes.setInTrash(true);
                notes.setTrashDate(NotesHelper.getCurrentDateTime());
                notesDb.notesDao().updateNote(notes);

            });
            // The same note is passed both as the item to reinsert and as the note to update.
            showDeletedSnackbar(position, notes, removedTitle, notes);
        }
        return false;
    }

    /**
     * Undo puts the note back at its old index and clears only the trash flag on the disk thread.
     * The trash date set earlier stays on the note.
     */
    private void showDeletedSnackbar(final int position, final Notes item, final String title, final Notes notes) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), title + " removed from list!", Snackbar.LENGTH_LONG);
        snackbar.setAction("UNDO", view -> {
            favouriteList.add(position, item);
            notesAdapter.notifyDataSetChanged();
            AppExecutors.getInstance().diskIO().execute(() -> {
                notes.setInTrash(false);
                notesDb.notesDao().updateNote(notes);
            });
        });
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Keeps notes whose title contains the filter, compared in lower case, and skips notes with a
     * null title. For example, "Shop" matches "Weekly shopping". setPositions runs first, so each
     * match keeps its index in the full list.
     */
    private void showFilteredList(String filterString) {

        isSearching = true;
        ArrayList<Notes> tempList = new ArrayList<>();
        setPositions();

        try {
            for (Notes notes : favouriteList) {
                if (notes.getTitle() != null) {

                    if (notes.getTitle().toLowerCase().contains(filterString.toLowerCase())) {
                        tempList.add(notes);
                    }

                }
            }
        } catch (Exception e) {
            // Any exception ends the loop quietly, and the adapter then gets whatever had matched
            // before it.
            e.getMessage();
        }
        // Only the adapter's list is replaced. favouriteList stays complete, so stopSearching can
        // restore it.
        notesAdapter.notesList = tempList;
        notesAdapter.notifyDataSetChanged();
    }

    /**
     * Static accessors give other classes access to the private search flag, the query and the
     * filter.
     */
    public static boolean isSearching(FavouriteNotes fragment) {
        return fragment.isSearching;
    }

    public static String getQueryString(FavouriteNotes fragment) {
        return fragment.mQueryString;
    }

    public static void applyFilter(FavouriteNotes fragment, String query) {
        fragment.showFilteredList(query);
    }

    /**
     * notesAdapter is still null until a non-empty list has arrived, so it is checked before use.
     */
    private void stopSearching() {
        binding.searchView.clearFocus();
        isSearching = false;
        if (notesAdapter != null) {
            notesAdapter.notesList = favouriteList;
            notesAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the dialog from sorting_layout. All four buttons share sortClick.
     */
    public void showSortDialog(@Nullable View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        @SuppressLint("InflateParams") View sortDialogView = inflater.inflate(R.layout.sorting_layout, null);
        builder.setView(sortDialogView);

        Button modifiedBtn = sortDialogView.findViewById(R.id.modification);
        Button creationBtn = sortDialogView.findViewById(R.id.creation);
        Button aToZBtn = sortDialogView.findViewById(R.id.aToz);
        Button zToABtn = sortDialogView.findViewById(R.id.zToa);

        modifiedBtn.setOnClickListener(sortClick);
        creationBtn.setOnClickListener(sortClick);
        aToZBtn.setOnClickListener(sortClick);
        zToABtn.setOnClickListener(sortClick);
        alertDialog = builder.create();

        // The transparent window background leaves only the layout's own drawing visible.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        alertDialog.show();

        // After the dialog is shown, its width is set to 75% of the screen width. For example, a
        // screen 1080 px wide gives 810 px.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (alertDialog.getWindow() != null) {
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int dialogWidth = (int) (displayMetrics.widthPixels * 0.75f);
            layoutParams.width = dialogWidth;
            alertDialog.getWindow().setAttributes(layoutParams);
        }

    }

    /**
     * Each button sorts favouriteList through NotesHelper, which is also given the adapter, and
     * then closes the dialog.
     */
    private View.OnClickListener sortClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.modification:
                    NotesHelper.sortListModificationDate(favouriteList, notesAdapter);
                    alertDialog.dismiss();
                    break;
                case R.id.creation:
                    NotesHelper.sortListCreationDate(favouriteList, notesAdapter);
                    alertDialog.dismiss();
                    break;
                case R.id.aToz:
                    NotesHelper.sortListAToZ(favouriteList, notesAdapter);
                    alertDialog.dismiss();
                    break;
                case R.id.zToa:
                    NotesHelper.sortListZToA(favouriteList, notesAdapter);
                    alertDialog.dismiss();
                    break;
            }
            // Rows act on each note's stored index, so it follows the new order.
            setPositions();
        }
    };

    /**
     * Swiping a row moves its note to the trash on the disk thread and shows a snackbar whose undo
     * reverses this.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, final int position) { //swipe method
        // Only note rows are handled. The row may be a search result, so its note is looked up
        // in favouriteList.
        if (viewHolder instanceof MyNotesAdapter.MyNotesViewHolder) {
            // The swipe position indexes the adapter's current list. indexOf maps the note back to
            // its index in favouriteList, found with equals.
            final int undoIndex = favouriteList.indexOf(notesAdapter.notesList.get(position));
            // get the removed note name to display it in snack bar
            Notes n = favouriteList.get(undoIndex);
            Date currentTime = Calendar.getInstance().getTime();
            // Timestamp in 24-hour form, stored as the trash date.
            final String myDateStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(currentTime);

            String title = n.getTitle();

            // removing the item from recycler view
            favouriteList.remove(undoIndex);
            notesAdapter.notifyDataSetChanged();

            AppExecutors.getInstance().diskIO().execute(() -> {
                n.setInTrash(true);
                n.setTrashDate(myDateStamp);
                notesDb.notesDao().updateNote(n);
            });

            // showing snackbar with Undo option
            Snackbar snackbar = Snackbar.make(binding.getRoot(), title + " removed from list!", Snackbar.LENGTH_LONG);

            snackbar.setAction("UNDO", view -> {
                // put the removed item back into the list
                favouriteList.add(undoIndex, n);
                notesAdapter.notifyDataSetChanged();
                AppExecutors.getInstance().diskIO().execute(() -> {
                    n.setInTrash(false);
                    notesDb.notesDao().updateNote(n);
                });
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();

        }

    }

    @Override
    public void onLongItemClick(int position, View anchor) {
        // Looks the note up in favouriteList by the given position.
        Notes note = favouriteList.get(position);
        PopupMenu popupMenu = new PopupMenu(NotesHelper.getContext(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_list, popupMenu.getMenu());
        // The menu listener gets the note and its position for the chosen action.
        popupMenu.setOnMenuItemClickListener(new FavouriteNotesMenuListener(this, note, position));
        popupMenu.show();
    }

    @Override
    public void onLockClick(int position) {
        // The note is looked up here; the rest runs on the disk thread. It is marked locked and
        // its modification time is stamped before the update.
        Notes notes = favouriteList.get(position);
        AppExecutors.getInstance().diskIO().execute(() -> {
            int myId = notes.getId();
            // Setting the note's own id back leaves it unchanged.
            notes.setId(myId);
            notes.setLocked(true);
            notes.setModificationDate(NotesHelper.getCurrentDateTime());
            notesDb.notesDao().updateNote(notes);
            NotesHelper.snack(notes.getTitle() + " moved to private folder");
        });
    }

    @Override
    public void onItemClick(int position) {
        // Opens the editor with the tapped note.
        goTo(NewNote.newInstance(favouriteList.get(position)));
    }

    /**
     * Clears the favourite flag and stamps the modification time, then writes the note on the disk
     * thread.
     */
    @Override
    public void onFavourite(int position, String from) {
        // The try covers only the lookup and submitting the task. Exceptions thrown inside the
        // runnable occur on the disk thread and are not caught here.
        try {
            Notes notes = favouriteList.get(position);
            AppExecutors.getInstance().diskIO().execute(() -> {
                int myId;
                myId = notes.getId();
                notes.setId(myId);
                notes.setFavourite(false);
                notes.setModificationDate(NotesHelper.getCurrentDateTime());
                notesDb.notesDao().updateNote(notes);
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * Edit mode needs no handling here, so the body is empty.
     */
    @Override
    public void onEditMode(int position, boolean needShow) {

    }
}
