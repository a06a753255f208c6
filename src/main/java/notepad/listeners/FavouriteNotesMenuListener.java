/*
 * Binds one note and its list position to a popup menu, so that the item the user picks is passed,
 * together with both, to the favourites fragment's handleMenuItem.
 */
package notepad.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixlalin.notepad.fragments.FavouriteNotes;
import com.ixlalin.notepad.model.Notes;

public final class FavouriteNotesMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FavouriteNotes fragment;
    public final Notes note;
    public final int position;

    public FavouriteNotesMenuListener(FavouriteNotes fragment, Notes note, int position) {
        this.fragment = fragment;
        this.note = note;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.fragment.handleMenuItem(note, position, menuItem);
        // Returning false reports the click as not consumed; the fragment call above has already
        // acted on it.
        return false;
    }
}
