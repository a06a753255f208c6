package notepad.listeners;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.fragments.SuggestionFragment;

/**
 * Runs when the suggestion submission fails. It hides progress, asks the user to retry, and
 * records the exception with Crashlytics.
 */
public final class SuggestionFailureListener implements OnFailureListener {
    public final ProgressDialog progressDialog;

    public SuggestionFailureListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onFailure(Exception e) {
        ProgressDialog progressDialog = this.progressDialog;
        // Value unused; the read only triggers class initialization.
        int state = SuggestionFragment.DEFAULT_FLAG;
        e.printStackTrace();
        // hide() leaves the dialog undismissed.
        progressDialog.hide();
        NotesHelper.toast("Something went wrong, Please try again");
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
