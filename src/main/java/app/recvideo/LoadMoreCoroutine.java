/*
 * Copies the next page of entries from a RecVideoFragment's full video list into its visible list,
 * taking the fragment and the paging numbers from a LoadMoreScope. invoke builds a fresh copy
 * through create and runs its body at once, while execute runs the body directly on the calling
 * thread. Each entry is checked against the visible list before it is added, and any exception
 * ends the page early with a log line. Every normal return yields the marker string GotResult.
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

import java.util.ArrayList;

import app.transfer.share.VideoItem;

@DebugMetadata(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolSentVidFragm$Companion$LoadNextPage$doInBackground$2",
        f = "SolSentVidFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadMoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Supplies the fragment and the pageSize that fixes where the page starts.
    public final LoadMoreScope scope;

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((LoadMoreCoroutine) (Continuation) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value is a failure, before any list is touched.
        ResultKt.throwOnFailure(result);

        try {
            int i = this.scope.pageSize - 1;
            RecVideoFragment fragment = this.scope.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // Because the loop runs while i - 1 < size, it covers indices pageSize - 1 through
            // pageSize - 1 + maxSelectable inclusive. For example, pageSize 10 and maxSelectable 5
            // give i = 9 to 14, which is six indices.
            for (int size = i + fragment.maxSelectable; i - 1 < size; ++i) {
                fragment = this.scope.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                // Stops as soon as the index reaches the end of allVideos, so a short last page
                // returns without error; with 12 videos, the example above stops at i = 12.
                if (i >= fragment.allVideos.size()) {
                    return "GotResult";
                }

                fragment = this.scope.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                if (i < fragment.allVideos.size()) {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", new Integer(i)));
                    // This probe item copies title, subtitle and count from entry i with enabled
                    // forced to true, and is used only for the contains test below.
                    VideoItem item = new VideoItem();
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    item.setTitle(fragment.allVideos.get(i).title);
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    item.setSubtitle(fragment.allVideos.get(i).subtitle);
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    item.count = fragment.allVideos.get(i).count;
                    item.enabled = true;
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    // contains relies on VideoItem's equality, so whether an entry counts as
                    // already shown depends on that class.
                    if (!fragment.videoItems.contains(item)) {
                        fragment = this.scope.activity;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        ArrayList visibleItems = fragment.videoItems;
                        fragment = this.scope.activity;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        ArrayList vidHistoryFilterItems = fragment.allVideos;
                        // The original entry from allVideos is added, not the probe copy, so both
                        // lists hold the same object.
                        visibleItems.add(vidHistoryFilterItems.get(i));
                    }
                } else {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", new Integer(i)));
                }
            }
        } catch (Exception hisVideoException) {
            // Caught exceptions, including a missing fragment, are only logged; entries added
            // before the failure stay in the visible list.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", hisVideoException));
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadMoreCoroutine(this.scope, (Continuation) completion);
    }

    public LoadMoreCoroutine(LoadMoreScope scope, Continuation<? super LoadMoreCoroutine> completion) {
        super(2, (Continuation) completion);
        this.scope = scope;
    }

    public LoadMoreCoroutine(LoadMoreScope owner) {
        this(owner, null);
    }

    // Runs the body without a dispatcher or continuation, on whatever thread calls it.
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
