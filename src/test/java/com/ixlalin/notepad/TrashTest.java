/*
 * Tests the trash screen: notes inserted as trashed with a trash date are listed newest-trashed
 * first, can be searched and sorted, and in edit mode can be selected and then deleted forever or
 * restored after a confirmation dialog. openTrash fills the trash field that the other instance
 * helpers read, so it runs first in each test. Edit mode is read back from the IsInEditMode flag
 * in "mypref", and the static row helper is also used by the other test classes.
 */
package com.ixlalin.notepad;

import android.app.Dialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalin.notepad.adapter.TrashAdapter;
import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.ixlalin.notepad.fragments.TrashFragment;
import com.ixlalin.notepad.model.Notes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 7: trash list, search, sort, edit mode, delete forever and restore. */
public class TrashTest extends AppTestBase {
    private TrashFragment trash;

    /**
     * Trashed note with the given trash date; its content is "text of" plus the title.
     */
    private static Notes trashed(String title, String when) {
        Notes n = note(title, "text of " + title);
        n.setInTrash(true);
        n.setTrashDate(when);
        return n;
    }

    private void openTrash(Notes... notes) throws Exception {
        insert(notes);
        launchMain();
        openSection(R.id.nav_trash);
        waitFor("trash listed", () -> current() instanceof TrashFragment
                && ((TrashFragment) current()).adapter != null);
        trash = (TrashFragment) current();
    }

    private List<String> shown() {
        List<String> list = new ArrayList<>();
        // Reads the adapter's notesList, so search and sort results show without any layout.
        for (Notes n : trash.adapter.notesList) list.add(n.getTitle());
        return list;
    }

    static View row(RecyclerView rv, int i) {
        // A RecyclerView creates row views only during layout, so this forces one at a fixed 1080
        // by 1920 size; findViewByPosition gives null for a position that is not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    private void menu(String title) {
        Menu m = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // One-element array so the polling lambda can store the found item; when several visible
        // items match, the last one wins.
        MenuItem[] found = new MenuItem[1];
        waitFor("menu item " + title, () -> {
            for (int i = 0; i < m.size(); i++) {
                MenuItem item = m.getItem(i);
                if (item.isVisible() && title.equals(String.valueOf(item.getTitle()))) found[0] = item;
            }
            return found[0] != null;
        });
        m.performIdentifierAction(found[0].getItemId(), 0);
        idle(100);
    }

    /**
     * Taps rows in the order given; tapping the same row twice selects and then deselects it.
     */
    private void tap(int... rows) {
        for (int i : rows) row(trash.binding.rvList, i).performClick();
    }

    /**
     * Clicks a button and checks the title and content of the confirmation dialog it opens.
     */
    private Dialog ask(View button, String title, String content) {
        button.performClick();
        idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.title)).getText().toString());
        assertEquals(content, ((TextView) d.findViewById(R.id.content)).getText().toString());
        return d;
    }

    private void confirm(Dialog d) throws Exception {
        // The same delete button id confirms both the delete and the restore dialogs; afterwards
        // the dialog must be closed and the edit bar hidden.
        d.findViewById(R.id.delete).performClick();
        drainDisk();
        assertFalse(d.isShowing());
        assertFalse(shown(trash.binding.delResLayout));
    }

    private Dialog sort(int order) {
        trash.binding.getRoot().findViewById(R.id.sort_img).performClick();
        idle(100);
        // Returned so a caller can check that the dialog closed after the choice.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(order).performClick();
        return d;
    }

    private boolean editMode() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).getBoolean("IsInEditMode", false);
    }

    @Test
    public void listsByTrashDateSearchesSortsAndLeavesEditModeOnBack() throws Exception {
        openTrash(trashed("Alpha", "01-01-2024 09:00:00"), trashed("beta", "01-01-2024 15:00:00"),
                trashed("Gamma", "02-01-2024 08:00:00"));
        assertEquals("Trash", text(R.id.title_text));
        // Gamma, trashed on 02-01, is newest; beta at 15:00 is later than Alpha at 09:00, giving
        // Gamma, beta, Alpha.
        assertEquals(Arrays.asList("Gamma", "beta", "Alpha"), shown());

        trash.binding.searchView.setQuery("ET", false);
        idle(400);
        // ET matches beta regardless of case.
        assertEquals(Arrays.asList("beta"), shown());
        trash.binding.searchView.setQuery("", false);
        assertEquals(3, shown().size());

        assertFalse(sort(R.id.aToz).isShowing());
        // Alpha, beta, Gamma shows that A to Z ignores case.
        assertEquals(Arrays.asList("Alpha", "beta", "Gamma"), shown());

        menu("Edit");
        assertTrue(editMode());
        assertTrue(shown(trash.binding.delResLayout));
        assertEquals("Select Note(s)", text(R.id.title_text));
        TrashAdapter.TrashViewHolder holder = (TrashAdapter.TrashViewHolder)
                trash.binding.rvList.findContainingViewHolder(row(trash.binding.rvList, 1));
        assertTrue(shown(holder.binding.checkbox));
        // Row 1 is beta; selecting it checks its box and makes the delete button act on the
        // selection.
        tap(1);
        assertTrue(holder.binding.checkbox.isChecked());
        assertEquals("1 note selected", text(R.id.title_text));
        assertEquals("Delete", trash.binding.deleteAll.getText().toString());

        // The first back press only leaves edit mode; the second one leaves the trash for My
        // notes.
        activity.onBackPressed();
        idle(100);
        assertFalse(editMode());
        assertFalse(shown(trash.binding.delResLayout));
        assertFalse(shown(holder.binding.checkbox));
        assertEquals("Trash", text(R.id.title_text));
        assertTrue(current() instanceof TrashFragment);

        activity.onBackPressed();
        idle(400);
        assertTrue(current() instanceof MyNotesFragment);
    }

    @Test
    public void deletesOrRestoresSelectedThenAllAndKeepsRestoredNote() throws Exception {
        openTrash(trashed("A", "01-01-2024 10:00:00"), trashed("B", "01-01-2024 11:00:00"),
                trashed("C", "01-01-2024 12:00:00"), trashed("D", "01-01-2024 13:00:00"));
        menu("Edit");
        // Newest-first order is D, C, B, A, so rows 0 and 1 select D and C.
        tap(0, 1);
        assertEquals("2 selected", text(R.id.title_text));
        confirm(ask(trash.binding.deleteAll, "Delete 2 notes?", "2 notes will be permanently deleted."));
        assertEquals(Arrays.asList("A", "B"), titles("isInTrash = 1"));
        waitFor("list refreshed", () -> shown().equals(Arrays.asList("B", "A")));

        menu("Edit");
        tap(0);
        // B now sits at row 0, so restoring it leaves only A in the trash.
        confirm(ask(trash.binding.restoreAll, "Restore 1 note?", "1 note will be restored."));
        assertEquals(Arrays.asList("B"), titles("isInTrash = 0"));
        waitFor("list refreshed", () -> shown().equals(Arrays.asList("A")));

        menu("Edit");
        // With nothing selected the delete button acts on all notes; only the restored B is left,
        // as the condition 1 matches every row.
        confirm(ask(trash.binding.deleteAll, "Delete all notes?", "All notes will be permanently deleted."));
        assertEquals(Arrays.asList("B"), titles("1"));
        waitFor("empty trash shown", () -> shown(trash.binding.noNote));
    }

    @Test
    public void cancelKeepsAllThenRestoreAllRestoresEvery() throws Exception {
        openTrash(trashed("A", "01-01-2024 10:00:00"), trashed("B", "01-01-2024 11:00:00"));
        menu("Edit");
        tap(0);
        tap(0);
        // Tapping row 0 twice leaves nothing selected, so the button falls back to Restore All and
        // the dialog speaks of all notes.
        assertEquals("Restore All", trash.binding.restoreAll.getText().toString());
        Dialog d = ask(trash.binding.restoreAll, "Restore all notes?", "All notes will be restored.");
        // Cancel closes the dialog and both notes stay in the trash.
        d.findViewById(R.id.cancel).performClick();
        drainDisk();
        assertFalse(d.isShowing());
        assertEquals(Arrays.asList("A", "B"), titles("isInTrash = 1"));

        confirm(ask(trash.binding.restoreAll, "Restore all notes?", "All notes will be restored."));
        assertEquals(Arrays.asList("A", "B"), titles("isInTrash = 0"));
    }

    @Test
    public void sortAfterSearchStillSelectsTappedNote() throws Exception {
        openTrash(trashed("A", "01-01-2024 10:00:00"), trashed("B", "01-01-2024 11:00:00"));
        trash.binding.searchView.setQuery("a", false);
        idle(400);
        trash.binding.searchView.setQuery("", false);
        // After a search is typed and cleared, A to Z gives A, B; deleting row 0 must remove A,
        // the tapped note, and leave B.
        sort(R.id.aToz);
        assertEquals(Arrays.asList("A", "B"), shown());
        menu("Edit");
        tap(0);
        confirm(ask(trash.binding.deleteAll, "Delete 1 note?", "1 note will be permanently deleted."));
        assertEquals(Arrays.asList("B"), titles("1"));
    }
}
