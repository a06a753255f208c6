package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class ModifiedDateDescOrderComparator implements Comparator {
    public static final ModifiedDateDescOrderComparator INSTANCE = new ModifiedDateDescOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        Notes notes2 = (Notes) obj2;
        // Sorts by modification date, newest first: an earlier first note gives 1, a later one -1,
        // and equal timestamps keep their order in a stable sort.
        if (NotesHelper.getAsDate(notes.getModificationDate()).before(NotesHelper.getAsDate(notes2.getModificationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(notes.getModificationDate()).after(NotesHelper.getAsDate(notes2.getModificationDate())) ? -1 : 0;
    }
}
