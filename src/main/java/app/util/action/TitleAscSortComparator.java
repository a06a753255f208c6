package app.util.action;

import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TitleAscSortComparator implements Comparator {
    public static final TitleAscSortComparator INSTANCE = new TitleAscSortComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Notes notes = (Notes) obj;
        Notes notes2 = (Notes) obj2;
        // A to Z by title ignoring case, so "alpha" precedes "Beta".
        return notes.getTitle().compareToIgnoreCase(notes2.getTitle());
    }
}
