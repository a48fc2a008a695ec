/*
 * Load-more body that copies the next batch from the fragment's allImageList into imageList. It
 * starts at the LoadMoreTask's pageIndex minus one and visits up to batchSize plus one indices. It
 * stops at the end of allImageList and skips any entry imageList already contains. It always
 * returns the string "GotResult", and any exception, including an unset fragment reference, is
 * only logged.
 */
package app.image.select;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import app.transfer.share.VideoItem;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.SolImageFra$Companion$LoadNextPage$doInBackground$2", f = "SolImageFra.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Source of pageIndex and of the fragment whose lists are read and changed.
    public final LoadMoreTask loader;

    public LoadMoreCoroutine(LoadMoreTask loadMoreTask) { this(loadMoreTask, null); }

    // Runs the body at once with Unit as the resume value, so no coroutine machinery or suspension
    // is involved.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public LoadMoreCoroutine(LoadMoreTask loadMoreTask, Continuation<? super LoadMoreCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.loader = loadMoreTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each coroutine start gets a fresh instance tied to the given continuation, sharing the
        // same loader.
        return (Continuation<Unit>) (Continuation) new LoadMoreCoroutine(this.loader, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // The first argument is ignored. A new instance runs the whole body at once on the calling
        // thread, and the fixed string is returned whatever happened.
        new LoadMoreCoroutine(this.loader, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this step was resumed with a failure result, before any list is touched.
        ResultKt.throwOnFailure(obj);
        try {
            LoadMoreTask loadMoreTask = this.loader;
            // With pageIndex p and batchSize b, the loop condition index - 1 < p - 1 + b visits p
            // - 1 through p - 1 + b inclusive. For example, p = 1 and b = 20 give indices 0 to 20.
            int index = loadMoreTask.pageIndex - 1;
            ImageSelectFragment2 activity = loadMoreTask.context;
            if (activity == null) {
                // This exception and each like it below is a RuntimeException, so the catch at the
                // end logs it instead of letting it reach the caller.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            int lastIndex = activity.batchSize + index;
            while (index - 1 < lastIndex) {
                ImageSelectFragment2 activity1 = this.loader.context;
                if (activity1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // The first index past the end of allImageList ends the load, so the final batch
                // can be shorter than batchSize.
                if (index < activity1.allImageList.size()) {
                    ImageSelectFragment2 activity2 = this.loader.context;
                    if (activity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    if (index < activity2.allImageList.size()) {
                        Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", new Integer(index)));
                        // The copy takes title, subtitle, count, summary and timestamp, with
                        // enabled set to true, and exists only for the contains() check. Whether
                        // an entry counts as present therefore depends on how VideoItem defines
                        // equals.
                        VideoItem videoItem = new VideoItem();
                        ImageSelectFragment2 activity3 = this.loader.context;
                        if (activity3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem.setTitle(activity3.allImageList.get(index).title);
                        ImageSelectFragment2 activity4 = this.loader.context;
                        if (activity4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem.setSubtitle(activity4.allImageList.get(index).subtitle);
                        ImageSelectFragment2 activity5 = this.loader.context;
                        if (activity5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem.count = activity5.allImageList.get(index).count;
                        ImageSelectFragment2 activity6 = this.loader.context;
                        if (activity6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem.setSummary(activity6.allImageList.get(index).summary);
                        ImageSelectFragment2 activity7 = this.loader.context;
                        if (activity7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoItem.timestamp = activity7.allImageList.get(index).timestamp;
                        videoItem.enabled = true;
                        ImageSelectFragment2 activity8 = this.loader.context;
                        if (activity8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        if (!activity8.imageList.contains(videoItem)) {
                            ImageSelectFragment2 activity9 = this.loader.context;
                            if (activity9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // The original entry from allImageList is added, not the copy, so both
                            // lists share the same object.
                            activity9.imageList.add(activity9.allImageList.get(index));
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
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
        }
        return "GotResult";
    }
}
