/*
 * Sorts notes alphabetically by title without regard to case; for example "apple" comes before
 * "Banana"; a null title throws NullPointerException.
 */
package app.util.action;

import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TitleAscSortComparator implements Comparator<Notes> {
    public static final TitleAscSortComparator INSTANCE = new TitleAscSortComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        return first.getTitle().compareToIgnoreCase(second.getTitle());
    }
}
