/*
 * Drives the app through the Note Font section: checks the three-cell font grid and its preview,
 * taps the third cell, then checks that the choice is stored in the "mypref" preferences and
 * reaches the preview, the note list row and both editor fields. Typefaces are compared through
 * Robolectric's legacy typeface shadow, whose recorded family name for an asset font is the asset
 * path.
 */
package com.ixlalin.notepad;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.ixlalin.notepad.fragments.NewNote;
import com.ixlalin.notepad.fragments.NoteFontFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import static org.junit.Assert.assertEquals;

/** Job 8: the font grid, its preview, and the stored font the lists and the editor use. */
public class NoteFontTest extends AppTestBase {

    /**
     * Returns the family name that the typeface shadow recorded for the view's typeface; for an
     * asset font that is its path, such as fonts/serif_regular.ttf, which is why every assertion
     * below compares paths.
     */
    private static String font(TextView view) {
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    /**
     * The selected cell is told apart only by its card background, so this reads the default
     * colour of the CardView inside grid cell i.
     */
    private int cardColor(GridView grid, int i) {
        return ((CardView) grid.getChildAt(i).findViewById(R.id.card)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void pickedFontIsPreviewedStoredAndUsedByListAndEditor() throws Exception {
        insert(note("Shopping", "milk"));
        launchMain();
        openSection(R.id.nav_fonts);
        waitFor("font screen", () -> current() instanceof NoteFontFragment);
        assertEquals("Note Font", text(R.id.title_text));
        GridView grid = activity.findViewById(R.id.gridView);
        // getChildAt sees only attached cells, so the test waits until all three are laid out
        // before indexing them.
        waitFor("grid laid out", () -> grid.getChildCount() == 3);
        String[] labels = {"Default", "Font 1", "Font 2"};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((TextView) grid.getChildAt(i).findViewById(R.id.font)).getText().toString());
        }
        // Before any pick, the preview uses the aroboto asset and the Default cell at position 0
        // carries the primary colour.
        assertEquals("fonts/aroboto_regular.ttf", font(activity.findViewById(R.id.title_dummy)));
        int picked = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals(picked, cardColor(grid, 0));

        grid.getChildAt(2).findViewById(R.id.card).performClick();
        idle(100);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mypref", 0);
        // The preference holds the bare file name and the tapped position, 2, while the views
        // below show it loaded under fonts/.
        assertEquals("serif_regular.ttf", prefs.getString("fontName", null));
        assertEquals(2, prefs.getInt("position", 0));
        for (int id : new int[]{R.id.title_dummy, R.id.content_dummy, R.id.item_title, R.id.item_content}) {
            assertEquals("fonts/serif_regular.ttf", font(activity.findViewById(id)));
        }
        assertEquals(picked, cardColor(grid, 2));
        // The old selection, cell 0, falls back to the white_black colour once cell 2 is picked.
        assertEquals(activity.getResources().getColor(R.color.white_black), cardColor(grid, 0));
        // A cell the grid recycles for another position takes that position's label.
        View recycled = grid.getAdapter().getView(1, grid.getChildAt(2), grid);
        assertEquals("Font 1", ((TextView) recycled.findViewById(R.id.font)).getText().toString());

        openSection(R.id.nav_my_notes);
        waitFor("my notes", () -> current() instanceof MyNotesFragment);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor("note listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // TrashTest.row forces a measure and layout so the row view for position 0 exists before
        // its title is read.
        View row = TrashTest.row(list, 0);
        assertEquals("fonts/serif_regular.ttf", font(row.findViewById(R.id.item_title_text)));

        // Opening the listed note shows the editor, and both its title and content fields must use
        // the stored font.
        row.performClick();
        waitFor("editor", () -> current() instanceof NewNote);
        assertEquals("fonts/serif_regular.ttf", font(activity.findViewById(R.id.new_note_title)));
        assertEquals("fonts/serif_regular.ttf", font(activity.findViewById(R.id.new_note_content)));
    }
}
