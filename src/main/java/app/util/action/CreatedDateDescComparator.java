/*
 * Orders notes newest first by creation date, parsing both date strings with NotesHelper.getAsDate
 * on every comparison.
 */
package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class CreatedDateDescComparator implements Comparator<Notes> {
    public static final CreatedDateDescComparator INSTANCE = new CreatedDateDescComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        // Example: if the first note was created earlier it returns 1 and sorts after the second;
        // equal dates return 0.
        if (NotesHelper.getAsDate(first.getCreationDate()).before(NotesHelper.getAsDate(second.getCreationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(first.getCreationDate()).after(NotesHelper.getAsDate(second.getCreationDate())) ? -1 : 0;
    }
}
