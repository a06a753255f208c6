/*
 * Sorts notes in reverse alphabetical title order, ignoring case, by swapping the arguments to
 * compareToIgnoreCase; a null title throws NullPointerException.
 */
package app.util.action;

import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TitleDescOrderComparator implements Comparator<Notes> {
    public static final TitleDescOrderComparator INSTANCE = new TitleDescOrderComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        return second.getTitle().compareToIgnoreCase(first.getTitle());
    }
}
