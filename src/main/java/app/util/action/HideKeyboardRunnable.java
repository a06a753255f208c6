/*
 * Deferred task that hides the soft keyboard for the window holding the given view, using the
 * input method service of NotesHelper's current activity.
 */
package app.util.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixlalin.notepad.appUtils.NotesHelper;

public final class HideKeyboardRunnable implements Runnable {
    public final View view;

    public HideKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // With no current activity it does nothing; the flags value 0 requests no special hide
        // behaviour.
        if (NotesHelper.getActivity() != null) {
            ((InputMethodManager) NotesHelper.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }
}
