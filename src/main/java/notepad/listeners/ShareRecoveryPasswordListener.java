package notepad.listeners;

import android.content.Intent;
import android.view.View;

import com.ixlalin.notepad.fragments.AppLockFragment;

/**
 * Click handler that offers the recovery password to any app that accepts plain text, through the
 * system chooser.
 */
public final class ShareRecoveryPasswordListener implements View.OnClickListener {
    public final AppLockFragment fragment;
    public final String password;

    public ShareRecoveryPasswordListener(AppLockFragment appLockFragment, String str) {
        this.fragment = appLockFragment;
        this.password = str;
    }

    @Override
    public final void onClick(View v) {
        AppLockFragment fragment = this.fragment;
        String password = this.password;
        Intent intent = new Intent("android.intent.action.SEND");
        // The password is placed in the body as given, so a null password becomes the text "null".
        String text = "Recovery password for notepad is " + password;
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Notepad Recovery Password");
        intent.putExtra("android.intent.extra.TEXT", text);
        fragment.startActivity(Intent.createChooser(intent, "Share Via"));
    }
}
