package com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.sender.data.SenderDao;

import d.t.j;


/**
 * Room database for the sender table; INSTANCE is volatile so a singleton set on one thread is
 * seen by others.
 */
public abstract class SolSendRoomDb extends j {
    public static volatile SolSendRoomDb INSTANCE;
    public static final d.t.q.a MIGRATION_1_2 = new d.t.q.a(1, 2) {
        @Override
        public void a(final d.v.a.b_2 database) {
            Intrinsics.checkNotNullParameter(database, "database");
            // version 2 adds the audioThumbUrl column to the existing table

            database.g("ALTER TABLE senderTable ADD COLUMN audioThumbUrl TEXT DEFAULT 'default' NOT NULL");
        }
    };

    public abstract SenderDao senderDao();
}
