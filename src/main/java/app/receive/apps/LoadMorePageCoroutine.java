/*
 * Coroutine body that copies up to one page of entries from a SentAppsFragment's allApps into its
 * sentApps list, starting from the PagingScope cursor. For each index it builds a VideoItem from
 * the entry's title, subtitle and count with enabled set, and tests sentApps for that copy. When
 * no match is found it adds the original allApps entry. There are no suspension points, so one
 * invokeSuspend call finishes the page on the calling thread, and every path, including a caught
 * exception, returns the same marker string.
 */
package app.receive.apps;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.transfer.share.VideoItem;


import java.util.ArrayList;

public final class LoadMorePageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagingScope scope;

    public LoadMorePageCoroutine(PagingScope pagingScope) { this(pagingScope, null); }

    /**
     * Runs the body directly on the caller's thread rather than through the scope's dispatcher.
     */
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public LoadMorePageCoroutine(PagingScope pagingScope, Continuation<? super LoadMorePageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = pagingScope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadMorePageCoroutine(this.scope, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance with the given continuation, discards the body's result and
        // returns the marker string.
        new LoadMorePageCoroutine(this.scope, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    // Copies the next page of apps into the shown list.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            PagingScope pagingScope = this.scope;
            // The first index copied is one below the cursor. With the initial cursor of -1 it is
            // -2, so the lookup below throws and the catch logs it.
            int index = pagingScope.pageCursor - 1;
            SentAppsFragment currentActivity = pagingScope.activity;
            if (currentActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // With cursor 5 and maxSelection 10, index starts at 4 and end is 14. The condition
            // index - 1 < end lets index run from 4 through 14, eleven positions, unless allApps
            // runs out first.
            int end = currentActivity.maxSelection + index;
            while (index - 1 < end) {
                SentAppsFragment boundsActivity = this.scope.activity;
                if (boundsActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Reaching the end of allApps ends the page early with the marker result.
                if (index < boundsActivity.allApps.size()) {
                    SentAppsFragment checkedActivity = this.scope.activity;
                    if (checkedActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    if (index < checkedActivity.allApps.size()) {
                        Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", new Integer(index)));
                        VideoItem videoItem = new VideoItem();
                        SentAppsFragment titleActivity = this.scope.activity;
                        if (titleActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem.setTitle(titleActivity.allApps.get(index).title);
                        SentAppsFragment subtitleActivity = this.scope.activity;
                        if (subtitleActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem.setSubtitle(subtitleActivity.allApps.get(index).subtitle);
                        SentAppsFragment countActivity = this.scope.activity;
                        if (countActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem.count = countActivity.allApps.get(index).count;
                        videoItem.enabled = true;
                        SentAppsFragment lookupActivity = this.scope.activity;
                        if (lookupActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // contains uses equals, so whether the freshly built copy matches an
                        // existing entry depends on VideoItem's equals. The item added below is
                        // the allApps entry itself, not this copy.
                        if (!lookupActivity.sentApps.contains(videoItem)) {
                            SentAppsFragment targetActivity = this.scope.activity;
                            if (targetActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            ArrayList<VideoItem> arrayList = targetActivity.sentApps;
                            if (targetActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            arrayList.add(targetActivity.allApps.get(index));
                        }
                    } else {
                        Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", new Integer(index)));
                    }
                    index++;
                    continue;
                }
                return "GotResult";
            }
            return "GotResult";
        } catch (Exception exception) {
            // Any exception ends the page where it happened; entries already added stay in
            // sentApps.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
        }
        return "GotResult";
    }
}
