/*
 * Robolectric tests of the NewNote editor opened from My notes. They cover adding a note, saving
 * on back, editing from a row, saving through the toolbar Update item, and sharing. Further tests
 * cover the cross button's save, update and discard dialogs, and the handling of empty or
 * blank-titled notes. open waits until the list view has left the window before asserting the
 * editor is current. One test fixes the default time zone so the save happens in an afternoon
 * hour, then checks that the stored creation time reads back as the same moment.
 */
package com.ixlalin.notepad;

import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.db.NotesDb;
import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.ixlalin.notepad.fragments.NewNote;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: write a note. */
public class NewNoteTest extends ListTestBase {

    private void start() {
        launchMain();
        waitFor("my notes", () -> current() instanceof MyNotesFragment);
    }

    /** Opens the editor from the list and lets the list leave the screen (its view is reused). */
    private void open(int viewId, int row) {
        // The editor can only be opened once My notes is current and has a view.
        waitFor("list", () -> current() instanceof MyNotesFragment && current().getView() != null);
        View list = current().getView();
        // A negative row taps the view with viewId, such as the add button; otherwise the list row
        // at that position is tapped.
        tap(row < 0 ? list.findViewById(viewId) : row(row));
        // The list's view is detached only when the fragment transition has completed.
        waitFor("transition", () -> list.getParent() == null);
        assertTrue(current() instanceof NewNote);
    }

    private void newNote() {
        open(R.id.new_note, -1);
    }

    private void edit(int row) {
        open(0, row);
    }

    private void type(String title, String content) {
        ((EditText) activity.findViewById(R.id.new_note_title)).setText(title);
        ((EditText) activity.findViewById(R.id.new_note_content)).setText(content);
    }

    /** The toolbar's cross (navigation) button. */
    private AlertDialog cross() {
        Toolbar bar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is clicked. The navigation cross is the one
        // present here.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        idle(100);
        // Returns the latest dialog ever shown, which may be an earlier one if the cross opened
        // none.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String column(String column) {
        // Reads the column from the row with the highest id, so the most recently inserted note.
        try (Cursor c = NotesDb.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper()
                .getReadableDatabase().query("SELECT " + column + " FROM notes ORDER BY id")) {
            c.moveToLast();
            return c.getString(0);
        }
    }

    @Test
    public void writeNoteJob() throws Exception {
        start();
        newNote();
        assertEquals("Add Note", text(R.id.title_text));
        type("Shopping", "milk");
        activity.onBackPressed();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        waitList("Shopping");
        edit(0);
        assertEquals("milk", text(R.id.new_note_content));
        type("Shop", "milk, eggs");
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The Update item is added to the toolbar menu only after the editor sets it up, so the
        // test waits for it.
        waitFor("save item", () -> menu.findItem(Menu.FIRST + 1111) != null);
        assertEquals("Update", menu.findItem(Menu.FIRST + 1111).getTitle());
        menu.performIdentifierAction(Menu.FIRST + 1111, 0);
        assertEquals("Updated Successfully", ShadowToast.getTextOfLatestToast());
        waitFor("updated", () -> titles("content = 'milk, eggs'").equals(asList("Shop")));
        newNote();
        type("Ideas", "x");
        tap(activity.findViewById(R.id.share_btn));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ideas", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("x", send.getStringExtra(Intent.EXTRA_TEXT));
        // A new note with content makes the cross ask to save. The positive button saves it, so
        // both notes are listed.
        AlertDialog dialog = cross();
        assertEquals("Would you like to save your note?", message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitList("Shop", "Ideas");
    }

    @Test
    public void emptyNoteDiscardedAndBlankTitleUntitled() throws Exception {
        insert(note("Shop", "milk"));
        start();
        newNote();
        // Whitespace-only title and content count as empty for sharing.
        type(" ", " ");
        tap(activity.findViewById(R.id.share_btn));
        assertEquals("Note is empty", ShadowToast.getTextOfLatestToast());
        type("Title", " ");
        activity.findViewById(R.id.share_btn).performClick();
        assertEquals("Note Content is empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Blank title and blank content make back discard the note.
        type(" ", "  ");
        activity.onBackPressed();
        assertEquals("Empty Note Discarded", ShadowToast.getTextOfLatestToast());
        newNote();
        // A blank title with content is saved as "Untitled Note".
        type("  ", "eggs");
        // Saved in an afternoon hour, the stored time must read back as the same moment (24-hour).
        TimeZone zone = TimeZone.getDefault();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a GMT offset that makes local time 15:00. At UTC 10, (15-10+36)%24-12 gives +5; at
        // UTC 20 it gives -5. Adding 36 keeps the % operand positive, and results fall in
        // -12..+11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (15 - hour + 36) % 24 - 12)));
        try {
            activity.onBackPressed();
            waitList("Shop", "Untitled Note");
            // A stored hour written in 12-hour form would read back twelve hours off and fail the
            // one-minute check.
            long saved = NotesHelper.getAsDate(column("creationDate")).getTime();
            assertTrue(Math.abs(saved - System.currentTimeMillis()) < 60000);
        } finally {
            // Restores the zone even if the checks fail, so later tests keep the normal default.
            TimeZone.setDefault(zone);
        }
        edit(0);
        // Row 0 is edited with a blank title. Its content bread is saved under "Untitled Note".
        type(" ", "bread");
        activity.onBackPressed();
        waitFor("updated", () -> titles("content = 'bread'").equals(asList("Untitled Note")));
        edit(0);
        type("", "");
        activity.onBackPressed();
        // Emptying both fields on an existing note is refused, so both stored notes keep non-empty
        // content.
        assertEquals("Empty Note", ShadowToast.getTextOfLatestToast());
        drainDisk();
        assertEquals(asList("Untitled Note", "Untitled Note"), titles("content <> ''"));
    }

    @Test
    public void crossClosesOrAsks() throws Exception {
        insert(note("Shop", "milk"));
        start();
        newNote();
        // Cross on an untouched new note closes it with no dialog.
        assertNull(cross());
        assertTrue(current() instanceof MyNotesFragment);
        newNote();
        type("Ideas", "x");
        AlertDialog discard = cross();
        // The negative button discards the typed note and returns to the list.
        discard.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(current() instanceof MyNotesFragment);
        edit(0);
        // An unchanged edit closes on the cross with no new dialog, so the latest dialog is still
        // the discard one.
        assertEquals(discard, cross());
        assertTrue(current() instanceof MyNotesFragment);
        edit(0);
        type("Shop", "milk, eggs");
        AlertDialog dialog = cross();
        assertEquals("Would you like to update your note?", message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("updated", () -> titles("content = 'milk, eggs'").equals(asList("Shop")));
        // The update changed the existing row rather than adding one: the table still holds a
        // single note.
        assertEquals(1, titles("1").size());
    }
}
