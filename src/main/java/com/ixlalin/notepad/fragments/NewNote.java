/*
 * Editor screen that either creates a note or edits the note passed through newInstance(Notes).
 * Saving happens from the options menu item, onBackPressed or the cross dialog. Each path goes
 * through saveToDb, which inserts a new Notes, or updateToDb, which changes the given note in
 * place. Both discard a note whose title and content are blank, write on the disk executor and pop
 * the back stack without waiting for the write.
 */
package com.ixlalin.notepad.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentNewNoteBinding;
import com.ixlalin.notepad.db.AppExecutors;
import com.ixlalin.notepad.db.NotesDb;
import com.ixlalin.notepad.model.Notes;

public class NewNote extends Fragment {
    private FragmentNewNoteBinding binding;
    private NotesDb notesDb;
    private Notes note;
    private SharedPreferences preferences;

    public NewNote() {
        // Required empty public constructor
    }

    /**
     * Pops the parent fragment manager's back stack, returning to the previous screen.
     */
    private void goBack() {
        if (getParentFragmentManager() != null) getParentFragmentManager().popBackStack();
    }

    /**
     * Fills both fields from the note being edited; only called when note is set.
     */
    private void loadData() {
        binding.newNoteTitle.setText(note.getTitle());
        binding.newNoteContent.setText(note.getContent());
    }

    public static NewNote newInstance() {
        return new NewNote();
    }

    /**
     * A blank title becomes "Untitled Note". For example, title "  " and content "milk" are saved
     * as "Untitled Note" / "milk". Creation and modification dates both take the current time.
     */
    private void saveToDb() {
        if (validate()) {
            NotesHelper.toast("Empty Note Discarded");
            goBack();
        } else {
            Notes resultNotes = new Notes();

            if (binding.newNoteTitle.getText().toString().trim().isEmpty())
                resultNotes.setTitle("Untitled Note");
            else resultNotes.setTitle(binding.newNoteTitle.getText().toString());

            resultNotes.setContent(binding.newNoteContent.getText().toString());
            resultNotes.setFavourite(false);
            resultNotes.setCreationDate(NotesHelper.getCurrentDateTime());
            resultNotes.setModificationDate(NotesHelper.getCurrentDateTime());
            resultNotes.setInTrash(false);
            AppExecutors.getInstance().diskIO().execute(() -> {
                notesDb.notesDao().addNote(resultNotes);
            });
            NotesHelper.toast("Saved");
            goBack();
        }
    }

    private void updateToDb() {
        // notesNew is the same object as note, so the edit also changes the note held in the
        // arguments.
        Notes notesNew = note;
        String oldTitle = note.getTitle();
        String oldContent = note.getContent();

        if (validate()) {//empty note
            NotesHelper.toast("Empty Note");
            goBack();
        } else if (oldTitle.equals(binding.newNoteTitle.getText().toString()) && oldContent.equals(binding.newNoteContent.getText().toString())) {
            goBack();
        } else {
            if (binding.newNoteTitle.getText().toString().trim().isEmpty()) notesNew.setTitle("Untitled Note");
            else notesNew.setTitle(binding.newNoteTitle.getText().toString());
            notesNew.setContent(binding.newNoteContent.getText().toString());
            notesNew.setId(note.getId());
            notesNew.setModificationDate(NotesHelper.getCurrentDateTime());
            AppExecutors.getInstance().diskIO().execute(() -> {
                notesDb.notesDao().updateNote(notesNew);
            });
            NotesHelper.toast("Updated Successfully");
            goBack();
        }
    }

    // true when both title and content are blank
    private boolean validate() {
        return binding.newNoteTitle.getText().toString().trim().isEmpty()
                && binding.newNoteContent.getText().toString().trim().isEmpty();
    }

    /**
     * Blank fields, or an edit with unchanged text, close the editor with no prompt. Otherwise the
     * dialog asks to save or update. Because it can be cancelled, dismissing it keeps the editor
     * open.
     */
    public void crossClick() {
        if (validate()) goBack();
        else {
            boolean isEditMode = false;
            if (note != null) {//edit note
                isEditMode = true;
                String oldTitle = note.getTitle();
                String oldContent = note.getContent();
                if (oldTitle.equals(binding.newNoteTitle.getText().toString()) && oldContent.equals(binding.newNoteContent.getText().toString())) {
                    goBack();
                    return;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Would you like to " + ((isEditMode) ? "update" : "save") + " your note?");
            builder.setCancelable(true);
            builder.setPositiveButton(isEditMode ? "Update" : "Save", (dialog, which) -> {
                        if (note != null) updateToDb();
                        else saveToDb();
                    }
            );
            builder.setNegativeButton("Discard", (dialog, which) -> {
                dialog.cancel();
                goBack();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Unlike crossClick, this saves or updates at once without asking, and still discards a blank
     * note.
     */
    public void onBackPressed() {
        if (note != null) updateToDb();
        else saveToDb();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Having a note in the arguments is what puts the editor in update mode throughout.
        if (getArguments() != null) note = (Notes) getArguments().getSerializable("note");
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_note, container, false);
            // Counted only when the binding is first created; MyNotesFragment compares this count
            // with clickPerAd to decide on an ad.
            NotesHelper.clicksCount += 1;
        }
        if (getActivity() != null) {
            preferences = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
            // The font file name comes from the "fontName" preference, defaulting to
            // aroboto_regular.ttf. The title uses the same typeface drawn as fake bold.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + preferences.getString("fontName", "aroboto_regular.ttf"));
            binding.newNoteTitle.setTypeface(tf);
            binding.newNoteTitle.getPaint().setFakeBoldText(true);
            binding.newNoteContent.setTypeface(tf);
        }

        notesDb = NotesDb.getInstance(getActivity());

        if (note != null) {
            NotesHelper.setTitle("Update Note");
            loadData();
        } else {
            NotesHelper.setTitle("Add Note");
            binding.newNoteTitle.requestFocus();
            NotesHelper.showKeyboard(binding.getRoot());
        }

        binding.setF(this);
        return binding.getRoot();
    }

    public static NewNote newInstance(Notes notes) {
        NewNote newNote = new NewNote();
        // Kept in the arguments, so a recreated editor still updates this note.
        Bundle args = new Bundle();
        args.putSerializable("note", notes);
        newNote.setArguments(args);
        return newNote;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // Every selected options item, not only the added one, triggers a save or update.
        if (note != null) updateToDb();
        else saveToDb();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The fixed item id stops repeated menu preparation from adding a second button. Its label
        // follows the mode.
        if (menu.findItem(Menu.FIRST + 1111) == null) {//FIRST+1111
            final MenuItem saveItem = (note != null)
                    ? menu.add(Menu.NONE, Menu.FIRST + 1111, 1, "Update")
                    : menu.add(Menu.NONE, Menu.FIRST + 1111, 1, "Save");
            saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            saveItem.setVisible(true);
        }
    }

    /**
     * Refuses blank notes and notes whose content is empty or a single space. An empty title is
     * sent as a single space.
     */
    public void shareClick(@Nullable View view) {
        if (validate()) {
            NotesHelper.toast("Note is empty");
            return;
        }

        String data = binding.newNoteContent.getText().toString();
        String title = binding.newNoteTitle.getText().toString();
        if (title.isEmpty()) title = " ";

        if (data.isEmpty() || data.equals(" ")) {
            NotesHelper.toast("Note Content is empty");
            return;
        }
        NotesHelper.shareNote(title, data);

    }
}
