/*
 * Declares the Room database for the sender table: a DAO accessor, a shared instance slot and the
 * schema migration from version 1 to 2.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.sender.data.SenderDao;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


public abstract class SolSendRoomDb extends RoomDatabase {
    /**
     * Volatile so a database stored by one thread is seen by all others.
     */
    public static volatile SolSendRoomDb instance;
    /**
     * The literal default fills the new column in existing rows, which the NOT NULL constraint
     * requires.
     */
    public static final Migration builderOption = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // version 2 adds the audioThumbUrl column to the existing table

            database.execSQL("ALTER TABLE senderTable ADD COLUMN audioThumbUrl TEXT DEFAULT 'default' NOT NULL");
        }
    };

    public abstract SenderDao senderDao();
}
