/*
 * Gives callers a SenderDao backed by one process-wide SolSendRoomDb and runs writes off the main
 * thread. The constructor creates the database on first use and stores it in
 * SolSendRoomDb.instance; later repositories reuse it. dao stays null only if that instance is
 * null. InsertTask and DeleteTask each take the DAO when created, perform their write in
 * doInBackground, and do nothing when the DAO is null.
 */
package app.sender.data;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.os.AsyncTask;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;

import androidx.room.Room;
import androidx.room.RoomDatabase;


public final class SenderRepository {
    public SenderDao dao;

    public static final class DeleteTask extends AsyncTask<String, Void, Void> {
        public final SenderDao dao;

        public DeleteTask(SenderDao dao) {
            this.dao = dao;
        }

        @Override // android.os.AsyncTask
        public Void doInBackground(String[] params) {
            Intrinsics.checkNotNullParameter(params, "params");
            SenderDao senderDao = this.dao;
            if (senderDao == null) {
                return null;
            }
            // Only the first argument is used: extra paths are ignored and an empty array throws.
            senderDao.deleteByPath(params[0]);
            return null;
        }
    }

    public static final class InsertTask extends AsyncTask<SenderEntity, Void, Void> {
        public final SenderDao dao;

        public InsertTask(SenderDao dao) {
            this.dao = dao;
        }

        @Override // android.os.AsyncTask
        public Void doInBackground(SenderEntity[] params) {
            Intrinsics.checkNotNullParameter(params, "params");
            SenderDao senderDao = this.dao;
            if (senderDao == null) {
                return null;
            }
            // As in DeleteTask, only params[0] is inserted.
            senderDao.insert(params[0]);
            return null;
        }
    }

    public SenderRepository(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        Class<SolSendRoomDb> dbClass = SolSendRoomDb.class;
        Intrinsics.checkNotNullParameter(application, "context");
        // builds the shared database instance once
        if (SolSendRoomDb.instance == null) {
            synchronized (dbClass) {
                if (SolSendRoomDb.instance == null) {
                    // The application context keeps the database from holding an activity; the
                    // database file is named senderGlobDb.
                    RoomDatabase.Builder<SolSendRoomDb> builder = Room.databaseBuilder(application.getApplicationContext(), SolSendRoomDb.class, "senderGlobDb");
                    // Registers SolSendRoomDb.builderOption as a migration for opening an older
                    // schema version.
                    builder.addMigrations(SolSendRoomDb.builderOption);
                    SolSendRoomDb.instance = (SolSendRoomDb) builder.build();
                }
            }
        }
        SolSendRoomDb instance = SolSendRoomDb.instance;
        this.dao = instance == null ? null : instance.senderDao();
    }
}
