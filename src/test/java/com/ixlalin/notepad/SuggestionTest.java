/*
 * Tests the suggestion and error report form: an accepted send adds a document to the Firestore
 * Users collection and shows a confirmation dialog, while a rejected one adds nothing and shows a
 * toast or a field error. Documents are read back by reflection from a field named documents on
 * the collection object, and send compares the count before and after a click to find the new one.
 */
package com.ixlalin.notepad;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.firestore.FirebaseFirestore;
import com.ixlalin.notepad.fragments.MyNotesFragment;
import com.ixlalin.notepad.fragments.SuggestionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the suggestion and error report form. */
public class SuggestionTest extends AppTestBase {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> docs() throws Exception {
        // Copies the values of the map behind the documents field into a list; send takes the
        // entry at the old count as the new document, which holds only if that map keeps insertion
        // order.
        Object users = FirebaseFirestore.getInstance().collection("Users");
        Field f = users.getClass().getDeclaredField("documents");
        f.setAccessible(true);
        return new ArrayList<>(((Map<String, Map<String, Object>>) f.get(users)).values());
    }

    private Map<String, Object> send(String description) throws Exception {
        int before = docs().size();
        ((EditText) activity.findViewById(R.id.description)).setText(description);
        activity.findViewById(R.id.send_btn).performClick();
        idle(100);
        List<Map<String, Object>> docs = docs();
        // Null means the form rejected the input; for example before 0 and after 1 returns
        // docs.get(0).
        return docs.size() == before ? null : docs.get(before);
    }

    private String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Reads the standard message view of the dialog, or null when the latest dialog is no
        // longer showing.
        return d.isShowing() ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : null;
    }

    private void openForm() {
        launchMain();
        openSection(R.id.nav_technical);
        assertTrue(current() instanceof SuggestionFragment);
        assertEquals("Suggestion", text(R.id.title_text));
    }

    @Test
    public void sendSuggestion() throws Exception {
        openForm();
        Map<String, Object> doc = send("Add a dark theme");
        assertEquals("Add a dark theme", doc.get("Suggestion"));
        // The default form sends only a Suggestion field and no Email.
        assertFalse(doc.containsKey("Email"));
        assertEquals(activity.getString(R.string.suggestion_msg), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor("back to my notes", () -> current() instanceof MyNotesFragment);
    }

    @Test
    public void errorReportNeedsEmailDescriptionAndNetwork() throws Exception {
        openForm();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network so it can be restored after both offline cases.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(send("Crash on save"));
        assertEquals("Internet connection required!", ShadowToast.getTextOfLatestToast());
        // A disconnected Wi-Fi network counts as offline just like no network at all.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Clears earlier toasts so the next assertion cannot pass on the previous toast.
        ShadowToast.reset();
        assertNull(send("Crash on save"));
        assertEquals("Internet connection required!", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(online);

        // Choosing the error report option reveals the email field.
        activity.findViewById(R.id.error_radio).performClick();
        assertTrue(shown(activity.findViewById(R.id.email)));
        EditText email = activity.findViewById(R.id.email);
        // bob@ fails the email check, so nothing is sent.
        email.setText("bob@");
        assertNull(send("Crash on save"));
        assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast());
        email.setText("bob@mail.com");
        // A description of only spaces counts as empty and sets an error on the field.
        assertNull(send("   "));
        assertEquals("Description can't be empty", ((EditText) activity.findViewById(R.id.description)).getError().toString());
        Map<String, Object> doc = send("Crash on save");
        // An accepted error report stores the description under Error together with the Email.
        assertEquals("Crash on save", doc.get("Error"));
        assertEquals("bob@mail.com", doc.get("Email"));
        assertEquals(activity.getString(R.string.error_msg), dialogMessage());
    }
}
