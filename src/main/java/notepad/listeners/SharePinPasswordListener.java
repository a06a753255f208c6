package notepad.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixlalin.notepad.fragments.PINFragment;

/**
 * Shares whatever the password view shows at click time through the system share chooser.
 */
public final class SharePinPasswordListener implements View.OnClickListener {
    public final PINFragment fragment;
    public final TextView passwordView;

    public SharePinPasswordListener(PINFragment pINFragment, TextView textView) {
        this.fragment = pINFragment;
        this.passwordView = textView;
    }

    @Override
    public final void onClick(View v) {
        PINFragment fragment = this.fragment;
        TextView passwordView = this.passwordView;
        Intent intent = new Intent("android.intent.action.SEND");
        // A null view makes the message end in "null". The text is read on each click, not when
        // the listener is built.
        String text = "Notepad recovery password is "
                + (passwordView != null ? passwordView.getText() : null);
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "Recovery Password");
        intent.putExtra("android.intent.extra.TEXT", text);
        fragment.startActivity(Intent.createChooser(intent, "Share Via"));
    }
}
