/*
 * When run, refreshes the notes list through callShowFilteredList with the fragment's current
 * query, and does nothing if the fragment is not searching; both values are read when run()
 * executes.
 */
package notepad.listeners;

import com.ixlalin.notepad.fragments.MyNotesFragment;

public final class MyNotesQueryRunnable implements Runnable {
    public final MyNotesFragment fragment;

    @Override
    public final void run() {
        if (MyNotesFragment.isSearching(fragment)) {
            MyNotesFragment.callShowFilteredList(fragment, MyNotesFragment.getQueryString(fragment));
        }
    }

    public MyNotesQueryRunnable(MyNotesFragment fragment) {
        this.fragment = fragment;
    }
}
