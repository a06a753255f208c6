/*
 * Deferred task that replaces whatever fragment sits in the frame_container layout with the given
 * fragment, using a fade in, fade out and an open transition.
 */
package app.ui.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlalin.notepad.R;

public final class FragmentReplaceRunnable implements Runnable {
    public final Fragment fragment;
    public final FragmentManager fragmentManager;

    public FragmentReplaceRunnable(Fragment fragment, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void run() {
        // A null fragment makes the task do nothing; the commit itself is asynchronous, so the new
        // fragment appears only once the manager runs the transaction on the main thread.
        if (this.fragment != null) {
            // Allowing state loss avoids an exception if this runs after state is saved.
            this.fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.frame_container, this.fragment).commitAllowingStateLoss();
        }
    }
}
