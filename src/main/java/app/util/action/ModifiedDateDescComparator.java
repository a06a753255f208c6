/*
 * Orders notes by most recent modification first, parsing both modification date strings with
 * NotesHelper.getAsDate on each comparison.
 */
package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class ModifiedDateDescComparator implements Comparator<Notes> {
    public static final ModifiedDateDescComparator INSTANCE = new ModifiedDateDescComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        // Example: if the first note was modified earlier it returns 1 and sorts after the second;
        // equal dates return 0.
        if (NotesHelper.getAsDate(first.getModificationDate()).before(NotesHelper.getAsDate(second.getModificationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(first.getModificationDate()).after(NotesHelper.getAsDate(second.getModificationDate())) ? -1 : 0;
    }
}
