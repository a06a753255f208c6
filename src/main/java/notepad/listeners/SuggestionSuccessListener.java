/*
 * Runs once a suggestion document has been added: it hides the progress dialog, shows an alert
 * whose OK button closes it and leaves the screen, and logs the new document's id.
 */
package notepad.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.fragments.SuggestionFragment;

public final class SuggestionSuccessListener implements OnSuccessListener<DocumentReference> {
    public final SuggestionFragment fragment;
    public final ProgressDialog progressDialog;
    /**
     * Set by the caller: true shows the error_msg string with SuggestionDismissListener, and false
     * shows suggestion_msg with SuggestionOkListener.
     */
    public final boolean showErrorMessage;

    public SuggestionSuccessListener(SuggestionFragment suggestionFragment, ProgressDialog progressDialog, boolean showErrorMessage) {
        this.fragment = suggestionFragment;
        this.progressDialog = progressDialog;
        this.showErrorMessage = showErrorMessage;
    }

    @Override
    public final void onSuccess(DocumentReference reference) {
        // The progress dialog is hidden in both branches, because the write has finished once this
        // callback runs.
        this.progressDialog.hide();
        if (this.showErrorMessage) {
            new AlertDialog.Builder(this.fragment.getActivity())
                    .setMessage(this.fragment.getActivity().getResources().getString(R.string.error_msg))
                    .setPositiveButton("OK", new SuggestionDismissListener(this.fragment)).show();
        } else {
            new AlertDialog.Builder(this.fragment.getActivity())
                    .setMessage(this.fragment.getActivity().getResources().getString(R.string.suggestion_msg))
                    .setPositiveButton("OK", new SuggestionOkListener(this.fragment)).show();
        }
        // Logged under NavigationActivity.TAG after the alert is shown; the id comes from the
        // DocumentReference that Firestore returned for the added document.
        Log.d(NavigationActivity.TAG, "DocumentSnapshot added with ID: " + reference.getId());
    }
}
