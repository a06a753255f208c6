package app.util.action;

import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TitleDescOrderComparator implements Comparator {
    public static final TitleDescOrderComparator INSTANCE = new TitleDescOrderComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        // Swapping the operands gives Z to A order, ignoring case, so "b" comes before "A".
        return ((Notes) obj2).getTitle().compareToIgnoreCase(notes.getTitle());
    }
}
