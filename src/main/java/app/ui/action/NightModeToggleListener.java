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
        NavigationActivity navigationActivity = this.activity;
        // Reads the switch after the tap has toggled it, saves the choice, then applies it.
        if (navigationActivity.nightModeSwitch.isChecked()) {
            NotesHelper.setIsNightModeEnabled("dark");
            // 2 forces night and 1 forces day; applying it may recreate started activities.
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            NotesHelper.setIsNightModeEnabled("light");
            AppCompatDelegate.setDefaultNightMode(1);
        }
        navigationActivity.navigationView.setCheckedItem(R.id.nav_my_notes);
    }
}
