/*
 * Orders notes so the most recently trashed come first, parsing both trash date strings with
 * NotesHelper.getAsDate on each comparison.
 */
package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TrashDateDescComparator implements Comparator<Notes> {
    public static final TrashDateDescComparator INSTANCE = new TrashDateDescComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        // Example: a note trashed earlier than the other returns 1 and sorts after it; equal trash
        // dates return 0.
        if (NotesHelper.getAsDate(first.getTrashDate()).before(NotesHelper.getAsDate(second.getTrashDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(first.getTrashDate()).after(NotesHelper.getAsDate(second.getTrashDate())) ? -1 : 0;
    }
}
