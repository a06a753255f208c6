/*
 * Carries one note and its list position into a popup menu, so that the selected item, along with
 * both values, is handed to the fragment's handleNoteMenuItem.
 */
package notepad.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.ixlalin.notepad.model.Notes;

public final class MyNotesMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MyNotesFragment fragment;
    public final Notes note;
    public final int position;

    public MyNotesMenuListener(MyNotesFragment fragment, Notes note, int position) {
        this.fragment = fragment;
        this.note = note;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.fragment.handleNoteMenuItem(note, position, menuItem);
        // False tells the popup that the click was not consumed; the fragment call has already
        // handled it.
        return false;
    }
}
