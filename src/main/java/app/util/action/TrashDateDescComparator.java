package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TrashDateDescComparator implements Comparator {
    public static final TrashDateDescComparator INSTANCE = new TrashDateDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        Notes notes2 = (Notes) obj2;
        // Most recently trashed first: an older first note returns 1, a newer one -1, and the same
        // trash date 0.
        if (NotesHelper.getAsDate(notes.getTrashDate()).before(NotesHelper.getAsDate(notes2.getTrashDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(notes.getTrashDate()).after(NotesHelper.getAsDate(notes2.getTrashDate())) ? -1 : 0;
    }
}
