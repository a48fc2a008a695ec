/*
 * Implements SenderDao with Room on senderTable. Writes run synchronously on the caller's thread
 * inside a transaction: insert uses a prepared INSERT OR REPLACE adapter, and deleteByPath uses
 * one shared, reusable DELETE statement. Each of the five getters builds a single SELECT filtered
 * by a fixed fileType value. It wraps that SELECT in LiveData from the database's invalidation
 * tracker, so the query reruns on Room's query executor whenever senderTable changes while the
 * LiveData is observed. Each run maps cursor rows column by column into fresh SenderEntity
 * objects.
 */
package app.sender.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SenderDaoImpl implements SenderDao {
    /**
     * Owns the connection, the transactions and the invalidation tracker that every method here
     * goes through.
     */
    public final RoomDatabase database;
    /**
     * Compiled once per DAO; Room reuses its statement for each insert.
     */
    public final EntityInsertionAdapter<SenderEntity> insertionAdapter;
    /**
     * One DELETE statement shared across calls. Each acquire must be paired with a release so the
     * statement can be handed out again.
     */
    public final SharedSQLiteStatement deleteStatement;

    public SenderDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SenderEntity>(database) {
            @Override // d.t.o
            public String createQuery() {
                // nullif turns a senderId of 0 into NULL, so a new entity with the default id 0
                // writes NULL rather than 0 into senderId. A row read back with, say, id 7 is
                // written with 7, and OR REPLACE then overwrites the row it conflicts with.
                return "INSERT OR REPLACE INTO `senderTable` (`senderId`,`imageName`,`imagePath`,`fileType`,`fileReadSize`,`audioThumbUrl`,`isImageSelected`,`isOtherFile`,`isFileApp`,`fileSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override // d.t.e_2
            public void bind(SupportSQLiteStatement statement, SenderEntity entity) {
                statement.bindLong(1, entity.senderId);
                if (entity.imageName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.imageName);
                }
                if (entity.imagePath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.imagePath);
                }
                if (entity.fileType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.fileType);
                }
                if (entity.fileReadSize == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.fileReadSize);
                }
                if (entity.audioThumbUrl == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.audioThumbUrl);
                }
                // Booleans are stored as 1 or 0, and the getters turn them back with != 0.
                statement.bindLong(7, entity.isImageSelected ? 1L : 0L);
                statement.bindLong(8, entity.isOtherFile ? 1L : 0L);
                statement.bindLong(9, entity.isFileApp ? 1L : 0L);
                statement.bindLong(10, entity.fileSize);
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override // d.t.o
            public String createQuery() {
                return "DELETE FROM senderTable WHERE imagePath=?";
            }
        };
    }

    @Override
    public LiveData<List<SenderEntity>> getApps() {
        // The query takes no arguments, hence 0 bind slots.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM senderTable WHERE fileType='apps'", 0);
        // The table array tells the tracker which changes rerun the Callable, and false means the
        // rerun query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                // The query object is pooled and the LiveData may call the Callable many times, so
                // it returns to the pool only when the Callable is garbage-collected, not after
                // one run.
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                Cursor cursor = DBUtil.query(SenderDaoImpl.this.database, query, false, null);
                try {
                    // Column positions are looked up by name on each run, so the order of SELECT *
                    // does not matter; a missing column throws and no list is delivered.
                    int senderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int imageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageName");
                    int imagePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
                    int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                    int fileReadSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileReadSize");
                    int audioThumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isImageSelected");
                    int isOtherFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isOtherFile");
                    int isFileAppColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFileApp");
                    int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    // Sized to the row count up front so adding rows never grows the list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SenderEntity entity = new SenderEntity();
                        // senderId is read back as an int, matching the entity's field type.
                        entity.senderId = cursor.getInt(senderIdColumn);
                        entity.setImageName(cursor.isNull(imageNameColumn) ? null : cursor.getString(imageNameColumn));
                        entity.setImagePath(cursor.isNull(imagePathColumn) ? null : cursor.getString(imagePathColumn));
                        entity.setFileType(cursor.isNull(fileTypeColumn) ? null : cursor.getString(fileTypeColumn));
                        entity.setFileReadSize(cursor.isNull(fileReadSizeColumn) ? null : cursor.getString(fileReadSizeColumn));
                        entity.setAudioThumbUrl(cursor.isNull(audioThumbUrlColumn) ? null : cursor.getString(audioThumbUrlColumn));
                        // Any nonzero stored value reads as true.
                        entity.isImageSelected = cursor.getInt(isImageSelectedColumn) != 0;
                        entity.isOtherFile = cursor.getInt(isOtherFileColumn) != 0;
                        entity.isFileApp = cursor.getInt(isFileAppColumn) != 0;
                        entity.fileSize = cursor.getLong(fileSizeColumn);
                        arrayList.add(entity);
                    }
                    return arrayList;
                } finally {
                    // Closed in finally so the cursor is freed even when mapping a row throws.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<SenderEntity>> getOthers() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM senderTable WHERE fileType='others'", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                // Returns the pooled query only once this Callable is collected, as in getApps.
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                Cursor cursor = DBUtil.query(SenderDaoImpl.this.database, query, false, null);
                try {
                    int senderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int imageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageName");
                    int imagePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
                    int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                    int fileReadSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileReadSize");
                    int audioThumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isImageSelected");
                    int isOtherFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isOtherFile");
                    int isFileAppColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFileApp");
                    int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SenderEntity entity = new SenderEntity();
                        entity.senderId = cursor.getInt(senderIdColumn);
                        entity.setImageName(cursor.isNull(imageNameColumn) ? null : cursor.getString(imageNameColumn));
                        entity.setImagePath(cursor.isNull(imagePathColumn) ? null : cursor.getString(imagePathColumn));
                        entity.setFileType(cursor.isNull(fileTypeColumn) ? null : cursor.getString(fileTypeColumn));
                        entity.setFileReadSize(cursor.isNull(fileReadSizeColumn) ? null : cursor.getString(fileReadSizeColumn));
                        entity.setAudioThumbUrl(cursor.isNull(audioThumbUrlColumn) ? null : cursor.getString(audioThumbUrlColumn));
                        entity.isImageSelected = cursor.getInt(isImageSelectedColumn) != 0;
                        // A row is listed here by its fileType alone; the isOtherFile flag is only
                        // copied, not used to filter.
                        entity.isOtherFile = cursor.getInt(isOtherFileColumn) != 0;
                        entity.isFileApp = cursor.getInt(isFileAppColumn) != 0;
                        entity.fileSize = cursor.getLong(fileSizeColumn);
                        arrayList.add(entity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<SenderEntity>> getAudios() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM senderTable WHERE fileType='audios'", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                Cursor cursor = DBUtil.query(SenderDaoImpl.this.database, query, false, null);
                try {
                    int senderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int imageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageName");
                    int imagePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
                    int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                    int fileReadSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileReadSize");
                    int audioThumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isImageSelected");
                    int isOtherFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isOtherFile");
                    int isFileAppColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFileApp");
                    int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SenderEntity entity = new SenderEntity();
                        entity.senderId = cursor.getInt(senderIdColumn);
                        entity.setImageName(cursor.isNull(imageNameColumn) ? null : cursor.getString(imageNameColumn));
                        entity.setImagePath(cursor.isNull(imagePathColumn) ? null : cursor.getString(imagePathColumn));
                        entity.setFileType(cursor.isNull(fileTypeColumn) ? null : cursor.getString(fileTypeColumn));
                        entity.setFileReadSize(cursor.isNull(fileReadSizeColumn) ? null : cursor.getString(fileReadSizeColumn));
                        // For audio rows this carries the stored thumbnail value, which is
                        // "default" when the entity was never given one.
                        entity.setAudioThumbUrl(cursor.isNull(audioThumbUrlColumn) ? null : cursor.getString(audioThumbUrlColumn));
                        entity.isImageSelected = cursor.getInt(isImageSelectedColumn) != 0;
                        entity.isOtherFile = cursor.getInt(isOtherFileColumn) != 0;
                        entity.isFileApp = cursor.getInt(isFileAppColumn) != 0;
                        entity.fileSize = cursor.getLong(fileSizeColumn);
                        arrayList.add(entity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void deleteByPath(String imagePath) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // runs before any statement is taken.
        this.database.assertNotSuspendingTransaction();
        // Reserves the shared statement until it is released on either exit path below.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // A null path binds NULL, and imagePath=NULL is never true in SQL, so no row is deleted.
        if (imagePath == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, imagePath);
        }
        // The transaction makes the delete atomic, and Room refreshes senderTable's LiveData
        // observers once it ends.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
            throw throwable;
        }
        // Commits the delete, because the transaction was marked successful above.
        this.database.endTransaction();
        // releases the shared statement for reuse
        this.deleteStatement.release(statement);
    }

    @Override
    public LiveData<List<SenderEntity>> getImages() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM senderTable WHERE fileType='images'", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                Cursor cursor = DBUtil.query(SenderDaoImpl.this.database, query, false, null);
                try {
                    int senderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int imageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageName");
                    int imagePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
                    int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                    int fileReadSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileReadSize");
                    int audioThumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isImageSelected");
                    int isOtherFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isOtherFile");
                    int isFileAppColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFileApp");
                    int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SenderEntity entity = new SenderEntity();
                        entity.senderId = cursor.getInt(senderIdColumn);
                        entity.setImageName(cursor.isNull(imageNameColumn) ? null : cursor.getString(imageNameColumn));
                        entity.setImagePath(cursor.isNull(imagePathColumn) ? null : cursor.getString(imagePathColumn));
                        entity.setFileType(cursor.isNull(fileTypeColumn) ? null : cursor.getString(fileTypeColumn));
                        entity.setFileReadSize(cursor.isNull(fileReadSizeColumn) ? null : cursor.getString(fileReadSizeColumn));
                        entity.setAudioThumbUrl(cursor.isNull(audioThumbUrlColumn) ? null : cursor.getString(audioThumbUrlColumn));
                        // The selection flag is read from storage, so a reloaded list shows the
                        // value saved by the last insert of that row.
                        entity.isImageSelected = cursor.getInt(isImageSelectedColumn) != 0;
                        entity.isOtherFile = cursor.getInt(isOtherFileColumn) != 0;
                        entity.isFileApp = cursor.getInt(isFileAppColumn) != 0;
                        entity.fileSize = cursor.getLong(fileSizeColumn);
                        arrayList.add(entity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<SenderEntity>> getVideos() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM senderTable WHERE fileType='videos'", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                query.release();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                Cursor cursor = DBUtil.query(SenderDaoImpl.this.database, query, false, null);
                try {
                    int senderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
                    int imageNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageName");
                    int imagePathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
                    int fileTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                    int fileReadSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileReadSize");
                    int audioThumbUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isImageSelected");
                    int isOtherFileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isOtherFile");
                    int isFileAppColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFileApp");
                    int fileSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SenderEntity entity = new SenderEntity();
                        entity.senderId = cursor.getInt(senderIdColumn);
                        entity.setImageName(cursor.isNull(imageNameColumn) ? null : cursor.getString(imageNameColumn));
                        // imagePath is also the key deleteByPath matches on, so it identifies the
                        // row for removal.
                        entity.setImagePath(cursor.isNull(imagePathColumn) ? null : cursor.getString(imagePathColumn));
                        entity.setFileType(cursor.isNull(fileTypeColumn) ? null : cursor.getString(fileTypeColumn));
                        entity.setFileReadSize(cursor.isNull(fileReadSizeColumn) ? null : cursor.getString(fileReadSizeColumn));
                        entity.setAudioThumbUrl(cursor.isNull(audioThumbUrlColumn) ? null : cursor.getString(audioThumbUrlColumn));
                        entity.isImageSelected = cursor.getInt(isImageSelectedColumn) != 0;
                        entity.isOtherFile = cursor.getInt(isOtherFileColumn) != 0;
                        entity.isFileApp = cursor.getInt(isFileAppColumn) != 0;
                        entity.fileSize = cursor.getLong(fileSizeColumn);
                        arrayList.add(entity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

    @Override
    public void insert(SenderEntity entity) {
        // Same blocking-call check as in deleteByPath.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // INSERT OR REPLACE makes an entity that clashes with an existing key or unique column
            // replace that row instead of failing.
            this.insertionAdapter.insert(entity);
            this.database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; a failing insert rolls back
            // and its exception reaches the caller.
            this.database.endTransaction();
        }
    }
}
