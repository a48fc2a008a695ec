/*
 * Copies the next slice of the fragment's full list into its displayed list, starting one before
 * the scope's pageCursor and stopping at the end of the full list. Entries already present in the
 * displayed list are skipped. Like the other tasks here, execute and invoke run the body
 * synchronously and return a fixed string.
 */
package app.receive.apps;

import android.util.Log;

import app.transfer.share.VideoItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAppFrag.SolRecAppFragm$Companion$LoadNextPage$doInBackground$2", f = "SolRecAppFragm.kt", l = {}, m = "invokeSuspend")
public final class RecentLoadMoreTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecentLoadMoreScope owner;

    public RecentLoadMoreTask(RecentLoadMoreScope owner) { this(owner, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public RecentLoadMoreTask(RecentLoadMoreScope owner, Continuation<? super RecentLoadMoreTask> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object invoke, Object invokeSuspend) {
        new RecentLoadMoreTask(this.owner, (Continuation) invokeSuspend).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecentLoadMoreTask(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            int pagiListSize = this.owner.pageCursor - 1;
            // The condition pagiListSize - 1 < end means pagiListSize <= end, so refreshDelay + 1
            // indices are visited; with pageCursor 11 and refreshDelay 10, indices 10 through 20
            // are read, fewer if the full list is shorter.
            for (int loop5SizeFinal = this.owner.activity.refreshDelay + pagiListSize; pagiListSize - 1 < loop5SizeFinal; ) {
                // Stop once the end of the full list is reached
                if (pagiListSize >= this.owner.activity.allApps.size()) {
                    break;
                }
                if (pagiListSize < this.owner.activity.allApps.size()) {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", new Integer(pagiListSize)));
                    // A copy with the same title, path and count, marked enabled, serves only as
                    // the probe for contains; whether it matches depends on VideoItem's equality,
                    // and the original entry is what gets added.
                    VideoItem videoItem = new VideoItem();
                    videoItem.setTitle(this.owner.activity.allApps.get(pagiListSize).title);
                    videoItem.setSubtitle(this.owner.activity.allApps.get(pagiListSize).subtitle);
                    videoItem.count = this.owner.activity.allApps.get(pagiListSize).count;
                    videoItem.enabled = true;
                    if (!this.owner.activity.receivedApps.contains(videoItem)) {
                        this.owner.activity.receivedApps.add(this.owner.activity.allApps.get(pagiListSize));
                    }
                } else {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", new Integer(pagiListSize)));
                }
                pagiListSize++;
            }
        } catch (Exception e3) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e3));
        }
        return "GotResult";
    }
}
