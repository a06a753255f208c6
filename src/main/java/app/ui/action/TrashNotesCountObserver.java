/*
 * Observes the list of trashed notes and writes its size into the navigation activity's static
 * trashNotes view, clearing the text when the list is empty.
 */
package app.ui.action;

import androidx.lifecycle.Observer;

import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.model.Notes;

import java.util.List;

public final class TrashNotesCountObserver implements Observer<List<Notes>> {
    public static final TrashNotesCountObserver INSTANCE = new TrashNotesCountObserver();

    @Override
    public final void onChanged(List<Notes> list) {
        // A null list leaves the text unchanged; for example five trashed notes show 5, zero show
        // nothing.
        if (list != null) {
            if (list.size() == 0) {
                NavigationActivity.trashNotes.setText("");
            } else {
                NavigationActivity.trashNotes.setText(String.valueOf(list.size()));
            }
        }
    }
}
