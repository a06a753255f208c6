/*
 * Handles clicks for the night-mode switch: reads the switch's checked state, stores "dark" or
 * "light" through NotesHelper, and applies the matching app-wide AppCompat night mode.
 */
package app.ui.action;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.appUtils.NotesHelper;

public final class NightModeToggleListener implements View.OnClickListener {
    public final NavigationActivity activity;

    public NightModeToggleListener(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public final void onClick(View view) {
        // The stored string and the applied mode are set in the same branch, so they stay in step.
        if (this.activity.nightModeSwitch.isChecked()) {
            NotesHelper.setIsNightModeEnabled("dark");
            // Applying the mode may recreate started activities.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            NotesHelper.setIsNightModeEnabled("light");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // After either change the navigation drawer's selection is reset to the nav_my_notes
        // entry.
        this.activity.navigationView.setCheckedItem(R.id.nav_my_notes);
    }
}
