/*
 * Implements the sender database for Room. createOpenHelper builds a RoomOpenHelper at version 2
 * whose delegate creates the table, its unique index and the hash row, checks an existing schema
 * column by column and, on open, records the database and starts change tracking. Change tracking
 * covers the sender table, clearAllTables empties it inside a transaction, and senderDao lazily
 * builds one SenderDaoImpl shared by all callers.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase;

import android.content.Context;

import app.sender.data.SenderDao;
import app.sender.data.SenderDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room implementation; the schema created here, the checks in onValidateSchema() and the hashes must all stay in
 * step with the entity.
 */
public final class SolSendRoomDb_Impl extends SolSendRoomDb {
  /**
   * Volatile so the unlocked read in senderDao sees a fully built instance.
   */
  public volatile SenderDao senderDaoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 2 has to match the end version of the migration in the base class; the two hashes
    // passed at the end are compared with the stored row to tell whether the schema changed.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `senderTable`");
        // The loop only requires each registered callback to be non-null; none of them is invoked
        // here.
        if (SolSendRoomDb_Impl.this.mCallbacks != null) {
          int _size = SolSendRoomDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(SolSendRoomDb_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (SolSendRoomDb_Impl.this.mCallbacks != null) {
          int _size = SolSendRoomDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(SolSendRoomDb_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the tracker is set up so the tracker works against this
        // connection; the callbacks' onOpen then run in list order.
        SolSendRoomDb_Impl.this.mDatabase = db;
        SolSendRoomDb_Impl.this.internalInitInvalidationTracker(db);
        if (SolSendRoomDb_Impl.this.mCallbacks != null) {
          int _size = SolSendRoomDb_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SolSendRoomDb_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `senderTable` (`senderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageName` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileReadSize` TEXT NOT NULL, `audioThumbUrl` TEXT NOT NULL, `isImageSelected` INTEGER NOT NULL, `isOtherFile` INTEGER NOT NULL, `isFileApp` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL)");
        // Rejects a second row with an imagePath already stored, unless the inserting statement
        // names its own conflict handling.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_senderTable_imagePath` ON `senderTable` (`imagePath`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash has to equal the identity hash passed to the helper, or Room treats the
        // schema as changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35901288ceb6e241a1a1558b63e9f278')");
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSenderTable = new HashMap<String, TableInfo.Column>(10);
        // Arguments are name, type, not-null, primary-key position, default and origin; only
        // senderId has position 1, the rest 0.
        _columnsSenderTable.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 1, null, 1));
        _columnsSenderTable.put("imageName", new TableInfo.Column("imageName", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("fileType", new TableInfo.Column("fileType", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("fileReadSize", new TableInfo.Column("fileReadSize", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("audioThumbUrl", new TableInfo.Column("audioThumbUrl", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("isImageSelected", new TableInfo.Column("isImageSelected", "INTEGER", true, 0, null, 1));
        _columnsSenderTable.put("isOtherFile", new TableInfo.Column("isOtherFile", "INTEGER", true, 0, null, 1));
        _columnsSenderTable.put("isFileApp", new TableInfo.Column("isFileApp", "INTEGER", true, 0, null, 1));
        _columnsSenderTable.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSenderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSenderTable = new HashSet<TableInfo.Index>(1);
        _indicesSenderTable.add(new TableInfo.Index("index_senderTable_imagePath", true, Arrays.asList("imagePath")));
        final TableInfo _infoSenderTable = new TableInfo("senderTable", _columnsSenderTable, _foreignKeysSenderTable, _indicesSenderTable);
        // Reads the live schema; any difference in columns, keys or indices yields a failed result
        // carrying the expected and found text, which Room reports as an error on open.
        final TableInfo _existingSenderTable = TableInfo.read(db, "senderTable");
        if (! _infoSenderTable.equals(_existingSenderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "senderTable(com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomModel).\n"
                  + " Expected:\n" + _infoSenderTable + "\n"
                  + " Found:\n" + _existingSenderTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35901288ceb6e241a1a1558b63e9f278", "0daad4e67f181d9e2fab90e481364b5d");
    final Context _context = config.context;
    final String _name = config.name;
    // A context is required to open the file.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name opens an in-memory database instead of a file.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty maps mean no shadow tables or views; only senderTable is watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "senderTable");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typesConverters = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typesConverters.put(SenderDao.class, Collections.<Class<?>>emptyList());
    return _typesConverters;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, success is never marked, so ending the transaction in finally rolls
      // it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `senderTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public SenderDao senderDao() {
    // Fast path without locking once the DAO exists.
    if (senderDaoInstance != null) {
      return senderDaoInstance;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing here create only one DAO.
        if(senderDaoInstance == null) {
          senderDaoInstance = new SenderDaoImpl(this);
        }
        return senderDaoInstance;
      }
    }
  }
}
