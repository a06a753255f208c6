/*
 * On click, sends a recovery password through the system share chooser as a plain text ACTION_SEND
 * intent, with a subject line and a sentence that holds the password.
 */
package notepad.listeners;

import android.content.Intent;
import android.view.View;

import com.ixlalin.notepad.fragments.AppLockFragment;

public final class ShareRecoveryPasswordListener implements View.OnClickListener {
    public final AppLockFragment fragment;
    /**
     * Fixed when the listener is built, so a later password change is only shared if a new
     * listener is set.
     */
    public final String password;

    public ShareRecoveryPasswordListener(AppLockFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String text = "Recovery password for notepad is " + this.password;
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Notepad Recovery Password");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        this.fragment.startActivity(Intent.createChooser(intent, "Share Via"));
    }
}
