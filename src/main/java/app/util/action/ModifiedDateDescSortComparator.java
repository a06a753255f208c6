package app.util.action;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class ModifiedDateDescSortComparator implements Comparator {
    public static final ModifiedDateDescSortComparator INSTANCE = new ModifiedDateDescSortComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        Notes notes2 = (Notes) obj2;
        // Descending by modification date: a note edited yesterday sorts ahead of one edited last
        // week; identical dates compare equal.
        if (NotesHelper.getAsDate(notes.getModificationDate()).before(NotesHelper.getAsDate(notes2.getModificationDate()))) {
            return 1;
        }
        return NotesHelper.getAsDate(notes.getModificationDate()).after(NotesHelper.getAsDate(notes2.getModificationDate())) ? -1 : 0;
    }
}
