/*
 * When executed, re-runs the favourites filter with the fragment's current query, but only while
 * the fragment reports that it is searching; both the flag and the query are read at run time, not
 * when the runnable is created.
 */
package notepad.listeners;

import com.ixlalin.notepad.fragments.FavouriteNotes;

public final class FavouriteNotesQueryRunnable implements Runnable {
    public final FavouriteNotes fragment;

    @Override
    public final void run() {
        if (FavouriteNotes.isSearching(fragment)) {
            FavouriteNotes.applyFilter(fragment, FavouriteNotes.getQueryString(fragment));
        }
    }

    public FavouriteNotesQueryRunnable(FavouriteNotes fragment) {
        this.fragment = fragment;
    }
}
