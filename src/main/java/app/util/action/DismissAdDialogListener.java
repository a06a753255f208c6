/*
 * Closes the given dialog on click, then shows an interstitial through the AdsManager instance
 * obtained from NotesHelper's shared context and current activity.
 */
package app.util.action;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixlalin.notepad.appUtils.AdsManager;
import com.ixlalin.notepad.appUtils.NotesHelper;

public final class DismissAdDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissAdDialogListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first so it is gone before the interstitial appears.
        this.dialog.dismiss();
        AdsManager.getInstance(NotesHelper.context, NotesHelper.getActivity()).showInterstitial();
    }
}
