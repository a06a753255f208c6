/*
 * Binds a list of trashed notes to rows built from NoteTrashListBinding, showing each title in the
 * font named by the stored "fontName" preference, and its content. setVisible turns a selection
 * mode on or off. In that mode, each row shows a checkbox, and a tap flips the checkbox and
 * reports an index and its new checked state to the NoteClickListener. Rebinding with the mode off
 * clears every bound note's checked flag.
 */
package com.ixlalin.notepad.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalin.notepad.NoteClickListener;
import com.ixlalin.notepad.databinding.NoteTrashListBinding;
import com.ixlalin.notepad.model.Notes;

import java.util.List;

// extending the adapter class
public class TrashAdapter extends RecyclerView.Adapter<TrashAdapter.TrashViewHolder> {

    public List<Notes> notesList;
    private NoteClickListener noteClickListener;
    private Context context;
    /**
     * Starts false, so rows first appear without checkboxes and taps on them do nothing.
     */
    private boolean checkboxEnabled = false;

    // create constructor to initialize the list, listener and context
    public TrashAdapter(List<Notes> notesList, NoteClickListener noteClickListener, Context context) {
        this.notesList = notesList;
        this.noteClickListener = noteClickListener;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }

    public void setVisible(boolean status) {

        checkboxEnabled = status;
        // Rebinds every row, so the new checkbox visibility and the flag clearing in
        // onBindViewHolder reach rows already on screen.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TrashViewHolder holder, int position) {

        // The font is looked up again on every bind; with no saved name it falls back to the
        // default file inside the fonts asset folder.
        SharedPreferences sharedPref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + sharedPref.getString("fontName", "aroboto_regular.ttf"));

        holder.binding.checkbox.setVisibility(checkboxEnabled ? View.VISIBLE : View.GONE);

        // Set the checkbox if note is selected
        if (notesList.get(position).isChecked()) {
            holder.binding.checkbox.setChecked(true);
        } else {
            holder.binding.checkbox.setChecked(false);
        }

        // Clears both the view and the note, so selections made before the mode was switched off
        // do not reappear when it is switched back on.
        if (!checkboxEnabled) {
            holder.binding.checkbox.setChecked(false);
            notesList.get(position).setChecked(false);
        }

        // set the title of note
        holder.binding.itemTitle.setText(notesList.get(position).getTitle());
        holder.binding.itemTitle.setTypeface(typeface);
        holder.binding.itemTitle.getPaint().setFakeBoldText(true);

        // set the content of note
        holder.binding.itemContent.setText(notesList.get(position).getContent());

        // on tap of each note
        if (notesList.get(position).getPosition() == -1) {
            holder.itemView.setOnClickListener(view -> {
                if (checkboxEnabled) {
                    // Only the checkbox view flips here; the note's checked flag is left as it was
                    // and the listener gets the new state.
                    if (holder.binding.checkbox.isChecked()) {
                        holder.binding.checkbox.setChecked(false);
                    } else {
                        holder.binding.checkbox.setChecked(true);
                    }
                    noteClickListener.onEditMode(position, holder.binding.checkbox.isChecked());
                }
            });
        } else {
            holder.itemView.setOnClickListener(view -> {
                if (checkboxEnabled) {
                    if (holder.binding.checkbox.isChecked()) {
                        holder.binding.checkbox.setChecked(false);
                    } else {
                        holder.binding.checkbox.setChecked(true);
                    }
                    noteClickListener.onEditMode(notesList.get(position).getPosition(), holder.binding.checkbox.isChecked());
                }
            });
        }
    }

    @NonNull
    @Override
    public TrashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        NoteTrashListBinding binding = NoteTrashListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TrashViewHolder(binding);
    }

    // create inner class
    public class TrashViewHolder extends RecyclerView.ViewHolder {

        public NoteTrashListBinding binding;

        public TrashViewHolder(@NonNull NoteTrashListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
