/*
 * Handles clicks on the PIN screen by opening the forgot-password activity with an explicit
 * intent; the PIN activity is not finished here, so it stays beneath it.
 */
package app.ui.action;

import android.content.Intent;
import android.view.View;

import com.ixlalin.notepad.activity.ForgotPassActivity;
import com.ixlalin.notepad.activity.PinActivity;

public final class PinToForgotPassListener implements View.OnClickListener {
    public final PinActivity activity;

    public PinToForgotPassListener(PinActivity pinActivity) {
        this.activity = pinActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ForgotPassActivity.class));
    }
}
