/*
 * Watches the forgot-password activity's fragment back stack and, once it holds at least one
 * entry, shows the toolbar's up arrow and makes tapping it act as back.
 */
package app.ui.action;

import androidx.fragment.app.FragmentManager;

import com.ixlalin.notepad.activity.ForgotPassActivity;

public final class ForgotPassBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final ForgotPassActivity activity;

    public ForgotPassBackStackListener(ForgotPassActivity forgotPassActivity) {
        this.activity = forgotPassActivity;
    }

    @Override
    public final void onBackStackChanged() {
        // With an empty stack the arrow and listener are left as they were; a fresh toolbar
        // listener is set on every change that has entries.
        if (this.activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.activity.toolbar.setNavigationOnClickListener(new ForgotPassToolbarBackListener(this.activity));
        }
    }
}
