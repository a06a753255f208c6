package app.ui.action;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.ixlalin.notepad.activity.NavigationActivity;

import java.util.Objects;

/**
 * Runs when the update info query succeeds; any other availability state is ignored here.
 */
public final class UpdateSuccessListener implements OnSuccessListener {
    public final NavigationActivity activity;

    public UpdateSuccessListener(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        NavigationActivity navigationActivity = this.activity;
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        Objects.requireNonNull(navigationActivity);
        // Resume an immediate update that was already started
        if (appUpdateInfo.updateAvailability() == 3) {
            try {
                // Type 1 is an immediate update; the result returns to the activity's
                // onActivityResult under request code 11.
                navigationActivity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, navigationActivity, 11);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
