/*
 * Tests the private folder: locked notes appear only after the PIN popup accepts the stored PIN or
 * a fingerprint, and the listed notes can then be searched, sorted, copied, shared and unlocked.
 * openFolder fills the folder and popup fields that the other instance helpers read, so it has to
 * run before them in each test. PINs are written straight into the "mypref" preferences, and the
 * list is read from the adapter's notesList rather than from its row views.
 */
package com.ixlalin.notepad;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.adapter.MyNotesAdapter;
import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.ixlalin.notepad.fragments.PrivateNotesFragment;
import com.ixlalin.notepad.model.Notes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the private folder behind the PIN popup. */
public class PrivateNotesTest extends AppTestBase {
    /**
     * Fragment found by openFolder; its view binding supplies the list, the search view, the sort
     * button and the app lock layout.
     */
    private PrivateNotesFragment folder;
    /**
     * Latest dialog seen after opening the folder; null when no dialog has been shown, as when no
     * PIN is stored yet.
     */
    private Dialog popup;

    /**
     * Content is "text of" plus the title, so the copy and share checks can predict the text.
     */
    private static Notes locked(String title) {
        Notes n = note(title, "text of " + title);
        n.setLocked(true);
        return n;
    }

    /** Stores the PIN as PINFragment does: the 4 typed digits as an int, plus pin_set. */
    private static void pin(int pin, boolean fingerprint) {
        // commit writes synchronously, so the values are in place before the app is launched.
        // Because the PIN is an int, leading zeros are lost: 0042 would be stored as 42.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0).edit().putInt("PIN", pin)
                .putBoolean("pin_set", true).putBoolean("fingerprint_set", fingerprint).commit();
    }

    private void openFolder() {
        openSection(R.id.nav_private);
        waitFor("private folder", () -> current() instanceof PrivateNotesFragment);
        folder = (PrivateNotesFragment) current();
        // Takes whichever dialog was shown last; in the second test this is null because no PIN
        // exists yet.
        popup = ShadowDialog.getLatestDialog();
    }

    private void enter(String typed) {
        ((EditText) popup.findViewById(R.id.input_pin)).setText(typed);
        popup.findViewById(R.id.enter_btn).performClick();
        // Lets the click's toast, dismissal or list loading run before the caller checks them.
        idle(100);
    }

    private RecyclerView list() {
        return folder.binding.rvList;
    }

    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        // A folder still behind the popup has no adapter, so it reads as an empty list.
        if (list().getAdapter() == null) return titles;
        for (Notes n : ((MyNotesAdapter) list().getAdapter()).notesList) titles.add(n.getTitle());
        return titles;
    }

    private MyNotesAdapter.MyNotesViewHolder row(int i) {
        // Forces a layout through TrashTest.row, then returns the view holder of list position i
        // so its binding can be reached.
        return (MyNotesAdapter.MyNotesViewHolder) list().findContainingViewHolder(TrashTest.row(list(), i));
    }

    private void sort(int order) {
        folder.binding.sortImg.performClick();
        idle(100);
        // Opens the sort dialog, then taps the option whose id is given.
        ShadowDialog.getLatestDialog().findViewById(order).performClick();
    }

    /**
     * Long-presses a row, then requires the popup menu to hold exactly Copy and Share in that
     * order before clicking the named item by its index.
     */
    private void popupMenu(int row, String item) {
        row(row).itemView.performLongClick();
        idle(100);
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) window.getContentView();
        ListAdapter adapter = items.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) titles.add(String.valueOf(adapter.getItem(i)));
        assertEquals(Arrays.asList("Copy", "Share"), titles);
        items.performItemClick(null, titles.indexOf(item), 0);
        idle(100);
    }

    @Test
    public void pinOpensFolderToSearchSortCopyShareAndUnlock() throws Exception {
        // PIN 1234 without fingerprint; of the three notes only the two locked ones may appear
        // after entering the PIN.
        pin(1234, false);
        insert(locked("Plan"), locked("diary"), note("Open", "x"));
        launchMain();
        openFolder();
        assertTrue(popup.isShowing());
        assertEquals(0, shown().size());
        enter("1234");
        assertFalse(popup.isShowing());
        waitFor("locked notes listed", () -> shown().size() == 2);
        assertEquals("Private Folder", text(R.id.title_text));

        sort(R.id.aToz);
        // diary comes before Plan, so the A to Z order ignores case; by plain character codes, 'P'
        // (80) sorts before 'd' (100).
        assertEquals(Arrays.asList("diary", "Plan"), shown());
        // Upper-case DIA still finds diary, so the search also ignores case.
        folder.binding.searchView.setQuery("DIA", false);
        idle(400);
        assertEquals(Arrays.asList("diary"), shown());
        // Clearing the query restores both notes in A to Z order, so row 0 is diary in the menu
        // steps below.
        folder.binding.searchView.setQuery("", false);

        popupMenu(0, "Copy");
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the note's content, not its title, on the clipboard.
        assertEquals("text of diary", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied Success", ShadowToast.getTextOfLatestToast());
        popupMenu(0, "Share");
        // Share goes through a chooser, which carries the actual share intent in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("diary", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("text of diary", share.getStringExtra(Intent.EXTRA_TEXT));

        // Row 1 is Plan; tapping its private icon unlocks it, and drainDisk lets the write finish
        // before titles with isLocked = 0 are checked.
        row(1).binding.privateNote.performClick();
        drainDisk();
        assertEquals(Arrays.asList("Plan", "Open"), titles("isLocked = 0"));
        waitFor("unlocked note left the folder", () -> shown().equals(Arrays.asList("diary")));
        // The My notes counter shows 2: Open plus the just unlocked Plan.
        waitFor("back in My notes", () -> "2".equals(NavigationActivity.myNotes.getText().toString()));
    }

    @Test
    public void pinPopupRefusesEmptyAndWrongPinCancelsBackAndTakesLeadingZeros() throws Exception {
        insert(locked("Secret"));
        launchMain();
        openFolder();
        // With no PIN set, opening the folder shows no popup and the app lock layout appears
        // instead.
        assertNull(popup);
        assertTrue(shown(folder.binding.enableApplockLayout));

        // Stores PIN 42 with fingerprint off, so the popup hides its fingerprint button.
        pin(42, false);
        openSection(R.id.nav_my_notes);
        openFolder();
        assertFalse(shown(popup.findViewById(R.id.fingerprint_lock)));
        // An empty entry keeps the popup open and gives no toast at all.
        enter("");
        assertTrue(popup.isShowing());
        assertNull(ShadowToast.getLatestToast());
        // A wrong PIN keeps the popup, shows a toast, clears the input and lists nothing.
        enter("9999");
        assertTrue(popup.isShowing());
        assertEquals("Wrong PIN entered, Please try again", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) popup.findViewById(R.id.input_pin)).getText().toString());
        drainDisk();
        assertEquals(0, shown().size());

        // Cancel closes the popup and returns to My notes.
        popup.findViewById(R.id.cancelBtn).performClick();
        idle(400);
        assertFalse(popup.isShowing());
        assertTrue(current() instanceof MyNotesFragment);

        openFolder();
        // Typing 0042 opens a folder whose stored PIN is 42, so the typed digits are compared as a
        // number.
        enter("0042");
        assertFalse(popup.isShowing());
        waitFor("listed", () -> shown().equals(Arrays.asList("Secret")));
    }

    @Test
    public void leftFolderNoLongerFollowsTheDatabase() throws Exception {
        pin(1234, false);
        insert(locked("A"));
        launchMain();
        openFolder();
        enter("1234");
        waitFor("listed", () -> shown().equals(Arrays.asList("A")));
        // Keeps the adapter shown before leaving; after moving to Trash and inserting B, the old
        // fragment's list must still hold that same adapter.
        Object adapter = list().getAdapter();
        openSection(R.id.nav_trash);
        insert(locked("B"));
        idle(500);
        assertEquals(adapter, list().getAdapter());
    }

    @Test
    public void fingerprintSuccessOpensFolder() throws Exception {
        // Fingerprint is enabled, so the popup's fingerprint button starts a biometric prompt that
        // Robolectric then completes successfully.
        pin(1234, true);
        insert(locked("Secret"));
        launchMain();
        openFolder();
        popup.findViewById(R.id.fingerprint_lock).performClick();
        idle(100);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle(100);
        assertEquals("Authentication succeeded!", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        waitFor("listed", () -> shown().equals(Arrays.asList("Secret")));
    }

    @Test
    public void unlockAfterSearchAndSortUnlocksTappedNote() throws Exception {
        Notes a = locked("A"), b = locked("B");
        // A's modification date is later than B's, and the first listing A, B puts the later note
        // first.
        a.setModificationDate("02-01-2024 10:00:00");
        b.setModificationDate("01-01-2024 10:00:00");
        pin(1234, false);
        insert(a, b);
        launchMain();
        openFolder();
        enter("1234");
        waitFor("listed", () -> shown().equals(Arrays.asList("A", "B")));
        folder.binding.searchView.setQuery("a", false);
        idle(400);
        folder.binding.searchView.setQuery("", false);
        // After a search is typed and cleared, Z to A gives B, A; tapping row 0 must unlock B, the
        // note actually shown there.
        sort(R.id.zToa);
        assertEquals(Arrays.asList("B", "A"), shown());
        row(0).binding.privateNote.performClick();
        drainDisk();
        assertEquals(Arrays.asList("B"), titles("isLocked = 0"));
    }
}
