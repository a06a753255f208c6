/*
 * Handles clicks by passing the zip file captured at construction to
 * NotesHelper.shareZipFileIntent, so each click shares that same file.
 */
package app.util.action;

import android.view.View;

import com.ixlalin.notepad.appUtils.NotesHelper;

import java.io.File;

public final class ShareZipClickListener implements View.OnClickListener {
    public final File zipFile;

    public ShareZipClickListener(File zipFile) {
        this.zipFile = zipFile;
    }

    @Override
    public final void onClick(View view) {
        NotesHelper.shareZipFileIntent(this.zipFile);
    }
}
