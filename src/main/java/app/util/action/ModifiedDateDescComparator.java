package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class ModifiedDateDescComparator implements Comparator {
    public static final ModifiedDateDescComparator INSTANCE = new ModifiedDateDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        Notes notes2 = (Notes) obj2;
        // Newest modification first: an earlier first date returns 1, a later one -1, equal dates
        // 0, so March sorts before January.
        if (NotesHelper.getAsDate(notes.getModificationDate()).before(NotesHelper.getAsDate(notes2.getModificationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(notes.getModificationDate()).after(NotesHelper.getAsDate(notes2.getModificationDate())) ? -1 : 0;
    }
}
