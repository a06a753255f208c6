/*
 * Handles a view click by first closing the given alert dialog and then switching to a new
 * AppLockFragment through NotesHelper.goToFragmentWithNoBackstack.
 */
package notepad.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.fragments.AppLockFragment;

public final class DismissAndOpenAppLockListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        NotesHelper.goToFragmentWithNoBackstack(AppLockFragment.newInstance());
    }

    public DismissAndOpenAppLockListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
