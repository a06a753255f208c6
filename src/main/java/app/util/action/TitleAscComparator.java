/*
 * Sorts notes A to Z by title, ignoring case via compareToIgnoreCase; a null title on either note
 * throws NullPointerException.
 */
package app.util.action;

import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TitleAscComparator implements Comparator<Notes> {
    public static final TitleAscComparator INSTANCE = new TitleAscComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        return first.getTitle().compareToIgnoreCase(second.getTitle());
    }
}
