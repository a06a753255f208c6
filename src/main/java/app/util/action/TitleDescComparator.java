/*
 * Sorts notes Z to A by title, ignoring case, by comparing the second title against the first; for
 * example "b" precedes "A".
 */
package app.util.action;

import com.ixlalin.notepad.model.Notes;

import java.util.Comparator;

public final class TitleDescComparator implements Comparator<Notes> {
    public static final TitleDescComparator INSTANCE = new TitleDescComparator();

    @Override
    public final int compare(Notes first, Notes second) {
        return second.getTitle().compareToIgnoreCase(first.getTitle());
    }
}
