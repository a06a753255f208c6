/*
 * Supplies a dialog click listener whose onClick does nothing; since it holds no state, one shared
 * instance can serve every dialog that uses it.
 */
package notepad.listeners;

import android.content.DialogInterface;

public final class BackupDismissListener implements DialogInterface.OnClickListener {
    public static final BackupDismissListener INSTANCE = new BackupDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
