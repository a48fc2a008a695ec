/*
 * Deletes from storage each file whose path is held in the fragment's selected entries, drops the
 * matching entry from its full list, and asks the media scanner to rescan that path. Everything is
 * reached through the RecentScope owner, whose activity field points at the fragment. execute runs
 * the body directly on the calling thread, while invoke and create build a fresh copy bound to a
 * given continuation.
 */
package app.receive.apps;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Iterator;

import app.transfer.share.VideoItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAppFrag.SolRecAppFragm$Companion$DeleteSelectedData$doInBackground$2", f = "SolRecAppFragm.kt", l = {}, m = "invokeSuspend")
public final class DeleteSelectedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecentScope owner;

    public DeleteSelectedTask(RecentScope owner) { this(owner, null); }

    // Runs the body at once on the caller's thread, with no dispatcher involved.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public DeleteSelectedTask(RecentScope owner, Continuation<? super DeleteSelectedTask> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The continuation is handed to the copy, but the body still completes synchronously, so
        // the fixed result string is returned afterwards.
        new DeleteSelectedTask(this.owner, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteSelectedTask(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure.
        ResultKt.throwOnFailure(obj);
        try {
            Iterator it = this.owner.activity.selectedApps.iterator();
            while (it.hasNext()) {
                VideoItem selectedKeyCurrent = (VideoItem) it.next();
                // The subtitle field is used as the file path.
                File file = new File(selectedKeyCurrent.subtitle);
                if (file.exists()) {
                    boolean deletedOrNot = file.delete();
                    if (deletedOrNot) {
                        // Linear search for the index of the first entry in allApps with the same
                        // path, or -1 if none; with paths [a, b, c] and b selected, j ends at 1
                        // and that index is removed.
                        int j = 0;
                        Log.i("deletedOrNot", Intrinsics.stringPlus("doInBackground: ", Boolean.valueOf(deletedOrNot)));
                        Iterator it2 = this.owner.activity.allApps.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                VideoItem videoItem = (VideoItem) it2.next();
                                if (Intrinsics.areEqual(videoItem.subtitle, selectedKeyCurrent.subtitle)) {
                                    break;
                                }
                                j++;
                            } else {
                                j = -1;
                                break;
                            }
                        }
                        if (j != -1) {
                            this.owner.activity.allApps.remove(j);
                        }
                    }
                    // The scan request is sent for every file that existed, even when delete
                    // returned false.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    this.owner.activity.getFinalContext().sendBroadcast(intent);
                }
            }
        } catch (Exception e3) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e3));
        }
        return "GotResult";
    }
}
