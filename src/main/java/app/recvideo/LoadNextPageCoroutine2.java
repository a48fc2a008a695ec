/*
 * Copies one page of entries from a fragment's full videos list into its sourceVideos list. The
 * page starts from the scope's startIndex and spans the fragment's delayMillis field. A
 * LoadNextPageScope supplies the fragment and the start index, invokeSuspend does the copy
 * synchronously, and execute and invoke lead there. An entry is added only when
 * sourceVideos.contains returns false for a fresh VideoItem built from its title, subtitle and
 * count. The loop stops at the end of videos, and any exception is logged and ends the page early.
 */
package app.recvideo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.transfer.share.VideoItem;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolRecVideoFragm$Companion$LoadNextPage$doInBackground$2", f = "SolRecVideoFragm.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadNextPageScope scope;

    public LoadNextPageCoroutine2(LoadNextPageScope scope, Continuation<? super LoadNextPageCoroutine2> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation
                ) new LoadNextPageCoroutine2(this.scope,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        new LoadNextPageCoroutine2(this.scope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // the end of the page is fixed from the starting index
            for (int index2 = this.scope.startIndex - 1, endIndex = this.scope.activity.delayMillis + index2; index2 - 1 < endIndex; index2++) {
                // Leaving the loop at the first index past the end keeps get from being called
                // beyond the list when the page overruns videos.
                if (index2 < this.scope.activity.videos.size()) {
                    if (index2 < this.scope.activity.videos.size()) {
                        Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", new Integer(index2)));
                        // This copy serves only as the contains probe, and what gets added is the
                        // original object from videos, so the check depends on how VideoItem
                        // defines equals.
                        VideoItem item = new VideoItem();
                        LoadNextPageScope loadNextPageScope = this.scope;
                        item.setTitle(loadNextPageScope.activity.videos.get(index2).title);
                        LoadNextPageScope loadNextPageScope2 = this.scope;
                        item.setSubtitle(loadNextPageScope2.activity.videos.get(index2).subtitle);
                        LoadNextPageScope loadNextPageScope3 = this.scope;
                        item.count = loadNextPageScope3.activity.videos.get(index2).count;
                        // Sets enabled only on the probe, so whether it matters depends on
                        // VideoItem's equals.
                        item.enabled = true;
                        LoadNextPageScope loadNextPageScope4 = this.scope;
                        if (!loadNextPageScope4.activity.sourceVideos.contains(item)) {
                            LoadNextPageScope loadNextPageScope5 = this.scope;
                            loadNextPageScope5.activity.sourceVideos.add(loadNextPageScope5.activity.videos.get(index2));
                        }
                    } else {
                        Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", new Integer(index2)));
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    public LoadNextPageCoroutine2(LoadNextPageScope owner) {
        this(owner, null);
    }

    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
