/*
 * Observes the list of notes and writes its size into the navigation activity's static myNotes
 * view, clearing the text when the list is empty.
 */
package app.ui.action;

import androidx.lifecycle.Observer;

import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.model.Notes;

import java.util.List;

public final class MyNotesCountObserver implements Observer<List<Notes>> {
    public static final MyNotesCountObserver INSTANCE = new MyNotesCountObserver();

    @Override
    public final void onChanged(List<Notes> list) {
        // A null list leaves the text as it was; for example three notes show 3, zero show
        // nothing.
        if (list != null) {
            if (list.size() == 0) {
                NavigationActivity.myNotes.setText("");
            } else {
                NavigationActivity.myNotes.setText(String.valueOf(list.size()));
            }
        }
    }
}
