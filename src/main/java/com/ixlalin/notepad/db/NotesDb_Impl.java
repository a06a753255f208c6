/*
 * Room database for a single `notes` table. createOpenHelper wraps a RoomOpenHelper delegate in
 * the configured SQLite open helper. That delegate creates, drops, opens and validates the schema.
 * The invalidation tracker watches the same `notes` table so observers learn of writes.
 * clearAllTables empties the table off the main thread, and notesDao lazily builds one DAO bound
 * to this database and hands it to every caller.
 */
package com.ixlalin.notepad.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

@SuppressWarnings("unchecked")
public final class NotesDb_Impl extends NotesDb {
  public static final int version;

  static {
    version = 0;
  }

  private volatile NotesDao _notesDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "notes");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) sets schema version 2. The two strings after the delegate are the identity hash
    // and the legacy hash that RoomOpenHelper checks against room_master_table when the database
    // opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id column is the autoincrement primary key. The four flag columns are INTEGER NOT
        // NULL, while the text columns may hold null. This layout must match the columns that
        // validateMigration expects, or every migration check fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `creationDate` TEXT, `modificationDate` TEXT, `isFavourite` INTEGER NOT NULL, `noteType` TEXT, `isInTrash` INTEGER NOT NULL, `trashDate` TEXT, `isLocked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table holds the identity hash. It must equal the hash passed to
        // RoomOpenHelper below, or opening the database throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0906aea7462102c8ead79b836e069d19\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `notes` is dropped here, and room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks registered on the builder get onCreate only after createAllTables has run. A
        // null list means none were registered.
        List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker, which installs change
        // tracking on this connection, so the callbacks see a fully prepared database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected schema and compares it with the real table read by TableInfo.read.
        // The Column arguments are name, type, notNull and primary-key position, which is 1 for id
        // and 0 for the others. Any difference throws, so a migration that misses or mistypes a
        // column fails at open time instead of at query time.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(10);
        _columnsNotes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotes.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotes.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsNotes.put("creationDate", new TableInfo.Column("creationDate", "TEXT", false, 0));
        _columnsNotes.put("modificationDate", new TableInfo.Column("modificationDate", "TEXT", false, 0));
        _columnsNotes.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0));
        _columnsNotes.put("noteType", new TableInfo.Column("noteType", "TEXT", false, 0));
        _columnsNotes.put("isInTrash", new TableInfo.Column("isInTrash", "INTEGER", true, 0));
        _columnsNotes.put("trashDate", new TableInfo.Column("trashDate", "TEXT", false, 0));
        _columnsNotes.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "notes");
        if (! _infoNotes.equals(_existingNotes)) {
          throw new IllegalStateException("Migration didn't properly handle notes(com.ixlalin.notepad.model.Notes).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
      }
    }, "0906aea7462102c8ead79b836e069d19", "a36106966b8725342d9f795b67e91869");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration builds the actual helper, using the database name and the
    // migration callback above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The delete runs inside a transaction. The finally block always ends that transaction, then
    // runs a full WAL checkpoint so the deleted rows leave the log. VACUUM runs only when no outer
    // transaction is still open, because SQLite refuses VACUUM inside a transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotesDao notesDao() {
    // Double-checked locking: the volatile field is read without a lock first. The null check is
    // then repeated under the lock, so racing threads still create only one NotesDao_Impl.
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }
}
