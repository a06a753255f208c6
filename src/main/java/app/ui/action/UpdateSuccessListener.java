/*
 * Receives the Play Core app-update info fetched for the navigation activity and, when an update
 * started earlier by the app is still in progress, launches the immediate update flow again
 * through the activity's update manager so the user returns to it.
 */
package app.ui.action;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.ixlalin.notepad.activity.NavigationActivity;

public final class UpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final NavigationActivity activity;

    public UpdateSuccessListener(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Resume an immediate update that was already started
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // If the update screen cannot be launched the exception is only printed and the
            // activity carries on normally.
            try {
                // The result returns to the activity's onActivityResult under request code 11.
                this.activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this.activity, 11);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
