/*
 * Observes the favourite-note count and writes it into the navigation activity's static myFavNotes
 * view, leaving the text blank when the count is zero.
 */
package app.ui.action;

import androidx.lifecycle.Observer;

import com.ixlalin.notepad.activity.NavigationActivity;

public final class FavNotesCountObserver implements Observer<Integer> {
    public static final FavNotesCountObserver INSTANCE = new FavNotesCountObserver();

    @Override
    public final void onChanged(Integer num) {
        // A null count also takes this branch and is shown as the text null.
        if (num == null || num.intValue() != 0) {
            NavigationActivity.myFavNotes.setText(String.valueOf(num));
        } else {
            NavigationActivity.myFavNotes.setText("");
        }
    }
}
