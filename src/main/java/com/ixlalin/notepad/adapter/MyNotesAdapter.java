/*
 * Binds a list of notes to RecyclerView rows showing title, content, creation date, favourite
 * icons and lock icons. Row taps, long presses and icon taps are reported to a NoteClickListener
 * or a LockClickListener. A note whose getPosition() is -1 is reported by its row index; any other
 * value is reported in place of the row index. The trash flag changes which icons are set, the
 * private-folder flag hides the favourite icons, and locking is allowed only when app lock is on.
 */
package com.ixlalin.notepad.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalin.notepad.NoteClickListener;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.ItemNoteRvListBinding;
import com.ixlalin.notepad.model.Notes;
import com.shashank.sony.fancytoastlib.FancyToast;

import app.adapter.action.NoteItemLongClickListener;
import app.adapter.action.NoteItemSelectLongClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyNotesAdapter extends RecyclerView.Adapter<MyNotesAdapter.MyNotesViewHolder> {

    /**
     * Rows follow this list's order; each note's getPosition() decides whether listeners receive
     * the row index or that stored value.
     */
    public List<Notes> notesList;
    /**
     * In the trash screen bind leaves the favourite icons as they are and always shows the lock as
     * public.
     */
    private boolean fromTrashScreen;
    private boolean fromPrivateFolder = false;
    private NoteClickListener noteClickListener;
    private LockClickListener lockClickListener;
    private SharedPreferences preferences;

    /**
     * Without a lock listener, taps on the lock icons do nothing. fromPrivateFolder stays false.
     */
    public MyNotesAdapter(List<Notes> notesList, NoteClickListener noteClickListener, boolean fromTrashScreen) {
        this.notesList = notesList;
        this.noteClickListener = noteClickListener;
        this.fromTrashScreen = fromTrashScreen;
        this.lockClickListener = position -> { };
    }

    public MyNotesAdapter(List<Notes> notesList, NoteClickListener noteClickListener, boolean fromTrashScreen, LockClickListener lockClickListener) {
        this.notesList = notesList;
        this.noteClickListener = noteClickListener;
        this.fromTrashScreen = fromTrashScreen;
        this.lockClickListener = lockClickListener;
    }

    public MyNotesAdapter(List<Notes> notesList, NoteClickListener noteClickListener, boolean fromTrashScreen, LockClickListener lockClickListener, boolean fromPrivateFolder) {
        this.notesList = notesList;
        this.noteClickListener = noteClickListener;
        this.fromTrashScreen = fromTrashScreen;
        this.lockClickListener = lockClickListener;
        this.fromPrivateFolder = fromPrivateFolder;
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }

    /**
     * Reports the note's stored position instead of the row: a note with getPosition() 7 in row 2
     * is reported as 7. Returns true so the long press is consumed.
     */
    public boolean onLongClickNote(int position, MyNotesViewHolder holder, View view) {
        noteClickListener.onLongItemClick(notesList.get(position).getPosition(), holder.itemView);
        return true;
    }

    /**
     * Reports the row index as given and also consumes the long press.
     */
    public boolean onLongClickAtPosition(int position, MyNotesViewHolder holder, View view) {
        noteClickListener.onLongItemClick(position, holder.itemView);
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull MyNotesViewHolder holder, final int position) {
        // Fetched on every bind; canLock reads this field when the lock icon is tapped.
        preferences = NotesHelper.getSharedPrefInstance();
        holder.binding.itemTitleText.setText(notesList.get(position).getTitle());
        holder.binding.itemTitleText.getPaint().setFakeBoldText(true);
        holder.binding.itemContent.setText(notesList.get(position).getContent());
        Date date = NotesHelper.getAsDate(notesList.get(position).getCreationDate());
        // Day, month and four-digit year joined by dashes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        holder.binding.itemDate.setText(dateFormat.format(date));
        // In the trash screen neither branch runs, so the favourite icons keep whatever visibility
        // the recycled view already has.
        if (notesList.get(position).isFavourite() && !fromTrashScreen) {
            holder.binding.favourite.setVisibility(View.VISIBLE);
            holder.binding.unFavourite.setVisibility(View.GONE);
        } else if (!notesList.get(position).isFavourite() && !fromTrashScreen) {
            holder.binding.favourite.setVisibility(View.GONE);
            holder.binding.unFavourite.setVisibility(View.VISIBLE);
        }
        if (notesList.get(position).isLocked() && !fromTrashScreen) {
            holder.binding.privateNote.setVisibility(View.VISIBLE);
            holder.binding.publicNote.setVisibility(View.GONE);
        } else {
            holder.binding.privateNote.setVisibility(View.GONE);
            holder.binding.publicNote.setVisibility(View.VISIBLE);
        }
        // Applied after the favourite branch, so in the private folder both favourite icons are
        // hidden whatever the note's flag.
        if(fromPrivateFolder){
            holder.binding.favourite.setVisibility(View.GONE);
            holder.binding.unFavourite.setVisibility(View.GONE);
        }
        if (notesList.get(position).getPosition() == -1) {
            // Uses the position captured at bind time, while the icon taps below ask the holder
            // for its adapter position at tap time.
            holder.itemView.setOnClickListener(view ->
                    noteClickListener.onItemClick(position));
            holder.itemView.setOnLongClickListener(new NoteItemLongClickListener(this, position, holder));

            // The icons flip at once, before the listener is told; "yup" marks the note as a
            // favourite and "not" clears it.
            holder.binding.unFavourite.setOnClickListener(view -> {
                holder.binding.favourite.setVisibility(View.VISIBLE);
                holder.binding.unFavourite.setVisibility(View.GONE);
                noteClickListener.onFavourite(holder.getAdapterPosition(), "yup");
            });
            holder.binding.favourite.setOnClickListener(view -> {
                holder.binding.favourite.setVisibility(View.GONE);
                holder.binding.unFavourite.setVisibility(View.VISIBLE);
                noteClickListener.onFavourite(holder.getAdapterPosition(), "not");
            });
            // Unlocking goes straight to the listener; locking through publicNote must pass
            // canLock first.
            holder.binding.privateNote.setOnClickListener(view -> lockClickListener.onLockClick(holder.getAdapterPosition()));
            holder.binding.publicNote.setOnClickListener(view -> {
                if (canLock(holder)) lockClickListener.onLockClick(holder.getAdapterPosition());
            });

        } else {
            // Same wiring as above, but every report turns the row into the note's getPosition()
            // value.
            holder.itemView.setOnClickListener(view ->
                    noteClickListener.onItemClick(notesList.get(position).getPosition()));
            holder.itemView.setOnLongClickListener(new NoteItemSelectLongClickListener(this, position, holder));

            holder.binding.unFavourite.setOnClickListener(view -> {
                holder.binding.favourite.setVisibility(View.VISIBLE);
                holder.binding.unFavourite.setVisibility(View.GONE);
                noteClickListener.onFavourite(notesList.get(holder.getAdapterPosition()).getPosition(), "yup");
            });
            holder.binding.favourite.setOnClickListener(view -> {
                holder.binding.favourite.setVisibility(View.GONE);
                holder.binding.unFavourite.setVisibility(View.VISIBLE);
                noteClickListener.onFavourite(notesList.get(holder.getAdapterPosition()).getPosition(), "not");
            });
            holder.binding.privateNote.setOnClickListener(view -> lockClickListener.onLockClick(notesList.get(holder.getAdapterPosition()).getPosition()));
            holder.binding.publicNote.setOnClickListener(view -> {
                if (canLock(holder)) lockClickListener.onLockClick(notesList.get(holder.getAdapterPosition()).getPosition());
            });
        }
    }

    private boolean canLock(MyNotesViewHolder holder) {
        // Locking from a row is allowed only while pin_set is true.
        boolean appLock = preferences.getBoolean("pin_set", false);
        if (!appLock) {
            FancyToast.makeText(holder.itemView.getContext(), "To use this feature, please enable app lock in settings",
                    FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();
        }
        return appLock;
    }

    @NonNull
    @Override
    public MyNotesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        ItemNoteRvListBinding binding = ItemNoteRvListBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyNotesViewHolder(binding);
    }

    /**
     * Receives either a row index or a note's stored position, depending on the branch taken in
     * onBindViewHolder.
     */
    public interface LockClickListener {
        void onLockClick(int position);
    }

    /**
     * Holds the row binding and exposes its foreground and background layouts to code outside the
     * adapter.
     */
    public static class MyNotesViewHolder extends RecyclerView.ViewHolder {
        public ItemNoteRvListBinding binding;
        public RelativeLayout viewForeground;
        public RelativeLayout viewBackground;

        public MyNotesViewHolder(@NonNull ItemNoteRvListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            viewForeground = binding.viewForeground;
            viewBackground = binding.viewBackground;
        }
    }
}
