package notepad.listeners;

import com.ixlalin.notepad.fragments.PrivateNotesFragment;
import com.ixlalin.notepad.fragments.PrivateNotesFragment$3;

/**
 * Deferred search refresh for private notes. It filters with the current query only if search mode
 * is still on when it runs.
 */
public final class PrivateNotesQueryRunnable implements Runnable {
    public final PrivateNotesFragment$3 listener;

    @Override
    public final void run() {
        PrivateNotesFragment fragment = listener.this$0;
        if (PrivateNotesFragment.isSearching(fragment)) {
            PrivateNotesFragment.filterList(fragment, PrivateNotesFragment.getQueryString(fragment));
        }
    }

    public PrivateNotesQueryRunnable(PrivateNotesFragment$3 listener) {
        this.listener = listener;
    }
}
