/*
 * Backs up and restores the "myNotes" database. Backup zips the database file with its -shm and
 * -wal companions into a fixed zip in the app's external backup folder. Restore takes that zip, or
 * one picked through an activity result, and RestoreAsyncTask unzips it into the same folder and
 * copies the three files over the live ones. onCreateView must run first, because it sets context,
 * creates the folder and fixes zippedFile, which every action reads. progressDialog doubles as the
 * outcome flag: restoreNotes dismisses it on failure, and onPostExecute shows the restart dialog
 * only if it is still showing.
 */
package com.ixlalin.notepad.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixlalin.notepad.R;
import com.ixlalin.notepad.activity.NavigationActivity;
import com.ixlalin.notepad.appUtils.NotesHelper;
import com.ixlalin.notepad.databinding.FragmentBackupRestoreBinding;
import notepad.listeners.BackupDismissListener;
import notepad.listeners.RestartActivityClickListener;
import notepad.listeners.ShowFileMissingRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BackupRestoreFragment extends Fragment {

    /**
     * Root of shared external storage, used only to rebuild a file path from a picked document.
     */
    private final String inputPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Paths of the database, -shm and -wal files, in that order. doBackup fills them and passes
     * them to zip.
     */
    private final String[] backupFiles = new String[3];
    /**
     * Full path of the backup zip, set in onCreateView and empty until then.
     */
    private String zippedFile = "";
    /**
     * The zip that restoreNotes extracts. It is set either from zippedFile or from a picked
     * document.
     */
    private String choosenFile = "";
    private FragmentBackupRestoreBinding binding;
    private Context context;
    private File backupFolder;
    private ProgressDialog progressDialog;

    /**
     * The sharing card appears only when a backup zip already exists at zippedFile.
     */
    private void checkForPreBackup() {
        File check = new File(zippedFile);
        if (!check.exists())
            binding.backupFileSharingCard.setVisibility(View.GONE);
        else
            binding.backupFileSharingCard.setVisibility(View.VISIBLE);
    }

    private void directoryChecker() {
        // The folder is the app's external files directory plus "/backup". The result of mkdirs is
        // not checked.
        backupFolder = new File(context.getExternalFilesDir(null) + "/backup");
        if (!backupFolder.exists()) {
            backupFolder.mkdirs();
        }
    }

    private void doBackup() {
        final File root = context.getExternalFilesDir(null);
        if (root == null || !root.canWrite()) {
            Toast.makeText(getActivity(), "Something goes wrong. If this keeps happening, kindly tell us know in suggestion section", Toast.LENGTH_SHORT).show();
            return;
        }
        String dataDir = context.getDatabasePath("myNotes").getAbsolutePath();

        final File sd = new File(dataDir);

        // In WAL mode, recent writes live in -wal and its index in -shm beside the main file.
        // Zipping all three keeps changes that are not yet checkpointed.
        File shm = new File(sd.getParent(), "myNotes-shm");
        File wal = new File(sd.getParent(), "myNotes-wal");

        backupFiles[0] = dataDir;
        backupFiles[1] = shm.getAbsolutePath();
        backupFiles[2] = wal.getAbsolutePath();

        // On success a dialog is shown and the sharing card is refreshed. If zip fails, nothing is
        // shown here.
        if (NotesHelper.zip(backupFiles, zippedFile)) {
            NotesHelper.showSuccessDialog(new File(zippedFile));
            checkForPreBackup();
        }
    }

    private void doRestore() {
        File backupFile = new File(zippedFile);
        // The restore button reads only the fixed zip inside the app folder. If that zip is
        // missing, a dialog tells the user where to copy it.
        if(!backupFile.exists()) {
            new MaterialAlertDialogBuilder(context)
                    .setTitle("Backup file not present")
                    .setMessage("Due to new security policy of android, app cannot access file outside of it's storage. Kindly copy your backup zip file in following location and start restore process again. Thanks \n" + backupFolder)
                    .setPositiveButton("Ok", BackupDismissListener.INSTANCE)
                    .show();
        } else {
            choosenFile = zippedFile;
            new RestoreAsyncTask().execute();
        }
    }

    public static BackupRestoreFragment newInstance() {
        return new BackupRestoreFragment();
    }

    private void showSuccessDialog() {
        if(getActivity() != null) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            View promptView = getActivity().getLayoutInflater().inflate(R.layout.dialog_restore, null);
            alert.setView(promptView);

            Button ok = promptView.findViewById(R.id.ok_button);

            final AlertDialog alertDialog = alert.create();
            // Touching outside cannot close the dialog, so the user must press OK, which restarts
            // the activity so the restored database is reopened.
            alertDialog.setCanceledOnTouchOutside(false);
            ok.setOnClickListener(new RestartActivityClickListener(this, alertDialog));
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.colorTransparent);
            alertDialog.show();

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (alertDialog.getWindow() != null) {
                lp.copyFrom(alertDialog.getWindow().getAttributes());
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                int deviceWidth = displaymetrics.widthPixels;
                // The dialog width is 65% of the screen, for example 1080 px gives 702 px. The
                // window attributes are changed after show().
                lp.width = (int) (deviceWidth * 0.65f);
                alertDialog.getWindow().setAttributes(lp);
            }
        }
    }

    public void backupLogic(@Nullable View v) {
        doBackup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the picker result. Its path is accepted only when it contains the
        // backup zip's name.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            if (data.getData() != null && data.getData().getPath() != null) {
                if (data.getData().getPath().contains("notesbackup009249200.zip")) {
                    String[] tempPath;
                    try {
                        // The part after the colon is appended to the storage root. For example,
                        // "/document/primary:Download/notesbackup009249200.zip" gives inputPath +
                        // "/Download/notesbackup009249200.zip". A path with nothing after a colon
                        // throws and is reported by a toast.
                        tempPath = data.getData().getPath().split(":");
                        choosenFile = inputPath + "/" + tempPath[1];
                    } catch (ArrayIndexOutOfBoundsException ignored) {
                        Toast.makeText(context, "Something went wrong, Please try again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new RestoreAsyncTask().execute();
                    Log.e(NavigationActivity.TAG, "onActivityResult: choosen file  " + choosenFile);
                } else {
                    //called when wrong file is chosen
                    NotesHelper.toast("Not a valid file. Please try again");
                }

            } else {
                Log.e(NavigationActivity.TAG, "onActivityResult: null");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and context are captured only on the first creation, with context taken from the
        // container.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_backup_restore, container, false);
            this.context = container.getContext();
        }
        NotesHelper.hideKeyboard(binding.getRoot());

        /* Initialize the folders  and variable*/
        directoryChecker();
        // Recomputed each time the view is created, so it always points at the zip in the folder
        // directoryChecker prepared.
        zippedFile = context.getExternalFilesDir(null).getAbsolutePath() + "/backup/notesbackup009249200.zip";
        NotesHelper.setTitle("Backup / Restore");
        checkForPreBackup();
        binding.setF(this);
        return binding.getRoot();
    }



    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 11 with a first result of granted shows "Granted". Any other code, a
        // denial or an empty result shows the permission toast.
        if (requestCode == 11 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "Granted", Toast.LENGTH_SHORT).show();
        } else {
            NotesHelper.toast("Please provide permission");
        }
    }

    public void restoreLogic(@Nullable View v) {
        doRestore();
    }

    public void shareFile(View view) {
        NotesHelper.shareZipFileIntent(new File(zippedFile));
    }

    public void showInstructions(@Nullable View v) {
        NotesHelper.goToFragment(this.getClass().getName(), InstructionFragment.newInstance());
    }

    public class RestoreAsyncTask extends AsyncTask<Void, Void, Void> {
        public final BackupRestoreFragment fragment = BackupRestoreFragment.this;

        @Override
        public Void doInBackground(Void... voids) {
            // Runs on a worker thread. The dialog dismissals and snackbar calls inside
            // restoreNotes are made from that thread.
            return restoreNotes();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // A failed unzip, a missing file or a failed copy dismisses the dialog inside
            // restoreNotes, so the success dialog is skipped in those cases.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                showSuccessDialog();
            }
            super.onPostExecute(aVoid);
        }

        @Override
        public void onPreExecute() {
            // The dialog is created and shown on the UI thread before the background work starts,
            // so restoreNotes and onPostExecute can read its state.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Restoring Notes...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();

            super.onPreExecute();
        }

        public Void restoreNotes() {
            if (Environment.getExternalStorageDirectory() != null) {
                final String myNotesPath = context.getDatabasePath("myNotes").getAbsolutePath();
                // Extracts into the backup folder, which is expected to yield myNotes, myNotes-shm
                // and myNotes-wal beside the zip.
                boolean unzipResult = NotesHelper.unzip(choosenFile, backupFolder + "/");
                if (unzipResult) {
                    File database = new File(myNotesPath);
                    File sharedMemoryFile = new File(database.getParent(), "myNotes-shm");
                    File writeAheadLogFile = new File(database.getParent(), "myNotes-wal");
                    File backupFile = new File(context.getExternalFilesDir(null) + "/backup/", "myNotes");
                    File backSharedMemoryFile = new File(backupFile.getParent(), "myNotes-shm");
                    File backupWriteAheadLogFile = new File(backupFile.getParent(), "myNotes-wal");
                    // Copying runs only when the live database and all three extracted files
                    // exist. Otherwise a missing-file notice is posted to the UI thread.
                    if ((database.exists()) && (backupFile.exists()) && backSharedMemoryFile.exists() && backupWriteAheadLogFile.exists()) {
                        try {
                            // The live files are overwritten in place. If an IOException occurs,
                            // the remaining copies and the deletes are skipped, the error is
                            // recorded and shown, and no success dialog follows.
                            NotesHelper.copyFile(new FileInputStream(backupFile), new FileOutputStream(database));
                            NotesHelper.copyFile(new FileInputStream(backSharedMemoryFile), new FileOutputStream(sharedMemoryFile));
                            NotesHelper.copyFile(new FileInputStream(backupWriteAheadLogFile), new FileOutputStream(writeAheadLogFile));
                            // noinspection ResultOfMethodCallIgnored
                            backupFile.delete();
                            backSharedMemoryFile.delete();
                            backupWriteAheadLogFile.delete();
                        } catch (IOException e) {
                            e.printStackTrace();
                            FirebaseCrashlytics.getInstance().recordException(e);
                            progressDialog.dismiss();
                            NotesHelper.snackLong("Error while restoring notes. Kindly retry with correct file path and name");
                        }
                    } else {
                        progressDialog.dismiss();
                        // The missing-file notice needs the UI thread, so it is posted through
                        // runOnUiThread.
                        getActivity().runOnUiThread(new ShowFileMissingRunnable(this));
                    }

                } else {
                    progressDialog.dismiss();
                    NotesHelper.snackLong("Error while restoring notes. Kindly retry with correct file path and name");
                }
            }
            return null;
        }

    }

}
