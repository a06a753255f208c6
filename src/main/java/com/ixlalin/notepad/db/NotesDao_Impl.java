/*
 * Room's implementation of NotesDao over one RoomDatabase. Writes either bind a Notes entity's ten
 * columns through __bindNotes, or build an IN (...) list sized to the id list. Each write runs in
 * a transaction that is committed only if the statement returns without throwing. Reads take a
 * pooled RoomSQLiteQuery with its parameters bound once and wrap it in LiveData from the
 * invalidation tracker, which runs the query again when table notes changes. The pooled statement
 * is released when its callable is finalized.
 */
package com.ixlalin.notepad.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlalin.notepad.model.Notes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotesDao_Impl implements NotesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Notes> __insertionAdapterOfNotes;

  private final EntityDeletionOrUpdateAdapter<Notes> __updateAdapterOfNotes;

  public NotesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotes = new EntityInsertionAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so the database generates the key; any other id
        // is inserted as given. OR ABORT makes a conflicting row throw, and addNote's transaction
        // then rolls back.
        return "INSERT OR ABORT INTO `notes` (`id`,`title`,`content`,`creationDate`,`modificationDate`,`isFavourite`,`noteType`,`isInTrash`,`trashDate`,`isLocked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notes value) {
        __bindNotes(stmt, value);
      }
    };
    this.__updateAdapterOfNotes = new EntityDeletionOrUpdateAdapter<Notes>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is set from the entity and matched on parameter 11, which
        // holds the same id. The row's key therefore never changes.
        return "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`content` = ?,`creationDate` = ?,`modificationDate` = ?,`isFavourite` = ?,`noteType` = ?,`isInTrash` = ?,`trashDate` = ?,`isLocked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notes value) {
        __bindNotes(stmt, value);
        // Parameter 11 is the WHERE id. A note whose id matches no row updates nothing and raises
        // no error.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  // Parameters 1 to 10 follow the column order of both SQL strings. Booleans are stored as 1 or 0,
  // and null strings become SQL NULL through __bindString.
  private static void __bindNotes(SupportSQLiteStatement stmt, Notes value) {
    stmt.bindLong(1, value.getId());
    __bindString(stmt, 2, value.getTitle());
    __bindString(stmt, 3, value.getContent());
    __bindString(stmt, 4, value.getCreationDate());
    __bindString(stmt, 5, value.getModificationDate());
    stmt.bindLong(6, value.isFavourite() ? 1 : 0);
    __bindString(stmt, 7, value.getNoteType());
    stmt.bindLong(8, value.isInTrash() ? 1 : 0);
    __bindString(stmt, 9, value.getTrashDate());
    stmt.bindLong(10, value.isLocked() ? 1 : 0);
  }

  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    // Null strings go to bindNull, so bindString only ever receives a non-null value.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void addNote(final Notes notes) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotes.insert(notes);
      // Marked successful only after insert returns. If insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction, committing only when it was
      // marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void updateNote(final Notes notes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored here; zero is not treated as
      // an error.
      __updateAdapterOfNotes.handle(notes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllNotes(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM notes WHERE id IN (");
    // Example: ids [4, 9] give "DELETE FROM notes WHERE id IN (?,?)", with 4 bound at 1 and 9 at
    // 2.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call, because its text depends on how many ids there are.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __bindIds(_stmt, 1, ids);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void restoreSelected(final List<Integer> ids, final boolean inTrash) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The isInTrash placeholder comes before the list, so it takes parameter 1.
    _stringBuilder.append("UPDATE notes SET isInTrash = ? WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    final int _tmp;
    _tmp = inTrash ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    // Ids start at 2. Example: restoreSelected([4, 9], false) binds 0 at 1, 4 at 2 and 9 at 3.
    __bindIds(_stmt, 2, ids);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the ids to consecutive parameters from _argIndex on. A null entry is bound as NULL, and
  // since id = NULL is never true in SQL, it matches no row.
  private static void __bindIds(SupportSQLiteStatement _stmt, int _argIndex, List<Integer> ids) {
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
  }

  @Override
  public LiveData<List<Notes>> getAllNotes(final boolean inTrash) {
    final String _sql = "SELECT * FROM notes WHERE isInTrash = ? AND isLocked = 0";
    // Takes a pooled statement with one argument slot. The flag is bound once here and reused on
    // every reload.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = inTrash ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __notesLiveData(_statement);
  }

  @Override
  public LiveData<Integer> getFavoriteCount() {
    final String _sql = "SELECT COUNT(*) FROM notes WHERE isFavourite = 1 AND isInTrash = 0 AND isLocked = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches table notes; false means the query does not run inside a transaction. The callable
    // runs again on each invalidation while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row, but the code still maps a missing row or a NULL cell to a
          // null result.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the callable is collected, not after each run, because
      // every reload reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Notes>> getFavouriteNoteList() {
    final String _sql = "SELECT * FROM notes WHERE isFavourite = 1 AND isInTrash = 0 AND isLocked = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __notesLiveData(_statement);
  }

  @Override
  public LiveData<List<Notes>> getPrivateNoteList() {
    final String _sql = "SELECT * FROM notes WHERE isLocked = 1 AND isInTrash = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __notesLiveData(_statement);
  }

  /**
   * Shared body of the three list queries: reruns the statement whenever table notes changes.
   */
  private LiveData<List<Notes>> __notesLiveData(final RoomSQLiteQuery _statement) {
    // Shared by getAllNotes, getFavouriteNoteList and getPrivateNoteList. Each caller passes its
    // own statement, which this callable owns until it is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<Notes>>() {
      @Override
      public List<Notes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if a
          // column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationDate");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfNoteType = CursorUtil.getColumnIndexOrThrow(_cursor, "noteType");
          final int _cursorIndexOfIsInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isInTrash");
          final int _cursorIndexOfTrashDate = CursorUtil.getColumnIndexOrThrow(_cursor, "trashDate");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          // Sized to the row count so the list does not grow while it is filled. An empty result
          // gives an empty list, not null.
          final List<Notes> _result = new ArrayList<Notes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notes _item;
            _item = new Notes();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            // Text columns come back as null when the cell is NULL, which mirrors __bindString on
            // the write side.
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setCreationDate(_cursor.getString(_cursorIndexOfCreationDate));
            _item.setModificationDate(_cursor.getString(_cursorIndexOfModificationDate));
            // Booleans are stored as integers, and any nonzero value reads back as true.
            _item.setFavourite(_cursor.getInt(_cursorIndexOfIsFavourite) != 0);
            _item.setNoteType(_cursor.getString(_cursorIndexOfNoteType));
            _item.setInTrash(_cursor.getInt(_cursorIndexOfIsInTrash) != 0);
            _item.setTrashDate(_cursor.getString(_cursorIndexOfTrashDate));
            _item.setLocked(_cursor.getInt(_cursorIndexOfIsLocked) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing puts the statement back in Room's pool for reuse.
        _statement.release();
      }
    });
  }
}
