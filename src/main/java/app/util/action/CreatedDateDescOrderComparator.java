package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class CreatedDateDescOrderComparator implements Comparator {
    public static final CreatedDateDescOrderComparator INSTANCE = new CreatedDateDescOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        Notes notes2 = (Notes) obj2;
        // Orders by creation date, newest first, so a note created today comes before one created
        // last month; ties return 0.
        if (NotesHelper.getAsDate(notes.getCreationDate()).before(NotesHelper.getAsDate(notes2.getCreationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(notes.getCreationDate()).after(NotesHelper.getAsDate(notes2.getCreationDate())) ? -1 : 0;
    }
}
