/*
 * Rebuilds a RecentImagesFragment's selection from the scope's recreated flag. selectedImages is
 * always cleared first. When the flag is set, every allImages item is marked enabled and added to
 * selectedImages. Otherwise every item is marked disabled and the selection stays empty. execute,
 * invoke and create follow the shared task pattern, and every path returns "GotResult".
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

import java.util.Iterator;

@DebugMetadata(c = "com.example.beamapp.history.imgFrag.RecImgFragm$Companion$SelectAllData$doInBackground$2", f = "RecImgFragm.kt", l = {}, m = "invokeSuspend")
public final class SelectAllImagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectionTask scope;

    public SelectAllImagesTask(SelectionTask scope) { this(scope, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SelectAllImagesTask(SelectionTask scope, Continuation<? super SelectAllImagesTask> continuation) {
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        new SelectAllImagesTask(this.scope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            RecentImagesFragment recentImagesFragment = this.scope.activity;
            if (recentImagesFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Clearing first keeps the select branch from adding items twice and makes the other
            // branch end with an empty selection.
            recentImagesFragment.selectedImages.clear();
            SelectionTask selectionTask = this.scope;
            // For three images, true ends with all three enabled and in selectedImages, while
            // false ends with all three disabled and selectedImages empty.
            if (selectionTask.recreated) {
                RecentImagesFragment recentImagesFragment2 = selectionTask.activity;
                if (recentImagesFragment2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Iterator<VideoItem> iterator = recentImagesFragment2.allImages.iterator();
                while (iterator.hasNext()) {
                    VideoItem next = iterator.next();
                    next.enabled = true;
                    RecentImagesFragment recentImagesFragment3 = this.scope.activity;
                    if (recentImagesFragment3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // Adds the allImages objects themselves, so the enabled flag is shared between
                    // both lists.
                    recentImagesFragment3.selectedImages.add(next);
                }
            } else {
                RecentImagesFragment recentImagesFragment4 = selectionTask.activity;
                if (recentImagesFragment4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Iterator<VideoItem> iterator2 = recentImagesFragment4.allImages.iterator();
                while (iterator2.hasNext()) {
                    // Only the flag changes here; allImages keeps its items and order.
                    iterator2.next().enabled = false;
                }
            }
        } catch (Exception e) {
            // An exception mid-loop leaves a partial selection with only the items reached so far
            // enabled and added.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectAllImagesTask(this.scope, (Continuation) continuation);
    }
}
