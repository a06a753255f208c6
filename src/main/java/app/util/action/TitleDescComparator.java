package app.util.action;

import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TitleDescComparator implements Comparator {
    public static final TitleDescComparator INSTANCE = new TitleDescComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        // Arguments are swapped for descending, case-insensitive title order: "zoo" precedes
        // "Apple".
        return ((Notes) obj2).getTitle().compareToIgnoreCase(notes.getTitle());
    }
}
