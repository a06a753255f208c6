/*
 * Forwards a long press on a note row to the adapter's onLongClickNote, together with the row
 * position and view holder captured when this listener was built.
 */
package app.adapter.action;

import android.view.View;

import com.ixlalin.notepad.adapter.MyNotesAdapter;

public final class NoteItemSelectLongClickListener implements View.OnLongClickListener {
    public final MyNotesAdapter adapter;
    public final int position;
    public final MyNotesAdapter.MyNotesViewHolder holder;

    public NoteItemSelectLongClickListener(MyNotesAdapter myNotesAdapter, int position, MyNotesAdapter.MyNotesViewHolder myNotesViewHolder) {
        this.adapter = myNotesAdapter;
        this.position = position;
        this.holder = myNotesViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onLongClickNote(this.position, this.holder, view);
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }
}
