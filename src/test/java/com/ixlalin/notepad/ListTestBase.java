/*
 * Helpers that drive a notes list fragment (My notes, Favourites) through its real views. list()
 * always resolves through current(), so every helper follows whichever fragment is shown at the
 * time of the call. Reads come from the adapter's notesList, which holds what is actually
 * displayed after search and sort. Actions go through real controls: row clicks after a forced
 * layout, the search view, the sort dialog, a swipe callback, the long-press popup window and the
 * snackbar. Waiting is done by polling with waitFor.
 */
package com.ixlalin.notepad;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalin.notepad.adapter.MyNotesAdapter;
import com.ixlalin.notepad.model.Notes;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;

/** Drives a notes list screen (My notes, Favourites) through its real views. */
public abstract class ListTestBase extends AppTestBase {

    /**
     * Content is fixed to "x". Only the title and the two date strings vary, for tests about
     * ordering.
     */
    protected static Notes note(String title, String created, String modified) {
        Notes n = note(title, "x");
        n.setCreationDate(created);
        n.setModificationDate(modified);
        return n;
    }

    protected RecyclerView list() {
        return current().getView().findViewById(R.id.rv_list);
    }

    protected List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        // The adapter's list is read rather than the database, so filtered and sorted state is
        // what gets compared.
        for (Notes n : ((MyNotesAdapter) list().getAdapter()).notesList) titles.add(n.getTitle());
        return titles;
    }

    protected void waitList(String... titles) {
        // The null checks cover the moments when a fragment has no view yet or its RecyclerView
        // has no adapter yet. Without them the poll would throw instead of retrying.
        waitFor("list " + Arrays.toString(titles), () -> current().getView() != null && list() != null && list().getAdapter() != null
                && shownTitles().equals(Arrays.asList(titles)));
    }

    /** Runs a step that writes a note and waits until the list is rebuilt from the database. */
    protected void reloading(Runnable step) {
        // A reload from the database installs a new adapter, so a change in identity marks the
        // rebuild.
        Object adapter = list().getAdapter();
        step.run();
        waitFor("list reloaded", () -> list().getAdapter() != adapter);
    }

    protected View row(int i) {
        RecyclerView rv = list();
        // Nothing is drawn in these tests, so a fixed 1080x1920 measure and layout make the layout
        // manager create row views. A row beyond that height would come back null.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    protected String rowText(int i, int viewId) {
        return ((TextView) row(i).findViewById(viewId)).getText().toString();
    }

    protected void click(int row, int viewId) {
        row(row).findViewById(viewId).performClick();
    }

    /** Clicks a view once data binding has wired its listener (on a frame). */
    protected static void tap(View v) {
        waitFor("listener", v::hasOnClickListeners);
        v.performClick();
    }

    /** Types the query; the filter runs 300 ms later. */
    protected void query(String text) {
        ((SearchView) current().getView().findViewById(R.id.searchView)).setQuery(text, false);
    }

    protected void sort(int buttonId) {
        // The sort icon opens a dialog. The option is then found by id in the latest dialog shown.
        tap(current().getView().findViewById(R.id.sort_img));
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    /** Ends a left swipe on the row as ItemTouchHelper does. */
    protected void swipe(int i) {
        // Lays the list out first so that the view holder at position i exists for the callback.
        row(i);
        new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, (RecyclerItemTouchHelper.RecyclerItemTouchHelperListener) current())
                .onSwiped(list().findViewHolderForAdapterPosition(i), ItemTouchHelper.LEFT);
    }

    /** Long-presses the row and picks the popup item at index (0 copy, 1 share, 2 delete). */
    protected void popup(int row, int index) {
        row(row).performLongClick();
        // The popup is its own window. The last root registered with WindowManagerGlobal is the
        // newest, and its ListView holds the items.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        find(roots.get(roots.size() - 1)).performItemClick(null, index, 0);
    }

    private static ListView find(View v) {
        if (v instanceof ListView) return (ListView) v;
        // Searches depth-first and returns the first ListView found. Non-ViewGroup leaves end the
        // loop at once, and the result is null if there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps UNDO on the latest snackbar. */
    protected void undo() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int id = com.google.android.material.R.id.snackbar_action;
        // A snackbar is added as the last child of content. The poll waits until that child
        // carries the action view.
        waitFor("snackbar", () -> content.getChildAt(content.getChildCount() - 1).findViewById(id) != null);
        content.getChildAt(content.getChildCount() - 1).findViewById(id).performClick();
    }
}
