package notepad.listeners;

import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.ixlalin.notepad.fragments.MyNotesFragment$1;

/**
 * Deferred search refresh for the notes list. It reapplies the current query only if searching is
 * still on when it runs.
 */
public final class MyNotesQueryRunnable implements Runnable {
    public final MyNotesFragment$1 listener;

    @Override
    public final void run() {
        MyNotesFragment fragment = listener.this$0;
        if (MyNotesFragment.isSearching(fragment)) {
            MyNotesFragment.callShowFilteredList(fragment, MyNotesFragment.getQueryString(fragment));
        }
    }

    public MyNotesQueryRunnable(MyNotesFragment$1 listener) {
        this.listener = listener;
    }
}
