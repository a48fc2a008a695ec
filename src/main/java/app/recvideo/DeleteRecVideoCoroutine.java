/*
 * Deletes the files behind a VideoListFragment's selected videos, reached through a
 * DeleteSelectedHelper, and removes each deleted entry from the fragment's videos list.
 * invokeSuspend does the work directly, with no suspension point. invoke and execute both lead
 * into it, and create builds a fresh copy that shares the same helper. For each existing path it
 * also sends a media scanner broadcast so the platform's media index sees the change. An exception
 * stops the rest of the loop and is only logged, and invoke, invokeSuspend and execute all return
 * the fixed "GotResult" marker.
 */
package app.recvideo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.transfer.share.VideoItem;

import java.io.File;
import java.util.Iterator;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolRecVideoFragm$Companion$DeleteSelectedData$doInBackground$2", f = "SolRecVideoFragm.kt", l = {}, m = "invokeSuspend")
public final class DeleteRecVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared helper whose activity field gives the fragment that owns selectedVideos, videos and
    // the context used for broadcasts.
    public final DeleteSelectedHelper scope;

    public DeleteRecVideoCoroutine(DeleteSelectedHelper scope,
                                   Continuation<? super DeleteRecVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new DeleteRecVideoCoroutine(this.scope, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Runs the body at once on a new instance and discards its result in favor of the fixed
        // marker.
        new DeleteRecVideoCoroutine(this.scope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any file is touched.
        ResultKt.throwOnFailure(obj);
        try {
            VideoItem currentItem;
            for (Iterator<VideoItem> it = this.scope.activity.selectedVideos.iterator(); it.hasNext(); ) {
                currentItem = it.next();
                // The subtitle field holds the file path, and the same string is later matched
                // against the videos list.
                File file = new File(currentItem.subtitle);
                // Paths no longer on disk are skipped, with no list update and no scanner
                // broadcast.
                if (!file.exists()) {
                    continue;
                }
                boolean delete = file.delete();
                if (delete) {
                    Log.i("deletedOrNot", Intrinsics.stringPlus("doInBackground: ", delete));
                    // Linear search for the first item in videos with the same path, where -1
                    // means not found; for paths [a, b, c] and target b the result is 1.
                    int indexToRemove = -1;
                    int i = 0;
                    for (VideoItem item : this.scope.activity.videos) {
                        if (Boolean.valueOf(Intrinsics.areEqual(item.subtitle, currentItem.subtitle))) {
                            indexToRemove = i;
                            break;
                        } else {
                            i++;
                        }
                    }
                    // Removing by index only after the loop has ended avoids changing videos while
                    // it is being iterated.
                    if (indexToRemove != -1) {
                        this.scope.activity.videos.remove(indexToRemove);
                    }
                }
                // Sent even when delete returned false, so the scanner rescans the path whatever
                // its state.
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                this.scope.activity.getFinalContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    public DeleteRecVideoCoroutine(DeleteSelectedHelper owner) {
        this(owner, null);
    }

    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
