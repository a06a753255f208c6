/*
 * Dialog button handler that asks for read-external-storage permission; the answer arrives in the
 * requesting activity's permission callback under request code 11.
 */
package app.util.action;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.ixlalin.notepad.appUtils.NotesHelper;

public final class RequestStoragePermissionListener implements DialogInterface.OnClickListener {
    public static final RequestStoragePermissionListener INSTANCE = new RequestStoragePermissionListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // NotesHelper.context must be an Activity at this point, otherwise the cast throws
        // ClassCastException.
        ActivityCompat.requestPermissions((Activity) NotesHelper.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
    }
}
