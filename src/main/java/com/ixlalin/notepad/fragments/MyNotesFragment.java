/*
 * Lists the notes returned by the DAO query getAllNotes(false) in a RecyclerView and handles title
 * search, sorting, swipe-to-trash with undo, favourite and lock toggles, and a long-press popup
 * menu. onCreateView inflates the binding once and starts observing the query. Each result
 * replaces notesList and builds a new adapter over it. A search swaps only the adapter's list for
 * a filtered copy, so notesList stays the full list that positions, sorting and undo work on.
 * Database writes run on the AppExecutors disk executor, while list and view changes happen at
 * once on the main thread.
 */
package com.ixlalin.notepad.fragments;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlalin.notepad.NoteClickListener;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.RecyclerItemTouchHelper;
import com.ixlalin.notepad.adapter.MyNotesAdapter;
import com.ixlalin.notepad.appUtils.AdsManager;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentMyNotesBinding;
import com.ixlalin.notepad.db.AppExecutors;
import com.ixlalin.notepad.db.NotesDb;
import com.ixlalin.notepad.model.Notes;
import com.shashank.sony.fancytoastlib.FancyToast;

import notepad.listeners.MyNotesMenuListener;
import notepad.listeners.MyNotesQueryRunnable;

import java.util.ArrayList;
import java.util.List;

public class MyNotesFragment extends Fragment implements NoteClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, MyNotesAdapter.LockClickListener {
    private static final int TEN_SECONDS_MILLIS = 10 * 1000;
    private FragmentMyNotesBinding binding;
    private NotesDb notesDb;
    /**
     * Holds the firstTime4Done flag that getAllNotes uses to decide whether the delete hint is
     * shown; assigned in onCreateView each time a view is created.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Latest non-empty search text. MyNotesQueryRunnable reads it through getQueryString when the
     * debounce delay ends.
     */
    private String mQueryString;
    /**
     * Used only to delay and cancel pending search runnables.
     */
    private Handler mHandler = new Handler();
    /**
     * True while the adapter may be showing a filtered list; set by both search paths and cleared
     * only by stopSearching.
     */
    private boolean isSearching = false;
    /**
     * Full note list from the last query result. Swipe, menu, click and sort handlers all index
     * into it.
     */
    private List<Notes> notesList = new ArrayList<>();
    /**
     * Rebuilt by setUpRecyclerView on every query result, so it stays null until the first
     * non-empty result arrives.
     */
    private MyNotesAdapter notesAdapter;

    /**
     * Kept as a field so sortClick can dismiss the dialog that showSortDialog opened.
     */
    private AlertDialog alertDialog;

    public MyNotesFragment() {
        // Required empty public constructor
    }

    /**
     * A null result is ignored. An empty list hides the list and the sort/search bar and shows the
     * no-note view. Otherwise it shows the list, applies the delete-hint rule and rebuilds the
     * adapter.
     */
    private void getAllNotes() {
        notesDb.notesDao().getAllNotes(false).observe(NotesHelper.getContext(), notes -> {
            // Replacing the reference means the new adapter shows the full list, even if a search
            // was active.
            notesList = notes;
            if (null != notesList) {
                if (notesList.isEmpty()) {
                    binding.rvList.setVisibility(View.GONE);
                    binding.sortSearchLayout.setVisibility(View.GONE);
                    binding.noNote.setVisibility(View.VISIBLE);
                } else {
                    // The flag is set the first time exactly 4 notes are present. apply() updates
                    // the in-memory preferences at once, so the check below already sees it.
                    if (notesList.size() == 4 && !preferences.getBoolean("firstTime4Done", false)) {
                        preferencesEditor = preferences.edit();
                        preferencesEditor.putBoolean("firstTime4Done", true);
                        preferencesEditor.apply();
                    }

                    // Example: with 1 to 3 notes and no flag, the hint shows. At 4 notes the flag
                    // has just been set, so the hint is hidden, and it stays hidden even if the
                    // count drops again.
                    if (notesList.size() <= 4 && !preferences.getBoolean("firstTime4Done", false))
                        binding.infoDelete.setVisibility(View.VISIBLE);
                    else binding.infoDelete.setVisibility(View.GONE);

                    binding.sortSearchLayout.setVisibility(View.VISIBLE);
                    binding.noNote.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                    setUpRecyclerView();
                }
            }
        });
    }

    private void goTo(Fragment fragment) {
        NotesHelper.goToFragment(fragment);
    }

    public static MyNotesFragment newInstance() {
        return new MyNotesFragment();
    }

    /**
     * Empty text restores the full list. Any other text cancels every pending callback on mHandler
     * and posts a new runnable 300 ms later, so typing "abc" quickly runs one filter for "abc"
     * only.
     */
    private SearchView.OnQueryTextListener search() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.equals("")) {
                    stopSearching();
                    return false;
                }

                isSearching = true;
                mQueryString = newText;
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                } else {
                    mHandler = new Handler();
                }
                mHandler.postDelayed(new MyNotesQueryRunnable(MyNotesFragment.this), 300);

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filters with mQueryString, the text from the last change event, rather than the
                // submit argument. Returning false leaves the SearchView's default submit handling
                // in place.
                showFilteredList(mQueryString);
                return false;
            }
        };
    }

    /**
     * Stores each note's index in the full list on the note itself. For example, three notes get
     * 0, 1 and 2, so rows in a filtered list still carry their full-list index.
     */
    private void setPositions() {
        for (int i = 0; i < notesList.size(); i++) {
            notesList.get(i).setPosition(i);
        }
    }

    /**
     * Builds a new layout manager and adapter over notesList and attaches swipe handling: 0 drag
     * directions and left swipe only, reported to onSwiped.
     */
    private void setUpRecyclerView() {
        RecyclerView rvList = binding.rvList;
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        notesAdapter = new MyNotesAdapter(notesList, this, false, this);
        rvList.setAdapter(notesAdapter);

        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvList);
    }

    /**
     * item and note are the same object at both call sites. UNDO puts the note back at the given
     * full-list index, refreshes the adapter and clears the trash flag on the disk executor.
     */
    private void showDeletedSnackbar(int position, Notes item, String title, Notes note) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), title + " removed from list!", Snackbar.LENGTH_LONG);
        snackbar.setAction("UNDO", v -> {
            // Example: a note removed from index 2 of [A, B, C, D] returns between B and D.
            notesList.add(position, item);
            notesAdapter.notifyDataSetChanged();
            AppExecutors.getInstance().diskIO().execute(() -> {
                note.setInTrash(false);
                notesDb.notesDao().updateNote(note);
            });
        });
        snackbar.setActionTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Matches are case-insensitive substrings of the title, and notes with a null title never
     * match. For example, "Shop" matches "My shopping list". Only the adapter's list is replaced,
     * so notesList keeps every note.
     */
    private void showFilteredList(String query) {
        isSearching = true;
        ArrayList<Notes> filteredNotes = new ArrayList<>();
        setPositions();
        try {
            for (Notes notes : notesList) {
                if (notes.getTitle() != null) {
                    if (notes.getTitle().toLowerCase().contains(query.toLowerCase())) {
                        filteredNotes.add(notes);
                    }
                }
            }
            notesAdapter.notesList = filteredNotes;
            notesAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            // Any failure while filtering is sent to Crashlytics instead of being thrown.
            FirebaseCrashlytics.getInstance().recordException(e);
            e.getMessage();
        }
    }


    /**
     * These static accessors let MyNotesQueryRunnable read the search state and run the filter on
     * the main thread without reaching private members directly.
     */
    public static boolean isSearching(MyNotesFragment fragment) {
        return fragment.isSearching;
    }

    public static String getQueryString(MyNotesFragment fragment) {
        return fragment.mQueryString;
    }

    public static void callShowFilteredList(MyNotesFragment fragment, String query) {
        fragment.showFilteredList(query);
    }

    /**
     * Points the adapter back at the full list and clears the search flag.
     */
    private void stopSearching() {
        isSearching = false;
        notesAdapter.notesList = notesList;
        notesAdapter.notifyDataSetChanged();
    }

    /**
     * The View parameter lets the layout call this through the fragment bound by setF. It opens a
     * blank editor.
     */
    public void createNewNote(@Nullable View view) {
        goTo(NewNote.newInstance());
    }

    /**
     * Called from MyNotesMenuListener with the long-pressed note and its position. Copy puts the
     * content on the clipboard with the title as the clip label. Always returns false.
     */
    public boolean handleNoteMenuItem(Notes notes, int position, MenuItem item) {
        if (item.getItemId() == R.id.option_copy) {
            ClipboardManager clipboard = (ClipboardManager) NotesHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(notes.getTitle(), notes.getContent());
            clipboard.setPrimaryClip(clip);
            NotesHelper.showFancyToast("Copied Success", FancyToast.SUCCESS);
        } else if (item.getItemId() == R.id.option_share) {
            String content = notes.getContent();
            String title = notes.getTitle();
            // When the content is empty or a single space, the title is shared as both subject and
            // text.
            if (content.isEmpty() || content.equals(" ")) {
                NotesHelper.shareNote(title, title);
            } else {
                NotesHelper.shareNote(title, content);
            }
        } else if (item.getItemId() == R.id.option_del) {
            String title = notes.getTitle();
            notesList.remove(position);
            notesAdapter.notifyDataSetChanged();
            AppExecutors.getInstance().diskIO().execute(() -> {
                notes.setInTrash(true);
                notes.setTrashDate(NotesHelper.getCurrentDateTime());
                notesDb.notesDao().updateNote(notes);
            });
            showDeletedSnackbar(position, notes, title, notes);
        }
        return false;
    }

    /**
     * The binding and observer are created only on the first call, so recreating the view reuses
     * them and registers no second observer.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_notes, container, false);
            notesDb = NotesDb.getInstance(getActivity());
            getAllNotes();
        }
        preferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        NotesHelper.hideKeyboard(binding.getRoot());
        // Expands the search field but drops its focus so the keyboard does not open on entry.
        binding.searchView.onActionViewExpanded();
        binding.searchView.clearFocus();
        binding.searchView.setFocusable(false);
        binding.searchView.setOnQueryTextListener(search());

        NotesHelper.setTitle("My Notes");

        TextView searchText = binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/aroboto_regular.ttf"));
        // Binds this fragment into the layout so its click attributes can reach createNewNote and
        // showSortDialog.
        binding.setF(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFavourite(int position, String whichOne) {
        // The note is looked up on the main thread, where the list changes. Only "yup" and "not"
        // change the note; any other value does nothing.
        Notes notes = notesList.get(position);
        AppExecutors.getInstance().diskIO().execute(() -> {
            int id = notes.getId();
            if (whichOne.equals("yup")) {
                notes.setId(id);
                notes.setFavourite(true);
                notes.setModificationDate(NotesHelper.getCurrentDateTime());
                notesDb.notesDao().updateNote(notes);
            } else if (whichOne.equals("not")) {
                notes.setId(id);
                notes.setFavourite(false);
                notes.setModificationDate(NotesHelper.getCurrentDateTime());
                notesDb.notesDao().updateNote(notes);
            }
        });
    }

    /**
     * Opens the editor with this note passed as its argument, so saving there updates the note
     * instead of inserting a new one.
     */
    @Override
    public void onItemClick(int position) {
        goTo(NewNote.newInstance(notesList.get(position)));
    }

    @Override
    public void onLockClick(int position) {
        // Sets the locked flag and stamps the modification date. The write runs on the disk
        // executor, on the note looked up here.
        Notes notes = notesList.get(position);
        AppExecutors.getInstance().diskIO().execute(() -> {
            int id = notes.getId();
            notes.setId(id);
            notes.setLocked(true);
            notes.setModificationDate(NotesHelper.getCurrentDateTime());
            notesDb.notesDao().updateNote(notes);
            NotesHelper.snack(notes.getTitle() + " moved to private folder");
        });
    }

    @Override
    public void onEditMode(int position, boolean edit) {

    }

    /**
     * Shows the popup menu for this row. The chosen item reaches handleNoteMenuItem with the same
     * note and position.
     */
    @Override
    public void onLongItemClick(int position, View itemView) {
        Notes notes = notesList.get(position);
        PopupMenu popupMenu = new PopupMenu(NotesHelper.getContext(), itemView);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_list, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new MyNotesMenuListener(this, notes, position));
        popupMenu.show();
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof MyNotesAdapter.MyNotesViewHolder) {
            // The row may be a search result, so its note is looked up in the full list.
            position = notesList.indexOf(notesAdapter.notesList.get(position));
            Notes deletedItem = notesList.get(position);
            String name = deletedItem.getTitle();

            notesList.remove(position);
            notesAdapter.notifyDataSetChanged();

            AppExecutors.getInstance().diskIO().execute(() -> {
                deletedItem.setInTrash(true);
                deletedItem.setTrashDate(NotesHelper.getCurrentDateTime());
                notesDb.notesDao().updateNote(deletedItem);
            });

            showDeletedSnackbar(position, deletedItem, name, deletedItem);
        }
    }

    /**
     * NewNote raises clicksCount once per editor binding. Once it exceeds clickPerAd, returning
     * here shows an interstitial.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (NotesHelper.clicksCount > NotesHelper.clickPerAd) {
            AdsManager.getInstance(requireContext(), getActivity()).showInterstitial();
        }
    }

    /**
     * The four sort buttons share sortClick. After show() the window width is set to 75% of the
     * screen, for example 810 px on a 1080 px display.
     */
    public void showSortDialog(@Nullable View view) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        @SuppressLint("InflateParams") View mView = getActivity().getLayoutInflater().inflate(R.layout.sorting_layout, null);
        mBuilder.setView(mView);

        Button mod = mView.findViewById(R.id.modification);
        Button create = mView.findViewById(R.id.creation);
        Button aZ = mView.findViewById(R.id.aToz);
        Button zA = mView.findViewById(R.id.zToa);

        mod.setOnClickListener(sortClick);
        create.setOnClickListener(sortClick);
        aZ.setOnClickListener(sortClick);
        zA.setOnClickListener(sortClick);

        alertDialog = mBuilder.create();
        // The transparent window background lets the layout's own background shape show.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
        alertDialog.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (alertDialog.getWindow() != null) {
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            layoutParams.width = (int) (displayMetrics.widthPixels * 0.75f);
            alertDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Each button sorts notesList through NotesHelper, which is also given the adapter, and then
     * closes the dialog. An unknown id only refreshes the stored positions.
     */
    private View.OnClickListener sortClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.modification:
                    NotesHelper.sortListModificationDate(notesList, notesAdapter);
                    alertDialog.dismiss();
                    break;
                case R.id.creation:
                    NotesHelper.sortListCreationDate(notesList, notesAdapter);
                    alertDialog.dismiss();
                    break;
                case R.id.aToz:
                    NotesHelper.sortListAToZ(notesList, notesAdapter);
                    alertDialog.dismiss();
                    break;
                case R.id.zToa:
                    NotesHelper.sortListZToA(notesList, notesAdapter);
                    alertDialog.dismiss();
                    break;
            }
            // Rows act on each note's stored index, so it follows the new order.
            setPositions();
        }
    };
}
