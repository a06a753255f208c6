/*
 * Orders notes newest modification first, turning each modification date string into a date with
 * NotesHelper.getAsDate on every comparison.
 */
package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class ModifiedDateDescSortComparator implements Comparator<Notes> {
    public static final ModifiedDateDescSortComparator INSTANCE = new ModifiedDateDescSortComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        // Example: a first note modified earlier than the second returns 1, so it moves later; a
        // later one returns -1.
        if (NotesHelper.getAsDate(first.getModificationDate()).before(NotesHelper.getAsDate(second.getModificationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(first.getModificationDate()).after(NotesHelper.getAsDate(second.getModificationDate())) ? -1 : 0;
    }
}
