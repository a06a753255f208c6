package com.ixlalin.notepad.appUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.adapter.MyNotesAdapter;
import com.ixlalin.notepad.adapter.TrashAdapter;
import com.ixlalin.notepad.model.Notes;
import com.shashank.sony.fancytoastlib.FancyToast;

import app.util.action.ShareZipClickListener;
import app.util.action.ModifiedDateDescComparator;
import app.util.action.ModifiedDateDescOrderComparator;
import app.util.action.TitleDescComparator;
import app.util.action.RequestStoragePermissionListener;
import app.util.action.TitleAscComparator;
import app.util.action.HideKeyboardRunnable;
import app.util.action.TitleDescOrderComparator;
import app.util.action.TrashDateDescComparator;
import app.util.action.DismissAdDialogListener;
import app.util.action.ModifiedDateDescSortComparator;
import app.util.action.TitleAscSortComparator;
import app.util.action.CreatedDateDescComparator;
import app.util.action.CreatedDateDescOrderComparator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * All helpers read static fields set by newInstance, so it must run first. Most helpers fail if
 * context, view or toolbar is still null.
 */
public class NotesHelper {

    public static Context context;
    public static View view;
    public static Toolbar toolbar;
    public static int clicksCount = 0;
    /**
     * Number of clicks between interstitials, compared against clicksCount.
     */
    public static int clickPerAd = 4;
    /**
     * Set elsewhere once the ad SDK is ready. destroyAdsManager reads and clears it.
     */
    public static boolean sdkInitialized = false;

    /**
     * Initialize Utility class
     *
     * @param con         context
     * @param parentView  view used for snackbars
     * @param toolbarView toolbar
     *
     * @return object of utility class
     */
    public static NotesHelper newInstance(Context con, View parentView, Toolbar toolbarView) {
        // The returned object holds no state; only the static fields matter.
        NotesHelper utils = new NotesHelper();
        context = con;
        view = parentView;
        toolbar = toolbarView;
        return utils;
    }

    /**
     * @return get instance of shared preferences class
     */
    public static SharedPreferences getSharedPrefInstance() {
        return context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    /**
     * @return get instance of activity class
     */
    public static AppCompatActivity getContext() {
        // Throws ClassCastException unless the stored context is an AppCompatActivity.
        return (AppCompatActivity) context;
    }

    /**
     * @return get current date and time
     */
    public static String getCurrentDateTime() {

        Date c = Calendar.getInstance().getTime();
        // Same pattern as getAsDate, so stored strings parse back with it.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        return sdf.format(c);
    }

    /**
     * @param dateString date in string format
     *
     * @return String date converted to date object
     */
    public static Date getAsDate(String dateString) {

        // Returns null for null, empty or unparseable input, so callers must handle null.
        if (dateString == null || dateString.isEmpty()) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        try {
            Date date = sdf.parse(dateString);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the dialog reporting a finished backup
     *
     * @param zipFile the backup zip file to share
     */
    public static void showSuccessDialog(final File zipFile) {
        // Without a resumed activity the dialog is silently skipped.
        if (getActivity() == null) return;
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        View mView = getActivity().getLayoutInflater().inflate(R.layout.dialog_backup_restore, null);
        mBuilder.setView(mView);
        MaterialButton okButton = mView.findViewById(R.id.ok_button);
        MaterialButton shareButton = mView.findViewById(R.id.share_button);

        MaterialTextView textView = mView.findViewById(R.id.file_location);
        // This path is fixed text and is not derived from zipFile.
        textView.setText("Android/data/" + getActivity().getPackageName() + "/files/backup/notesbackup009249200.zip");

        final AlertDialog dialog = mBuilder.create();
        // Outside touches don't dismiss it; the back key still can.
        dialog.setCanceledOnTouchOutside(false);

        okButton.setOnClickListener(new DismissAdDialogListener(dialog));

        shareButton.setOnClickListener(new ShareZipClickListener(zipFile));

        // The transparent window background lets the layout's own background shape show.
        dialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);

        // Size changes are applied after show() and copied from the live attributes, so other
        // window settings are kept. The width is 65% of the screen: 1080 px gives 702.
        dialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Do Not kill me if dialog is null, I know what I'm doing...
        if (dialog.getWindow() == null)
            return;

        lp.copyFrom(dialog.getWindow().getAttributes());
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = (int) (displaymetrics.widthPixels * 0.65f);
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * @return get instance of activity class
     */
    public static Activity getActivity() {
        // Reads private ActivityThread fields by reflection and returns the first activity record
        // that is not paused. If none is found, or any lookup throws, it returns null. The map has
        // no order, so with several resumed activities any one may be returned.
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            if (activities == null)
                return null;
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static boolean isMailClientPresent(Context context) {
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("text/html");
        // True if any installed activity accepts an ACTION_SEND of text/html, which need not be a
        // mail app.
        List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(mailIntent, 0);
        if (matches.size() != 0)
            return true;
        else
            return false;
    }

    /**
     * Go to any fragment
     *
     * @param fragment the fragment to replace
     */
    public static void goToFragment(Fragment fragment) {
        // commitAllowingStateLoss avoids an exception after state is saved, but the transaction
        // can be lost if the activity is restored.
        if (getContext() != null && fragment != null)
            getContext().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment)
                    .addToBackStack(null)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commitAllowingStateLoss();
    }

    /**
     * The tag names the back-stack entry so it can later be popped by name.
     */
    public static void goToFragment(String backstackTag, Fragment fragment) {
        if (getContext() != null && fragment != null)
            getContext().getSupportFragmentManager().beginTransaction()
                    .addToBackStack(backstackTag)
                    .replace(R.id.frame_container, fragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commitAllowingStateLoss();
    }

    /**
     * Go to any fragment
     *
     * @param fragment the fragment to replace
     */
    public static void goToFragmentWithNoBackstack(Fragment fragment) {
        // Back navigation will not return to the replaced fragment.
        if (getContext() != null && fragment != null)
            getContext().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commitAllowingStateLoss();
    }

    /**
     * Does nothing when permission is already granted. The result arrives in
     * onRequestPermissionsResult with request code 11.
     */
    public static void requestReadPermission() {
        // Requesting read permission for the external storage
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context
                    , Manifest.permission.READ_EXTERNAL_STORAGE)) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setMessage("Read and Write permission is required for backup the notes!!");
                alertDialogBuilder.setPositiveButton(android.R.string.yes, RequestStoragePermissionListener.INSTANCE);

                AlertDialog alert = alertDialogBuilder.create();
                alert.show();

            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
            }
        }
    }

    /**
     * Stores the night mode preference
     *
     * @param nightMode night mode value
     */
    public static void setIsNightModeEnabled(String nightMode) {

        SharedPreferences.Editor edit = getSharedPrefInstance().edit();
        edit.putString("night_mode", nightMode);
        edit.apply();
    }

    /**
     * @param title string
     */
    public static void setTitle(String title) {
        // Needs a toolbar layout that contains R.id.title_text.
        TextView titleText = toolbar.findViewById(R.id.title_text);
        titleText.setText(title);
    }

    /**
     * @param title   string
     * @param content string
     */
    public static void shareNote(String title, String content) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(Intent.createChooser(sharingIntent, "Share using..."));
    }

    /**
     * @param message string
     */
    public static void toast(String message) {
        Context toastContext = context;
        if (toastContext == null) {
            // Falls back to the foreground activity when no context was stored. toast(int) has no
            // such fallback.
            toastContext = getActivity();
        }
        Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param id string resource Id
     */
    public static void toast(int id) {
        toast(context.getResources().getString(id));
    }

    /**
     * @param message string
     */
    public static void snack(String message) {
        // Needs the view passed to newInstance; Snackbar looks for a suitable parent above it.
        Snackbar snackBar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackBar.show();
    }

    /**
     * @param message string
     */
    public static void snackLong(String message) {
        Snackbar snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    /**
     * @param id string resource id
     */
    public static void snack(int id) {
        snack(context.getResources().getString(id));
    }

    /**
     * @param message string
     * @param type    int
     */
    public static void showFancyToast(String message, int type) {
        FancyToast.makeText(getContext(), message, FancyToast.LENGTH_SHORT, type, false).show();
    }

    /**
     * @param view the view on which the keyboard will be shown
     */
    public static void showKeyboard(View view) {
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles, so calling it while the keyboard is open hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0); // show or hide keyboard
    }

    /**
     * Toggle the keyboard
     */
    public static void toggleKeyboard() {
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0); // show or hide keyboard
    }

    /**
     * @param view the view on which the keyboard will be hidden
     */
    public static void hideKeyboard(View view) {
        if (getActivity() == null || view == null) return;
        // Posting defers the hide until the view's queued work, such as focus changes, has run.
        view.post(new HideKeyboardRunnable(view));
    }

    /**
     * @param notesList notes list to sort
     * @param myAdapter adapter to notify about changes
     */
    public static void sortListAToZ(List<Notes> notesList, MyNotesAdapter myAdapter) {

        // Each sort works in place and then redraws every row. The MyNotesAdapter and TrashAdapter
        // overloads use different comparator classes.
        Collections.sort(notesList, TitleAscComparator.INSTANCE);
        myAdapter.notifyDataSetChanged();
    }

    public static void sortListAToZ(List<Notes> notesList, TrashAdapter myAdapter) {

        Collections.sort(notesList, TitleAscSortComparator.INSTANCE);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * @param notesList notes list to sort
     * @param myAdapter adapter to notify about changes
     */
    public static void sortListZToA(List<Notes> notesList, MyNotesAdapter myAdapter) {

        Collections.sort(notesList, TitleDescComparator.INSTANCE);
        myAdapter.notifyDataSetChanged();
    }

    public static void sortListZToA(List<Notes> notesList, TrashAdapter myAdapter) {

        Collections.sort(notesList, TitleDescOrderComparator.INSTANCE);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * @param notesList notes list to sort
     * @param myAdapter adapter to notify about changes
     */
    public static void sortListModificationDate(List<Notes> notesList, MyNotesAdapter myAdapter) {

        Collections.sort(notesList, ModifiedDateDescComparator.INSTANCE);
        myAdapter.notifyDataSetChanged();
    }

    public static void sortListModificationDate(List<Notes> notesList, TrashAdapter myAdapter) {

        Collections.sort(notesList, ModifiedDateDescOrderComparator.INSTANCE);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * These two overloads only sort; the caller must notify its adapter.
     */
    public static void sortListModificationDate(List<Notes> notesList) {

        Collections.sort(notesList, ModifiedDateDescSortComparator.INSTANCE);
    }

    public static void sortListTrashDate(List<Notes> notesList) {

        Collections.sort(notesList, TrashDateDescComparator.INSTANCE);
    }

    /**
     * @param notesList notes list to sort
     * @param myAdapter adapter to notify about changes
     */
    public static void sortListCreationDate(List<Notes> notesList, MyNotesAdapter myAdapter) {

        Collections.sort(notesList, CreatedDateDescOrderComparator.INSTANCE);
        myAdapter.notifyDataSetChanged();
    }

    public static void sortListCreationDate(List<Notes> notesList, TrashAdapter myAdapter) {

        Collections.sort(notesList, CreatedDateDescComparator.INSTANCE);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * @param in  <p>a FileInputStream instance, which will be read and streamed into out</p>
     * @param out <p>a FileOutputStream instance, which will have output of in</p>
     */
    public static void copyFile(FileInputStream in, FileOutputStream out) throws IOException {

        // Copies from position 0 whatever the streams' current positions are. Closing the channels
        // also closes both streams.
        try (FileChannel inChannel = in.getChannel(); FileChannel outChannel = out.getChannel()) {
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    private static boolean isInsideDirectory(File file, File baseDir) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        // The trailing separator keeps "/a/files" from matching a sibling such as "/a/files2/x".
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    private static void dirChecker(String dir) {
        File f = new File(dir);
        if (!f.isDirectory()) {
            // mkdir creates only the last level, so the parent directory must already exist.
            f.mkdir();
        }
    }

    ///
    /// <p>
    /// Packs the given files into a zip file; each entry is named
    /// after the last path segment of its file.
    ///</p><br>
    ///
    /// @param pathList <p>an array of the file paths that needs
    ///                 to be added to the zip file</p>
    ///
    /// @param zipFileName <p>the path of the zip file to create</p>
    ///
    /// @return <p>boolean value, true if the zip was written otherwise false</p>
    ///
    public static boolean zip(String[] pathList, String zipFileName) {
        //code to zip file; the streams are closed whether or not it succeeds
        try (ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)))) {
            final int BUFFER = 2048;
            byte data[] = new byte[BUFFER];

            for (String dir : pathList) {

                Log.v("mytag", "adding" + dir);
                try (BufferedInputStream origin = new BufferedInputStream(new FileInputStream(dir), BUFFER)) {
                    // Entries keep only the last path segment, so "/a/b/note.db" becomes "note.db".
                    // Two inputs with the same name make ZipOutputStream throw, and the method
                    // returns false.
                    ZipEntry entry = new ZipEntry(dir.substring(dir.lastIndexOf("/") + 1));
                    out.putNextEntry(entry);

                    int count;
                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                }
            }
            Log.e(NavigationActivity.TAG, "zip: " + zipFileName);

        } catch (Exception e) {
            // Any failure shows a toast, is reported to Crashlytics, and returns false.
            Toast.makeText(context, "Something's goes wrong. Please try again.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    // Share Zip File
    public static void shareZipFileIntent(File zipFile) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        // The authority is the package name plus ".provider"; it must match a FileProvider
        // declared in the manifest, and the file must lie under one of its configured paths.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", zipFile));
        share.setType("application/zip");
        context.startActivity(share);
    }

    /**
     * Extracts the entries of a zip file into the target path.
     *
     * @param zipFilePath <p>Full path of the zipped file
     *                    ie "/storage/emulated/0/download/abc.zip"</p>
     * @param targetPath  <p>a destination path prefix for the extracted files</p>
     *
     * @return <p>boolean value, true if operation is done otherwise false</p>
     */
    public static boolean unzip(String zipFilePath, String targetPath) {
        // Entry names are appended to targetPath as they are, so targetPath must end with a
        // separator. With "/x/out", the entry "a.txt" resolves to "/x/outa.txt", fails the
        // containment check, and is skipped.
        dirChecker(targetPath);
        // The zip and each file written are closed whether or not extraction succeeds.
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFilePath))) {
            ZipEntry ze;
            // Skipped entries still count as success; true means only that nothing threw.
            while ((ze = zin.getNextEntry()) != null) {

                if (ze.isDirectory()) {
                    File outDir = new File(targetPath + ze.getName());
                    // skip entries that would be created outside the target path
                    if (!isInsideDirectory(outDir, new File(targetPath))) {
                        zin.closeEntry();
                        continue;
                    }
                    // Created one level at a time, so nested directory entries must come after
                    // their parents.
                    dirChecker(outDir.getPath());
                } else {
                    Log.e("mytag", "unzip: m");
                    File outFile = new File(targetPath + ze.getName());
                    // skip entries that would be written outside the target path
                    if (!isInsideDirectory(outFile, new File(targetPath))) {
                        zin.closeEntry();
                        continue;
                    }
                    try (FileOutputStream fout = new FileOutputStream(outFile)) {
                        for (int c = zin.read(); c != -1; c = zin.read()) {
                            fout.write(c);
                        }
                    }
                    zin.closeEntry();
                }
            }

        } catch (Exception e) {
            // Any exception, including an unreadable zip, returns false without a toast.
            Log.e("mytag", "unzip: " + e.getMessage());
            return false;
        }
        return true;
    }
}
