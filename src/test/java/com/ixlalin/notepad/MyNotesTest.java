/*
 * Robolectric tests of the My notes list, run through the ListTestBase helpers. They cover the
 * sort dialog, debounced case-insensitive search, popup copy/share/delete, the favourite star, and
 * swipe to trash with UNDO. Other tests check that row actions hit the note shown after search and
 * sort, and that moving a note to private needs a PIN. sortable supplies four notes whose date
 * strings sort differently as text than as times. Those same notes check that NotesHelper's sorts
 * on a TrashAdapter list give the same orders as the screen.
 */
package com.ixlalin.notepad;

import android.content.Intent;

import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.adapter.TrashAdapter;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.fragments.NewNote;
import com.ixlalin.notepad.model.Notes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: My notes. */
public class MyNotesTest extends ListTestBase {

    @Test
    public void myNotesJob() throws Exception {
        insert(note("Shopping", "milk"), note("Ideas", "x"));
        launchMain();
        waitList("Shopping", "Ideas");
        assertEquals("milk", rowText(0, R.id.item_content));
        sort(R.id.aToz);
        waitList("Ideas", "Shopping");
        query("SHOP");
        idle(300);
        waitList("Shopping");
        query("");
        waitList("Ideas", "Shopping");
        // After A to Z, row 1 is Shopping, so copy and then share (item 1) act on the note with
        // content "milk".
        popup(1, 0);
        assertEquals("Copied Success", ShadowToast.getTextOfLatestToast());
        popup(1, 1);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("milk", send.getStringExtra(Intent.EXTRA_TEXT));
        // After sorting, row 0 is Ideas. Its star marks it favourite, and the reload puts the list
        // back in default order.
        click(0, R.id.un_favourite);
        waitFor("favourite", () -> titles("isFavourite = 1").equals(asList("Ideas")));
        waitList("Shopping", "Ideas");
        // The reload restored Shopping to row 0, so popup item 2 trashes Shopping.
        reloading(() -> popup(0, 2));
        waitList("Ideas");
        assertEquals(asList("Shopping"), titles("isInTrash = 1"));
        waitFor("count", () -> "1".equals(NavigationActivity.myNotes.getText().toString()));
        row(0).performClick();
        idle(100);
        assertTrue(current() instanceof NewNote);
        assertEquals("Ideas", text(R.id.new_note_title));
        assertEquals("Update Note", text(R.id.title_text));
    }

    @Test
    public void searchIsDebouncedIgnoresCaseAndClears() throws Exception {
        insert(note("Shopping list", "a"), note("Ideas", "b"), note("Workshop", "c"));
        launchMain();
        waitList("Shopping list", "Ideas", "Workshop");
        // Debounce trace: "x" is replaced after 200 ms, before its filter runs. 150 ms after
        // "sHoP" all three rows still show, and 300 ms after it the two matches remain.
        query("x");
        idle(200);
        query("sHoP");
        idle(150);
        assertEquals(3, shownTitles().size());
        idle(150);
        assertEquals(asList("Shopping list", "Workshop"), shownTitles());
        query("");
        // Clearing the query restores the full list at once, with no idle.
        assertEquals(asList("Shopping list", "Ideas", "Workshop"), shownTitles());
    }

    @Test
    public void rowsActOnShownNoteAfterSearchAndSort() throws Exception {
        insert(note("Shopping", "a"), note("Ideas", "b"), note("Plan", "c"));
        launchMain();
        waitList("Shopping", "Ideas", "Plan");
        // A search typed and then cleared, followed by a sort, must leave rows mapped to the
        // sorted list. Row 0 is then Ideas.
        query("p");
        idle(300);
        query("");
        sort(R.id.aToz);
        waitList("Ideas", "Plan", "Shopping");
        click(0, R.id.un_favourite);
        waitFor("favourite", () -> !titles("isFavourite = 1").isEmpty());
        assertEquals(asList("Ideas"), titles("isFavourite = 1"));
    }

    /** Dates whose text order differs from their time order, across noon and years. */
    private static Notes[] sortable() {
        return new Notes[]{note("Banana", "05-03-2024 09:00:00", "20-01-2023 23:00:00"),
                note("Date", "01-12-2024 08:00:00", "05-03-2024 09:00:00"),
                note("apple", "20-01-2023 23:00:00", "05-03-2024 13:00:00"),
                note("cherry", "05-03-2024 13:00:00", "01-12-2024 08:00:00")};
    }

    @Test
    public void fourSortOrders() throws Exception {
        insert(sortable());
        launchMain();
        waitList("Banana", "Date", "apple", "cherry");
        // Newest creation first: Date (Dec 2024), cherry (Mar 13:00), Banana (Mar 09:00), apple
        // (2023). A reversed text sort would give apple, cherry, Banana, Date.
        sort(R.id.creation);
        assertEquals(asList("Date", "cherry", "Banana", "apple"), shownTitles());
        // Newest modification first: cherry (Dec 2024), apple (Mar 13:00), Date (Mar 09:00),
        // Banana (2023).
        sort(R.id.modification);
        assertEquals(asList("cherry", "apple", "Date", "Banana"), shownTitles());
        sort(R.id.aToz);
        // Case is ignored. A plain String order would put Banana and Date before apple and cherry.
        assertEquals(asList("apple", "Banana", "cherry", "Date"), shownTitles());
        sort(R.id.zToa);
        assertEquals(asList("Date", "cherry", "Banana", "apple"), shownTitles());
    }

    @Test
    public void swipeMovesShownNoteToTrashAndUndoRestores() throws Exception {
        insert(note("Shopping", "a"), note("Ideas", "b"));
        launchMain();
        waitList("Shopping", "Ideas");
        // UNDO lives only as long as the snackbar: no waiting for the list to reload.
        swipe(0);
        // Flushes the pending disk write before the database is read.
        drainDisk();
        waitList("Ideas");
        // Trashing must also stamp trashDate.
        assertEquals(asList("Shopping"), titles("isInTrash = 1 AND trashDate IS NOT NULL"));
        reloading(this::undo);
        waitList("Shopping", "Ideas");
        assertEquals(emptyList(), titles("isInTrash = 1"));
        query("IDEA");
        idle(300);
        waitList("Ideas");
        // The filter leaves only Ideas at row 0, so the swipe must trash Ideas, not Shopping.
        swipe(0);
        waitFor("trashed", () -> !titles("isInTrash = 1").isEmpty());
        assertEquals(asList("Ideas"), titles("isInTrash = 1"));
    }

    @Test
    public void moveToPrivateNeedsPin() throws Exception {
        insert(note("Shopping", "a"), note("Plan", "b"));
        launchMain();
        waitList("Shopping", "Plan");
        // Without pin_set, the private button only shows this toast.
        click(0, R.id.public_note);
        assertEquals("To use this feature, please enable app lock in settings", ShadowToast.getTextOfLatestToast());
        query("pla");
        idle(300);
        waitList("Plan");
        // The toast is reset so the next assertion sees a fresh toast, not the earlier one.
        ShadowToast.reset();
        click(0, R.id.public_note);
        drainDisk();
        assertEquals(emptyList(), titles("isLocked = 1"));
        assertEquals("To use this feature, please enable app lock in settings", ShadowToast.getTextOfLatestToast());
        activity.getSharedPreferences("mypref", 0).edit().putBoolean("pin_set", true).commit();
        query("");
        // With pin_set stored and the query cleared, row 1 is Plan. It becomes locked and leaves
        // the list.
        click(1, R.id.public_note);
        waitList("Shopping");
        assertEquals(asList("Plan"), titles("isLocked = 1"));
    }

    @Test
    public void trashListSortsUseTheSameOrders() {
        List<Notes> notes = new ArrayList<>(asList(sortable()));
        // Trash dates copy the modification dates, so sortListTrashDate must give the modification
        // order asserted below.
        for (Notes n : notes) n.setTrashDate(n.getModificationDate());
        TrashAdapter adapter = new TrashAdapter(notes, null, RuntimeEnvironment.getApplication());
        Function<List<Notes>, List<String>> titles = l -> l.stream().map(Notes::getTitle).collect(Collectors.toList());
        NotesHelper.sortListCreationDate(notes, adapter);
        assertEquals(asList("Date", "cherry", "Banana", "apple"), titles.apply(notes));
        NotesHelper.sortListModificationDate(notes, adapter);
        assertEquals(asList("cherry", "apple", "Date", "Banana"), titles.apply(notes));
        NotesHelper.sortListAToZ(notes, adapter);
        assertEquals(asList("apple", "Banana", "cherry", "Date"), titles.apply(notes));
        NotesHelper.sortListTrashDate(notes);
        assertEquals(asList("cherry", "apple", "Date", "Banana"), titles.apply(notes));
        NotesHelper.sortListZToA(notes, adapter);
        assertEquals(asList("Date", "cherry", "Banana", "apple"), titles.apply(notes));
    }
}
