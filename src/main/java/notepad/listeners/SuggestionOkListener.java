/*
 * Closes the clicked dialog and presses back on the suggestion fragment's activity; it behaves the
 * same as SuggestionDismissListener, and only the dialog that uses it differs.
 */
package notepad.listeners;

import android.content.DialogInterface;

import com.ixlalin.notepad.fragments.SuggestionFragment;

public final class SuggestionOkListener implements DialogInterface.OnClickListener {
    public final SuggestionFragment fragment;

    public SuggestionOkListener(SuggestionFragment suggestionFragment) {
        this.fragment = suggestionFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.fragment.getActivity().onBackPressed();
    }
}
