package app.ui.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.activity.NavigationActivity;

public final class FragmentReplaceRunnable implements Runnable {
    public final Fragment fragment;
    public final FragmentManager fragmentManager;

    public FragmentReplaceRunnable(Fragment fragment, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        FragmentManager fragmentManager = this.fragmentManager;
        int i = NavigationActivity.HOLDER;
        // A null fragment leaves the current screen in place.
        if (fragment != null) {
            // 4097 is the fragment-open transition; allowing state loss avoids an exception if
            // this runs after state is saved.
            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).setTransition(4097).replace(R.id.frame_container, fragment).commitAllowingStateLoss();
        }
    }
}
