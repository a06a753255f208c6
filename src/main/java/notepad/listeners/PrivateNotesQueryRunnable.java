/*
 * When executed while the private notes fragment is searching, applies filterList with its current
 * query string; otherwise it leaves the list as it is. Both values are read when run() runs.
 */
package notepad.listeners;

import com.ixlalin.notepad.fragments.PrivateNotesFragment;

public final class PrivateNotesQueryRunnable implements Runnable {
    public final PrivateNotesFragment fragment;

    @Override
    public final void run() {
        if (PrivateNotesFragment.isSearching(fragment)) {
            PrivateNotesFragment.filterList(fragment, PrivateNotesFragment.getQueryString(fragment));
        }
    }

    public PrivateNotesQueryRunnable(PrivateNotesFragment fragment) {
        this.fragment = fragment;
    }
}
