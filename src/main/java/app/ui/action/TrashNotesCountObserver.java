package app.ui.action;

import androidx.lifecycle.Observer;

import com.ixlalin.notepad.activity.NavigationActivity;

import java.util.List;

public final class TrashNotesCountObserver implements Observer {
    public static final TrashNotesCountObserver INSTANCE = new TrashNotesCountObserver();

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int i = NavigationActivity.HOLDER;
        // Null leaves the trash label unchanged; an empty list blanks it rather than showing 0;
        // otherwise the size is shown.
        if (list != null) {
            if (list.size() == 0) {
                NavigationActivity.trashNotes.setText("");
            } else {
                NavigationActivity.trashNotes.setText(String.valueOf(list.size()));
            }
        }
    }
}
