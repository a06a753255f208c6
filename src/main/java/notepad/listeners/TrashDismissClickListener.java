/*
 * Closes the dialog held in the trash fragment's dialog field; the field is read at click time, so
 * it must be set by then.
 */
package notepad.listeners;

import android.view.View;

import com.ixlalin.notepad.fragments.TrashFragment;

public final class TrashDismissClickListener implements View.OnClickListener {
    public final TrashFragment fragment;

    @Override
    public final void onClick(View v) {
        this.fragment.dialog.dismiss();
    }

    public TrashDismissClickListener(TrashFragment fragment) {
        this.fragment = fragment;
    }
}
