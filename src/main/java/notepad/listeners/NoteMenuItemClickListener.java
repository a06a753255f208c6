/*
 * Acts on a note's popup menu: the copy item puts the note on the system clipboard and shows a
 * success toast, the share item hands title and body to NotesHelper.shareNote, and every other
 * item is ignored. Every branch returns false.
 */
package notepad.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.ixlalin.notepad.R;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.model.Notes;
import com.shashank.sony.fancytoastlib.FancyToast;

public final class NoteMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Notes note;

    public NoteMenuItemClickListener(Notes note) {
        this.note = note;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Copy uses the note title as the clip's label and the note content as the copied text.
        if (item.getItemId() == R.id.option_copy) {
            ((ClipboardManager) NotesHelper.getContext().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(this.note.getTitle(), this.note.getContent()));
            NotesHelper.showFancyToast("Copied Success", FancyToast.SUCCESS);
            return false;
        } else if (item.getItemId() != R.id.option_share) {
            return false;
        } else {
            String content = this.note.getContent();
            String title = this.note.getTitle();
            // A body that is empty or exactly one space shares the title as both subject and text,
            // so content " " gives shareNote(title, title), while two spaces still share the
            // content. getContent must not return null here.
            if (!content.isEmpty() && !content.equals(" ")) {
                NotesHelper.shareNote(title, content);
                return false;
            } else {
                NotesHelper.shareNote(title, title);
                return false;
            }
        }
    }
}
