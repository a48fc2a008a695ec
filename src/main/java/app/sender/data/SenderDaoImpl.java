package app.sender.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import d.t.e_2;
import d.t.j;
import d.t.l;
import d.t.o;
import d.v.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hand-written data access for senderTable: one insert, one delete by path, and live queries per
 * file type.
 */
public final class SenderDaoImpl implements SenderDao {
    public final j database;
    public final e_2<SenderEntity> insertionAdapter;
    public final o deleteStatement;

    public SenderDaoImpl(j database) {
        this.database = database;
        this.insertionAdapter = new e_2<SenderEntity>(database) {
            @Override // d.t.o
            public String c() {
                // Replace-on-conflict means inserting a row with an existing key overwrites it;
                // nullif turns a senderId of 0 into NULL so a new id is assigned.
                return "INSERT OR REPLACE INTO `senderTable` (`senderId`,`imageName`,`imagePath`,`fileType`,`fileReadSize`,`audioThumbUrl`,`isImageSelected`,`isOtherFile`,`isFileApp`,`fileSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override // d.t.e_2
            public void e(f_2 statement, SenderEntity entity) {
                // Bind indexes are 1-based and must follow the column order in the INSERT text
                // above.
                statement.y(1, entity.senderId);
                // Null strings are bound as SQL NULL rather than the text "null".
                if (entity.imageName == null) {
                    statement.p(2);
                } else {
                    statement.h(2, entity.imageName);
                }
                if (entity.imagePath == null) {
                    statement.p(3);
                } else {
                    statement.h(3, entity.imagePath);
                }
                if (entity.fileType == null) {
                    statement.p(4);
                } else {
                    statement.h(4, entity.fileType);
                }
                if (entity.fileReadSize == null) {
                    statement.p(5);
                } else {
                    statement.h(5, entity.fileReadSize);
                }
                if (entity.audioThumbUrl == null) {
                    statement.p(6);
                } else {
                    statement.h(6, entity.audioThumbUrl);
                }
                // Booleans are stored as integers 1 and 0 and read back as nonzero meaning true.
                statement.y(7, entity.isImageSelected ? 1L : 0L);
                statement.y(8, entity.isOtherFile ? 1L : 0L);
                statement.y(9, entity.isFileApp ? 1L : 0L);
                statement.y(10, entity.fileSize);
            }
        };
        new AtomicBoolean(false);
        this.deleteStatement = new o(database) {
            @Override // d.t.o
            public String c() {
                // A null path binds NULL, and "imagePath = NULL" is never true in SQL, so that
                // call deletes nothing.
                return "DELETE FROM senderTable WHERE imagePath=?";
            }
        };
    }

    @Override
    public LiveData<List<SenderEntity>> getApps() {
        // Matches the literal 'apps' exactly; rows stored with any other spelling or case never
        // appear here.
        final l query = l.f("SELECT * FROM senderTable WHERE fileType='apps'", 0);
        // The returned LiveData reruns this query whenever senderTable changes.
        return this.database.e_3.b(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                // Releases the query object once the callable is garbage collected.
                query.j();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                // Columns are looked up by name, so their order in the table does not matter.
                Cursor cursor = d.t.r.b_2.c(SenderDaoImpl.this.database, query, false, null);
                try {
                    int senderIdColumn = d.s.a.o(cursor, "senderId");
                    int imageNameColumn = d.s.a.o(cursor, "imageName");
                    int imagePathColumn = d.s.a.o(cursor, "imagePath");
                    int fileTypeColumn = d.s.a.o(cursor, "fileType");
                    int fileReadSizeColumn = d.s.a.o(cursor, "fileReadSize");
                    int audioThumbUrlColumn = d.s.a.o(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = d.s.a.o(cursor, "isImageSelected");
                    int isOtherFileColumn = d.s.a.o(cursor, "isOtherFile");
                    int isFileAppColumn = d.s.a.o(cursor, "isFileApp");
                    int fileSizeColumn = d.s.a.o(cursor, "fileSize");
                    // An empty result yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SenderEntity entity = new SenderEntity();
                        entity.senderId = cursor.getInt(senderIdColumn);
                        // The setters reject null, so a NULL column here throws instead of
                        // producing an entity.
                        entity.setImageName(cursor.isNull(imageNameColumn) ? null : cursor.getString(imageNameColumn));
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
                    // The cursor is closed on both the normal and exceptional paths.
                    cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<List<SenderEntity>> getOthers() {
        // Matches only the literal 'others'.
        final l query = l.f("SELECT * FROM senderTable WHERE fileType='others'", 0);
        return this.database.e_3.b(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                query.j();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                Cursor cursor = d.t.r.b_2.c(SenderDaoImpl.this.database, query, false, null);
                try {
                    int senderIdColumn = d.s.a.o(cursor, "senderId");
                    int imageNameColumn = d.s.a.o(cursor, "imageName");
                    int imagePathColumn = d.s.a.o(cursor, "imagePath");
                    int fileTypeColumn = d.s.a.o(cursor, "fileType");
                    int fileReadSizeColumn = d.s.a.o(cursor, "fileReadSize");
                    int audioThumbUrlColumn = d.s.a.o(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = d.s.a.o(cursor, "isImageSelected");
                    int isOtherFileColumn = d.s.a.o(cursor, "isOtherFile");
                    int isFileAppColumn = d.s.a.o(cursor, "isFileApp");
                    int fileSizeColumn = d.s.a.o(cursor, "fileSize");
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
        // Matches only the literal 'audios'.
        final l query = l.f("SELECT * FROM senderTable WHERE fileType='audios'", 0);
        return this.database.e_3.b(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                query.j();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                Cursor cursor = d.t.r.b_2.c(SenderDaoImpl.this.database, query, false, null);
                try {
                    int senderIdColumn = d.s.a.o(cursor, "senderId");
                    int imageNameColumn = d.s.a.o(cursor, "imageName");
                    int imagePathColumn = d.s.a.o(cursor, "imagePath");
                    int fileTypeColumn = d.s.a.o(cursor, "fileType");
                    int fileReadSizeColumn = d.s.a.o(cursor, "fileReadSize");
                    int audioThumbUrlColumn = d.s.a.o(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = d.s.a.o(cursor, "isImageSelected");
                    int isOtherFileColumn = d.s.a.o(cursor, "isOtherFile");
                    int isFileAppColumn = d.s.a.o(cursor, "isFileApp");
                    int fileSizeColumn = d.s.a.o(cursor, "fileSize");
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
        // Runs the delete in a transaction; the shared statement is handed back on both the
        // success and failure paths.
        this.database.b();
        f_2 statement = this.deleteStatement.a();
        if (imagePath == null) {
            statement.p(1);
        } else {
            statement.h(1, imagePath);
        }
        this.database.c();
        try {
            statement.i();
            // Marks the transaction successful; ending it without this call rolls the delete back.
            this.database.n();
        } catch (Throwable throwable) {
            this.database.f();
            this.deleteStatement.d(statement);
            throw throwable;
        }
        this.database.f();
        // releases the shared statement for reuse
        o sharedStatement = this.deleteStatement;
        if (statement == sharedStatement.c) {
            sharedStatement.a_3.set(false);
        }
    }

    @Override
    public LiveData<List<SenderEntity>> getImages() {
        // Matches only the literal 'images'.
        final l query = l.f("SELECT * FROM senderTable WHERE fileType='images'", 0);
        return this.database.e_3.b(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                query.j();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                Cursor cursor = d.t.r.b_2.c(SenderDaoImpl.this.database, query, false, null);
                try {
                    int senderIdColumn = d.s.a.o(cursor, "senderId");
                    int imageNameColumn = d.s.a.o(cursor, "imageName");
                    int imagePathColumn = d.s.a.o(cursor, "imagePath");
                    int fileTypeColumn = d.s.a.o(cursor, "fileType");
                    int fileReadSizeColumn = d.s.a.o(cursor, "fileReadSize");
                    int audioThumbUrlColumn = d.s.a.o(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = d.s.a.o(cursor, "isImageSelected");
                    int isOtherFileColumn = d.s.a.o(cursor, "isOtherFile");
                    int isFileAppColumn = d.s.a.o(cursor, "isFileApp");
                    int fileSizeColumn = d.s.a.o(cursor, "fileSize");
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
        // Matches only the literal 'videos'.
        final l query = l.f("SELECT * FROM senderTable WHERE fileType='videos'", 0);
        return this.database.e_3.b(new String[]{"senderTable"}, false, new Callable<List<SenderEntity>>() {
            @Override
            public void finalize() {
                query.j();
            }

            @Override // java.util.concurrent.Callable
            public List<SenderEntity> call() {
                Cursor cursor = d.t.r.b_2.c(SenderDaoImpl.this.database, query, false, null);
                try {
                    int senderIdColumn = d.s.a.o(cursor, "senderId");
                    int imageNameColumn = d.s.a.o(cursor, "imageName");
                    int imagePathColumn = d.s.a.o(cursor, "imagePath");
                    int fileTypeColumn = d.s.a.o(cursor, "fileType");
                    int fileReadSizeColumn = d.s.a.o(cursor, "fileReadSize");
                    int audioThumbUrlColumn = d.s.a.o(cursor, "audioThumbUrl");
                    int isImageSelectedColumn = d.s.a.o(cursor, "isImageSelected");
                    int isOtherFileColumn = d.s.a.o(cursor, "isOtherFile");
                    int isFileAppColumn = d.s.a.o(cursor, "isFileApp");
                    int fileSizeColumn = d.s.a.o(cursor, "fileSize");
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
        // Runs the insert in its own transaction so a failure leaves the table unchanged.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(entity);
            this.database.n();
        } finally {
            this.database.f();
        }
    }
}
