/*
 * Orders notes so the most recently modified come first, parsing each note's modification date
 * string through NotesHelper.getAsDate every comparison.
 */
package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class ModifiedDateDescOrderComparator implements Comparator<Notes> {
    public static final ModifiedDateDescOrderComparator INSTANCE = new ModifiedDateDescOrderComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        // Example: first modified earlier gives 1, later gives -1, and equal dates give 0, which
        // keeps their order in a stable sort.
        if (NotesHelper.getAsDate(first.getModificationDate()).before(NotesHelper.getAsDate(second.getModificationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(first.getModificationDate()).after(NotesHelper.getAsDate(second.getModificationDate())) ? -1 : 0;
    }
}
