package com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase;

import android.content.Context;

import app.sender.data.SenderDao;
import app.sender.data.SenderDaoImpl;

import d.t.i;
import d.t.k;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room implementation; the schema created here, the checks in g() and the hashes must all stay in
 * step with the entity.
 */
public final class SolSendRoomDb_Impl extends SolSendRoomDb {
  public volatile SenderDao senderDaoInstance;

  @Override
  public d.v.a.c_2 e(d.t.c_2 config) {
    // 2 is the schema version; it must match MIGRATION_1_2's target or opening an older database
    // needs a migration.
    final k _openCallback = new k(config, new k.a(2) {
      @Override
      public void b(d.v.a.b_2 db) {
        // Drops the table entirely, so all sender rows are lost when this path runs.
        db.g("DROP TABLE IF EXISTS `senderTable`");
        if (SolSendRoomDb_Impl.this.h != null) {
          int _size = SolSendRoomDb_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(SolSendRoomDb_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(d.v.a.b_2 db) {
        if (SolSendRoomDb_Impl.this.h != null) {
          int _size = SolSendRoomDb_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(SolSendRoomDb_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(d.v.a.b_2 db) {
        // The database is kept before k(db) and the callbacks run, so they see an open handle.
        SolSendRoomDb_Impl.this.a_3 = db;
        SolSendRoomDb_Impl.this.k(db);
        if (SolSendRoomDb_Impl.this.h != null) {
          int _size = SolSendRoomDb_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            SolSendRoomDb_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void a(d.v.a.b_2 db) {
        // imagePath is unique, so a second row with the same path breaks the index constraint.
        db.g("CREATE TABLE IF NOT EXISTS `senderTable` (`senderId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageName` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileReadSize` TEXT NOT NULL, `audioThumbUrl` TEXT NOT NULL, `isImageSelected` INTEGER NOT NULL, `isOtherFile` INTEGER NOT NULL, `isFileApp` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL)");
        db.g("CREATE UNIQUE INDEX IF NOT EXISTS `index_senderTable_imagePath` ON `senderTable` (`imagePath`)");
        db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema identity hash, which later opens compare against the hash
        // passed below.
        db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35901288ceb6e241a1a1558b63e9f278')");
      }

      @Override
      public void e(d.v.a.b_2 db) {
      }

      @Override
      public void f(d.v.a.b_2 db) {
        d.t.r.b_2.a(db);
      }

      @Override
      public k.b_2 g(d.v.a.b_2 db) {
        // Capacity 10 equals the ten columns; only senderId has primary key position 1.
        final HashMap<String, d.t.r.c_2.a> _columnsSenderTable = new HashMap<String, d.t.r.c_2.a>(10);
        _columnsSenderTable.put("senderId", new d.t.r.c_2.a("senderId", "INTEGER", true, 1, null, 1));
        _columnsSenderTable.put("imageName", new d.t.r.c_2.a("imageName", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("imagePath", new d.t.r.c_2.a("imagePath", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("fileType", new d.t.r.c_2.a("fileType", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("fileReadSize", new d.t.r.c_2.a("fileReadSize", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("audioThumbUrl", new d.t.r.c_2.a("audioThumbUrl", "TEXT", true, 0, null, 1));
        _columnsSenderTable.put("isImageSelected", new d.t.r.c_2.a("isImageSelected", "INTEGER", true, 0, null, 1));
        _columnsSenderTable.put("isOtherFile", new d.t.r.c_2.a("isOtherFile", "INTEGER", true, 0, null, 1));
        _columnsSenderTable.put("isFileApp", new d.t.r.c_2.a("isFileApp", "INTEGER", true, 0, null, 1));
        _columnsSenderTable.put("fileSize", new d.t.r.c_2.a("fileSize", "INTEGER", true, 0, null, 1));
        final HashSet<d.t.r.c_2.b_2> _foreignKeysSenderTable = new HashSet<d.t.r.c_2.b_2>(0);
        final HashSet<d.t.r.c_2.d_2> _indicesSenderTable = new HashSet<d.t.r.c_2.d_2>(1);
        _indicesSenderTable.add(new d.t.r.c_2.d_2("index_senderTable_imagePath", true, Arrays.asList("imagePath")));
        final d.t.r.c_2 _infoSenderTable = new d.t.r.c_2("senderTable", _columnsSenderTable, _foreignKeysSenderTable, _indicesSenderTable);
        final d.t.r.c_2 _existingSenderTable = d.t.r.c_2.a(db, "senderTable");
        // Any difference in columns, types, nullability or indices from the table on disk makes
        // the open report failure with both descriptions.
        if (! _infoSenderTable.equals(_existingSenderTable)) {
          return new k.b_2(false, "senderTable(com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomModel).\n"
                  + " Expected:\n" + _infoSenderTable + "\n"
                  + " Found:\n" + _existingSenderTable);
        }
        return new k.b_2(true, null);
      }
    }, "35901288ceb6e241a1a1558b63e9f278", "0daad4e67f181d9e2fab90e481364b5d");
    final Context _context = config.b;
    final String _name = config.c;
    // The database file cannot be opened without a context; a null name is passed through as
    // given.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new d.v.a.g.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public i d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // senderTable is the only table watched for invalidation; there are no views or shadow tables.
    return new i(this, _shadowTablesMap, _viewTables, "senderTable");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typesConverters = new HashMap<Class<?>, List<Class<?>>>();
    _typesConverters.put(SenderDao.class, Collections.<Class<?>>emptyList());
    return _typesConverters;
  }

  @Override
  public SenderDao senderDao() {
    // Double-checked locking; the volatile field makes the unlocked first read safe to publish,
    // and at most one DAO is created.
    if (senderDaoInstance != null) {
      return senderDaoInstance;
    } else {
      synchronized(this) {
        if(senderDaoInstance == null) {
          senderDaoInstance = new SenderDaoImpl(this);
        }
        return senderDaoInstance;
      }
    }
  }
}
