/*
 * Orders notes newest first by creation date, parsing both date strings through
 * NotesHelper.getAsDate each time two notes are compared.
 */
package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class CreatedDateDescOrderComparator implements Comparator<Notes> {
    public static final CreatedDateDescOrderComparator INSTANCE = new CreatedDateDescOrderComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        // Example: first created earlier gives 1, first created later gives -1, and equal dates
        // give 0, which keeps their relative order in a stable sort.
        if (NotesHelper.getAsDate(first.getCreationDate()).before(NotesHelper.getAsDate(second.getCreationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(first.getCreationDate()).after(NotesHelper.getAsDate(second.getCreationDate())) ? -1 : 0;
    }
}
