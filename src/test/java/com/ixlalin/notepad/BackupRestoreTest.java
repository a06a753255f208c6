/*
 * Exercises the backup screen end to end: backing up writes the database into a zip under the
 * app's external files dir, sharing offers it by content URI, and restoring unpacks it and
 * restarts NavigationActivity on the restored data. Other tests call NotesHelper.zip and unzip
 * directly with missing, truncated and escaping-entry input. Small helpers find the screen's
 * buttons by child index and build zips whose entries hold their own names.
 */
package com.ixlalin.notepad;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.fragments.BackupRestoreFragment;
import com.ixlalin.notepad.fragments.InstructionFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: backup to a zip, share it, restore from it, instructions; zip and unzip rules. */
public class BackupRestoreTest extends AppTestBase {

    /**
     * Buttons are children of the fragment's root by index: 0 backs up, 1 restores and 3 opens the
     * instructions.
     */
    private View button(int i) {
        return ((ViewGroup) current().getView()).getChildAt(i);
    }

    /**
     * Backup and restore both use this one fixed path, so a zip written here by the test is what
     * restore reads.
     */
    private File backupZip() {
        return new File(activity.getExternalFilesDir(null), "backup/notesbackup009249200.zip");
    }

    private void openBackup() {
        launchMain();
        openSection(R.id.backup_restore);
        // The extra idle lets the section's screen finish before its title is read.
        idle(200);
        assertEquals("Backup / Restore", text(R.id.title_text));
    }

    private static void truncate(File f) throws Exception {
        // Keeping only the first 39 bytes leaves an incomplete zip that unzip must reject.
        Files.write(f.toPath(), Arrays.copyOf(Files.readAllBytes(f.toPath()), 39));
    }

    private static void write(File f, String... entries) throws Exception {
        // Each entry's content is its own name, so a test can tell which entry produced which
        // file.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            for (String name : entries) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
    }

    @Test
    public void backupShareRestoreAndInstructions() throws Exception {
        insert(note("Kept", "a"));
        openBackup();
        // The share card stays hidden until a backup has been made.
        assertFalse(shown(activity.findViewById(R.id.backup_file_sharing_card)));
        button(0).performClick();
        // The zip is opened straight after the click, so the backup runs before performClick
        // returns.
        try (ZipFile zip = new ZipFile(backupZip())) {
            assertNotNull(zip.getEntry("myNotes"));
        }
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertTrue(((TextView) done.findViewById(R.id.file_location)).getText().toString().endsWith("files/backup/notesbackup009249200.zip"));
        done.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("content://com.ixlalin.notepad.provider/backup/notesbackup009249200.zip"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        done.findViewById(R.id.ok_button).performClick();
        assertTrue(shown(activity.findViewById(R.id.backup_file_sharing_card)));

        View old = current().getView();
        button(3).performClick();
        waitFor("old screen gone", () -> old.getParent() == null);
        assertTrue(current() instanceof InstructionFragment);
        assertEquals("Instructions", text(R.id.title_text));
        activity.onBackPressed();
        idle(200);

        // A note added after the backup must vanish once the restore brings back the zipped
        // database.
        insert(note("Later", "b"));
        button(1).performClick();
        // The check for a dialog other than done keeps the earlier backup dialog from passing.
        waitFor("restart dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ok_button) != null && ShadowDialog.getLatestDialog() != done);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(activity.isFinishing());
        // Restore finishes the activity; starting the intent it launched brings the app back on
        // the restored file.
        start(NavigationActivity.class, shadowOf(activity).getNextStartedActivity());
        waitFor("drawer count", () -> "1".equals(NavigationActivity.myNotes.getText().toString()));
        assertEquals(Collections.singletonList("Kept"), titles("1"));
    }

    @Test
    public void restoreWithoutUsableFile() throws Exception {
        insert(note("Kept", "a"));
        openBackup();
        button(1).performClick();
        assertEquals("Backup file not present", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());

        // The database alone, without its -shm and -wal files: nothing is copied over.
        write(backupZip(), "myNotes");
        button(1).performClick();
        waitFor("toast", () -> "File not exist".equals(ShadowToast.getTextOfLatestToast()));
        idle(200);
        // No restart dialog follows, so the ok button is absent.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.ok_button));

        write(backupZip(), "myNotes");
        truncate(backupZip());
        button(1).performClick();
        // A truncated zip ends in a snackbar with the dialog closed and the stored notes
        // untouched.
        waitFor("snack", () -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Collections.singletonList("Kept"), titles("1"));
    }

    @Test
    public void zipUnzipRoundTripSkipsEscapingEntry() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "z");
        File out = new File(dir, "out");
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "a").toPath(), "alpha".getBytes());
        Files.write(new File(dir, "b").toPath(), "beta".getBytes());
        File zip = new File(dir, "n.zip");
        assertTrue(NotesHelper.zip(new String[]{dir + "/a", dir + "/b"}, zip.getPath()));
        assertTrue(NotesHelper.unzip(zip.getPath(), out + "/"));
        assertEquals("alpha", new String(Files.readAllBytes(new File(out, "a").toPath())));
        assertEquals("beta", new String(Files.readAllBytes(new File(out, "b").toPath())));

        // The ../ entry would land in dir, outside out, and is skipped; the directory entry and
        // the nested file are extracted, and unzip still reports success.
        write(zip, "../evil", "sub/", "sub/ok");
        assertTrue(NotesHelper.unzip(zip.getPath(), out + "/"));
        assertFalse(new File(dir, "evil").exists());
        assertEquals("sub/ok", new String(Files.readAllBytes(new File(out, "sub/ok").toPath())));
    }

    @Test
    public void unzipFailsOnMissingOrTruncatedFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(dir, "t.zip");
        // A zip that is not there makes unzip return false rather than throw.
        assertFalse(NotesHelper.unzip(zip.getPath(), dir + "/out/"));
        write(zip, "myNotes");
        truncate(zip);
        assertFalse(NotesHelper.unzip(zip.getPath(), dir + "/out/"));
    }
}
