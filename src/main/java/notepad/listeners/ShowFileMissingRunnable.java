/*
 * Shows a short "File not exist" toast on the activity of the fragment that owns the given restore
 * task; as a Runnable, it can be scheduled by that task rather than called inline.
 */
package notepad.listeners;

import android.widget.Toast;

import com.ixlalin.notepad.fragments.BackupRestoreFragment;

public final class ShowFileMissingRunnable implements Runnable {
    public final BackupRestoreFragment.RestoreAsyncTask task;

    public ShowFileMissingRunnable(BackupRestoreFragment.RestoreAsyncTask restoreAsyncTask) {
        this.task = restoreAsyncTask;
    }

    @Override
    public final void run() {
        Toast.makeText(this.task.fragment.getActivity(), "File not exist", Toast.LENGTH_SHORT).show();
    }
}
