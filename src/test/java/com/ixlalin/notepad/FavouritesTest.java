/*
 * Robolectric tests of the Favourites screen, driven through the ListTestBase helpers that insert
 * notes, open a section and poll until the adapter holds given titles. Only notes that are
 * favourite and not in the trash are listed, newest modification first. The tests cover search,
 * unfavouriting, swipe to trash with UNDO, and the rule that the list is rebuilt from the database
 * only while it is on screen.
 */
package com.ixlalin.notepad;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.fragments.FavouriteNotes;
import com.ixlalin.notepad.fragments.NewNote;
import com.ixlalin.notepad.model.Notes;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: favourites (what differs from My notes). */
public class FavouritesTest extends ListTestBase {

    /**
     * Creation dates are all the same, so only the modification date separates these notes in the
     * default order.
     */
    private static Notes fav(String title, String modified) {
        Notes n = note(title, "01-01-2023 10:00:00", modified);
        n.setFavourite(true);
        return n;
    }

    private void openFavourites() {
        launchMain();
        openSection(R.id.nav_favourite);
        // The section swap is asynchronous, so this returns only once FavouriteNotes is the
        // current fragment.
        waitFor("favourites", () -> current() instanceof FavouriteNotes);
    }

    @Test
    public void favouritesJob() throws Exception {
        Notes trashed = fav("Gone", "01-01-2024 10:00:00");
        trashed.setInTrash(true);
        // Plain is not a favourite and Gone is trashed, so only New (13:00), Old (09:00) and
        // Oldest (2023) are expected, in that order.
        insert(fav("Old", "05-03-2024 09:00:00"), note("Plain", "x"), fav("New", "05-03-2024 13:00:00"),
                fav("Oldest", "20-01-2023 23:00:00"), trashed);
        openFavourites();
        assertEquals("Favorites", text(R.id.title_text));
        waitList("New", "Old", "Oldest");
        // Matching ignores case, so "OLD" keeps Old and Oldest. The 300 ms idle lets the delayed
        // filter run.
        query("OLD");
        idle(300);
        waitList("Old", "Oldest");
        query("");
        waitList("New", "Old", "Oldest");
        // Row 0 is New. Tapping its star clears the flag, so it leaves both the list and the
        // favourites query.
        click(0, R.id.favourite);
        waitList("Old", "Oldest");
        assertEquals(asList("Old", "Oldest"), titles("isFavourite = 1 AND isInTrash = 0"));
        waitFor("count", () -> "2".equals(NavigationActivity.myFavNotes.getText().toString()));
        // UNDO lives only as long as the snackbar: no waiting for the list to reload.
        swipe(0);
        drainDisk();
        waitList("Oldest");
        assertEquals(asList("Old", "Gone"), titles("isInTrash = 1"));
        reloading(this::undo);
        waitList("Old", "Oldest");
        assertEquals(asList("Gone"), titles("isInTrash = 1"));
        // UNDO restored Old to row 0, so row 1 opens Oldest in the editor.
        row(1).performClick();
        idle(100);
        assertTrue(current() instanceof NewNote);
        assertEquals("Oldest", text(R.id.new_note_title));
    }

    @Test
    public void listFollowsTheDatabaseOnlyWhileShown() throws Exception {
        insert(fav("Plan", "03-01-2024 10:00:00"));
        openFavourites();
        waitList("Plan");
        // The RecyclerView and its adapter are kept so that we can check nothing rebuilt the
        // hidden list.
        RecyclerView rv = list();
        Object adapter = rv.getAdapter();
        row(0).performClick();
        idle(100);
        assertTrue(current() instanceof NewNote);
        // This note is written while the editor covers the list.
        insert(fav("Ideas", "04-01-2024 10:00:00"));
        idle(500);
        // The same adapter instance shows the hidden list was not reloaded. Back then brings Ideas
        // in above Plan because it was modified later.
        assertEquals(adapter, rv.getAdapter());
        activity.onBackPressed();
        waitList("Ideas", "Plan");
    }

    @Test
    public void rowsActOnShownNoteAfterSearchAndSort() throws Exception {
        insert(fav("Shopping", "01-01-2024 10:00:00"), fav("Ideas", "02-01-2024 10:00:00"),
                fav("Plan", "03-01-2024 10:00:00"));
        openFavourites();
        waitList("Plan", "Ideas", "Shopping");
        // After filtering, row 0 is Ideas, although Ideas is row 1 in the full list. The swipe
        // must trash the shown note.
        query("IDEA");
        idle(300);
        waitList("Ideas");
        reloading(() -> swipe(0));
        assertEquals(asList("Ideas"), titles("isInTrash = 1"));
        waitList("Plan", "Shopping");
        query("p");
        idle(300);
        query("");
        // Z to A gives Shopping, Plan, so row 0's star unfavourites Shopping and not the first
        // note inserted.
        sort(R.id.zToa);
        waitList("Shopping", "Plan");
        click(0, R.id.favourite);
        waitList("Plan");
        assertEquals(asList("Shopping"), titles("isFavourite = 0"));
    }
}
