package notepad.listeners;

import com.ixlalin.notepad.fragments.FavouriteNotes;
import com.ixlalin.notepad.fragments.FavouriteNotes$2;

/**
 * Deferred search refresh. It filters favourites with the current query only if search is still on
 * when it runs.
 */
public final class FavouriteNotesQueryRunnable implements Runnable {
    public final FavouriteNotes$2 listener;

    @Override
    public final void run() {
        FavouriteNotes fragment = listener.this$0;
        if (FavouriteNotes.isSearching(fragment)) {
            FavouriteNotes.applyFilter(fragment, FavouriteNotes.getQueryString(fragment));
        }
    }

    public FavouriteNotesQueryRunnable(FavouriteNotes$2 listener) {
        this.listener = listener;
    }
}
