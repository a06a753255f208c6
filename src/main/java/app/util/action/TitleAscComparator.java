package app.util.action;

import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TitleAscComparator implements Comparator {
    public static final TitleAscComparator INSTANCE = new TitleAscComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        Notes notes2 = (Notes) obj2;
        // Ascending, case ignored: "apple" and "Apple" compare equal, and both precede "Banana".
        return notes.getTitle().compareToIgnoreCase(notes2.getTitle());
    }
}
