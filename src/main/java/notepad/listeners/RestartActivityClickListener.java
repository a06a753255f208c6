/*
 * Closes the backup/restore dialog and restarts the hosting activity: it sends a back press,
 * finishes the activity and launches it again with its own intent. The fragment must still be
 * attached at click time.
 */
package notepad.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixlalin.notepad.fragments.BackupRestoreFragment;

public final class RestartActivityClickListener implements View.OnClickListener {
    public final BackupRestoreFragment fragment;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.fragment.getActivity().onBackPressed();
        this.fragment.getActivity().finish();
        // Passing 0, 0 here and again after the relaunch turns off the exit and entry animations,
        // so the restart looks immediate.
        this.fragment.getActivity().overridePendingTransition(0, 0);
        this.fragment.startActivity(this.fragment.getActivity().getIntent());
        this.fragment.getActivity().overridePendingTransition(0, 0);
    }

    public RestartActivityClickListener(BackupRestoreFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
