/*
 * Gives the whole process one Room database over the notes table, built on first use from the
 * application context; notesDao is the way in to its queries.
 */
package com.ixlalin.notepad.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixlalin.notepad.model.Notes;

/**
 * The app's single database, file "myNotes" (BackupRestoreFragment copies it with -shm and -wal).
 */
@Database(entities = {Notes.class}, version = 2, exportSchema = false)
public abstract class NotesDb extends RoomDatabase {
    private static final String DATABASE_NAME = "myNotes";
    // volatile lets the unlocked first check see a fully built instance made by another thread.
    private static volatile NotesDb sInstance;

    public static NotesDb getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NotesDb.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), NotesDb.class, DATABASE_NAME).build();
                }
            }
        }
        return sInstance;
    }

    public abstract NotesDao notesDao();
}
