/*
 * Handles a failed suggestion task: it prints the stack trace, hides the progress dialog, asks the
 * user to try again with a toast, and reports the exception to Crashlytics.
 */
package notepad.listeners;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlalin.notepad.appUtils.NotesHelper;

public final class SuggestionFailureListener implements OnFailureListener {
    public final ProgressDialog progressDialog;

    public SuggestionFailureListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        this.progressDialog.hide();
        NotesHelper.toast("Something went wrong, Please try again");
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
