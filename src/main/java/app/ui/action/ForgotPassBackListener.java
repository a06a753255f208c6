/*
 * Routes a view click to the forgot-password activity's onBackPressed, so the click behaves
 * exactly like the system back action.
 */
package app.ui.action;

import android.view.View;

import com.ixlalin.notepad.activity.ForgotPassActivity;

public final class ForgotPassBackListener implements View.OnClickListener {
    public final ForgotPassActivity activity;

    public ForgotPassBackListener(ForgotPassActivity forgotPassActivity) {
        this.activity = forgotPassActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
