/*
 * Copies the next run of items from the fragment's allImages into dateItems. The run starts at the
 * scope's currentPage - 1 and covers refreshDelay + 1 indices, and it stops early when the index
 * reaches the end of allImages. For each index it builds a probe VideoItem with that item's title
 * and subtitle and enabled set to true. The list item itself is appended only when dateItems does
 * not already contain the probe. Every path returns "GotResult", and exceptions are logged.
 */
package app.gallery;

import kotlin.ResultKt;

import android.util.Log;

import app.transfer.share.VideoItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

@DebugMetadata(c = "com.example.beamapp.history.imgFrag.RecImgFragm$Companion$LoadNextPage$doInBackground$2", f = "RecImgFragm.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadNextPageScope scope;

    public LoadNextPageTask(LoadNextPageScope scope) { this(scope, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public LoadNextPageTask(LoadNextPageScope scope, Continuation<? super LoadNextPageTask> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        new LoadNextPageTask(this.scope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            LoadNextPageScope loadNextPageScope = this.scope;
            // For example currentPage 11 gives a start index of 10.
            int index = loadNextPageScope.currentPage - 1;
            RecentImagesFragment recentImagesFragment = loadNextPageScope.activity;
            if (recentImagesFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // With start 10 and refreshDelay 10, end is 20.
            int end = recentImagesFragment.refreshDelay + index;
            // index - 1 < end is the same as index <= end, so start 10 and end 20 visit indices 10
            // through 20, which is 11 items.
            while (index - 1 < end) {
                RecentImagesFragment recentImagesFragment2 = this.scope.activity;
                if (recentImagesFragment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Reaching the end of allImages returns at once instead of finishing the window.
                if (index < recentImagesFragment2.allImages.size()) {
                    RecentImagesFragment recentImagesFragment3 = this.scope.activity;
                    if (recentImagesFragment3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    if (index < recentImagesFragment3.allImages.size()) {
                        Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", new Integer(index)));
                        // The probe is used only for the contains test and never added; whether it
                        // matches depends on VideoItem's equality.
                        VideoItem videoItem2 = new VideoItem();
                        RecentImagesFragment recentImagesFragment4 = this.scope.activity;
                        if (recentImagesFragment4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem2.setTitle(recentImagesFragment4.allImages.get(index).title);
                        RecentImagesFragment recentImagesFragment5 = this.scope.activity;
                        if (recentImagesFragment5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem2.setSubtitle(recentImagesFragment5.allImages.get(index).subtitle);
                        // Set on the probe so the contains test compares against an enabled item.
                        videoItem2.enabled = true;
                        RecentImagesFragment recentImagesFragment6 = this.scope.activity;
                        if (recentImagesFragment6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        if (!recentImagesFragment6.dateItems.contains(videoItem2)) {
                            RecentImagesFragment recentImagesFragment7 = this.scope.activity;
                            if (recentImagesFragment7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            ArrayList<VideoItem> arrayList = recentImagesFragment7.dateItems;
                            if (recentImagesFragment7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // Appends the allImages object itself, not the probe, so dateItems and
                            // allImages share the same item instances.
                            arrayList.add(recentImagesFragment7.allImages.get(index));
                        }
                    } else {
                        Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", new Integer(index)));
                    }
                    // Advanced only inside the in-bounds branch, so every pass either moves
                    // forward or returns.
                    index++;
                } else {
                    return "GotResult";
                }
            }
        } catch (Exception e) {
            // A currentPage below 1 gives a negative first index, so get throws and the pass ends
            // here with dateItems unchanged.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Coroutine factory: a fresh task on the same scope with the given continuation.
        return (Continuation<Unit>) (Continuation) new LoadNextPageTask(this.scope, (Continuation) continuation);
    }
}
