/*
 * Toolbar navigation handler set by ForgotPassBackStackListener; tapping the up arrow calls the
 * forgot-password activity's onBackPressed, acting as the system back key would.
 */
package app.ui.action;

import android.view.View;

import com.ixlalin.notepad.activity.ForgotPassActivity;

public final class ForgotPassToolbarBackListener implements View.OnClickListener {
    public final ForgotPassActivity activity;

    public ForgotPassToolbarBackListener(ForgotPassActivity forgotPassActivity) {
        this.activity = forgotPassActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
