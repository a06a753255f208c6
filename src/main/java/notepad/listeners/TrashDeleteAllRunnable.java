/*
 * Deletes the notes whose ids are in the trash fragment's selectedIds through the notes DAO; the
 * selection is read when run() executes.
 */
package notepad.listeners;

import com.ixlalin.notepad.fragments.TrashFragment;

public final class TrashDeleteAllRunnable implements Runnable {
    public final TrashFragment fragment;

    public TrashDeleteAllRunnable(TrashFragment trashFragment) {
        this.fragment = trashFragment;
    }

    @Override
    public final void run() {
        this.fragment.notesDb.notesDao().deleteAllNotes(this.fragment.selectedIds);
    }
}
