/*
 * Room DAO for table notes. The list and count queries return LiveData that reloads when the table
 * changes. The insert, update, delete and trash calls run synchronously on the calling thread.
 */
package com.ixlalin.notepad.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixlalin.notepad.model.Notes;

import java.util.List;

/**
 * Locked notes belong to the private folder only, so the other lists and counts leave them out.
 */
@Dao
public interface NotesDao {
    /**
     * true lists the trash and false lists active notes; locked notes are left out either way.
     */
    @Query("SELECT * FROM notes WHERE isInTrash = :inTrash AND isLocked = 0")
    LiveData<List<Notes>> getAllNotes(boolean inTrash);

    @Query("SELECT COUNT(*) FROM notes WHERE isFavourite = 1 AND isInTrash = 0 AND isLocked = 0")
    LiveData<Integer> getFavoriteCount();

    @Query("SELECT * FROM notes WHERE isFavourite = 1 AND isInTrash = 0 AND isLocked = 0")
    LiveData<List<Notes>> getFavouriteNoteList();

    /**
     * Includes locked notes whether or not they are favourites, as long as they are not in the
     * trash.
     */
    @Query("SELECT * FROM notes WHERE isLocked = 1 AND isInTrash = 0")
    LiveData<List<Notes>> getPrivateNoteList();

    @Insert
    void addNote(Notes notes);

    @Update
    void updateNote(Notes notes);

    /**
     * Removes the rows for good, unlike restoreSelected, which only moves them in or out of the
     * trash.
     */
    @Query("DELETE FROM notes WHERE id IN (:ids)")
    void deleteAllNotes(List<Integer> ids);

    /**
     * true moves the notes to the trash and false restores them.
     */
    @Query("UPDATE notes SET isInTrash = :inTrash WHERE id IN (:ids)")
    void restoreSelected(List<Integer> ids, boolean inTrash);
}
