package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class CreatedDateDescComparator implements Comparator {
    public static final CreatedDateDescComparator INSTANCE = new CreatedDateDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        Notes notes2 = (Notes) obj2;
        // Newest creation first: 1 when the first note is older, -1 when newer, 0 when created at
        // the same time.
        if (NotesHelper.getAsDate(notes.getCreationDate()).before(NotesHelper.getAsDate(notes2.getCreationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(notes.getCreationDate()).after(NotesHelper.getAsDate(notes2.getCreationDate())) ? -1 : 0;
    }
}
