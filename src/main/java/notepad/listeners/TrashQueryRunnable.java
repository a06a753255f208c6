package notepad.listeners;

import com.ixlalin.notepad.fragments.TrashFragment;
import com.ixlalin.notepad.fragments.TrashFragment$2;

/**
 * Deferred search refresh for trash. It filters with the current query only while the fragment's
 * searching flag is set.
 */
public final class TrashQueryRunnable implements Runnable {
    public final TrashFragment$2 listener;

    @Override
    public final void run() {
        TrashFragment fragment = listener.this$0;
        if (fragment.searching) {
            TrashFragment.applyFilter(fragment, TrashFragment.getQueryString(fragment));
        }
    }

    public TrashQueryRunnable(TrashFragment$2 listener) {
        this.listener = listener;
    }
}
