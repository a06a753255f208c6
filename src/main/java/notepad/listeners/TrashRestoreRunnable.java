/*
 * Calls restoreSelected on the notes DAO with the trash fragment's selectedIds, read when run()
 * executes, and the flag false.
 */
package notepad.listeners;

import com.ixlalin.notepad.fragments.TrashFragment;

public final class TrashRestoreRunnable implements Runnable {
    public final TrashFragment fragment;

    public TrashRestoreRunnable(TrashFragment trashFragment) {
        this.fragment = trashFragment;
    }

    @Override
    public final void run() {
        this.fragment.notesDb.notesDao().restoreSelected(this.fragment.selectedIds, false);
    }
}
