/*
 * On click, shares the password shown in a text view through the system share chooser, as a plain
 * text message with a fixed subject line.
 */
package notepad.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixlalin.notepad.fragments.PINFragment;

public final class SharePinPasswordListener implements View.OnClickListener {
    public final PINFragment fragment;
    public final TextView passwordView;

    public SharePinPasswordListener(PINFragment fragment, TextView passwordView) {
        this.fragment = fragment;
        this.passwordView = passwordView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The text is read at click time, so a view showing 1234 yields "Notepad recovery password
        // is 1234", and a null view yields the word null in its place.
        String text = "Notepad recovery password is "
                + (this.passwordView != null ? this.passwordView.getText() : null);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Recovery Password");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        this.fragment.startActivity(Intent.createChooser(intent, "Share Via"));
    }
}
