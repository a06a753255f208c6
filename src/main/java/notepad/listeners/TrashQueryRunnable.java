/*
 * When run while the trash fragment's searching flag is set, reapplies applyFilter with the
 * current query string; otherwise it does nothing.
 */
package notepad.listeners;

import com.ixlalin.notepad.fragments.TrashFragment;

public final class TrashQueryRunnable implements Runnable {
    public final TrashFragment fragment;

    @Override
    public final void run() {
        if (fragment.searching) {
            TrashFragment.applyFilter(fragment, TrashFragment.getQueryString(fragment));
        }
    }

    public TrashQueryRunnable(TrashFragment fragment) {
        this.fragment = fragment;
    }
}
