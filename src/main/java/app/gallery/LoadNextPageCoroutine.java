/*
 * Appends one page of items from a RecImagesFragment's allImages to its shownImages. The page
 * start comes from the pageIndex of a PagingScope, and the page length comes from the fragment's
 * pageSize. The body never suspends: execute and invoke run it directly and return "GotResult". It
 * stops early at the end of allImages. Any exception is logged under "exceptionImageAdapter", and
 * items appended before the failure are kept. Items are appended by reference, so shownImages and
 * allImages hold the same VideoItem objects.
 */
package app.gallery;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import java.util.ArrayList;

import app.transfer.share.VideoItem;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solImgFrag.SolSentImageFragm$Companion$LoadNextPage$doInBackground$2", f = "SolSentImageFragm.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Builds an instance with no continuation; execute then runs the body directly.
    public LoadNextPageCoroutine(PagingScope pagingScope) { this(pagingScope, null); }

    // Resumes with Unit, so throwOnFailure passes and one page is appended synchronously.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public LoadNextPageCoroutine(PagingScope pagingScope, Continuation<? super LoadNextPageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.pagingState = pagingScope;
    }

    public final PagingScope pagingState;
    
    @Override
    public Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // The scope argument is not used. A fresh instance on the same pagingState runs the body
        // at once, its result is discarded, and the constant is returned.
        new LoadNextPageCoroutine(this.pagingState, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }
    
    // Copies the next page of items from allImages into shownImages.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            PagingScope scope = this.pagingState;
            // pageIndex is read as one-based, so the first index copied is pageIndex - 1. A
            // pageIndex below 1, such as the scope's initial -1, gives a negative index;
            // allImages.get then throws, and the catch logs the exception.
            int i = scope.pageIndex - 1;
            RecImagesFragment fragment = scope.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // This pageSize is the last index to copy, not a count. The test i - 1 < pageSize
            // means i <= pageSize, so the loop covers fragment.pageSize + 1 positions. Example:
            // pageIndex 1 and a fragment pageSize of 10 give i from 0 to 10, which is eleven
            // items.
            int pageSize = fragment.pageSize + i;
            while (i - 1 < pageSize) {
                fragment = this.pagingState.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                // Reaching the end of allImages ends the page early with the normal result; a page
                // that starts past the end appends nothing.
                if (i >= fragment.allImages.size()) {
                    return "GotResult";
                }

                fragment = this.pagingState.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                if (i < fragment.allImages.size()) {
                    String tag = "pagiListSize";
                    StringBuilder message = new StringBuilder();
                    message.append("loadMore: 222222 ");
                    message.append(i);
                    Log.i(tag, message.toString());
                    // This probe item exists only for the duplicate test below. It carries the
                    // title and subtitle of the source item and is enabled.
                    VideoItem info = new VideoItem();
                    fragment = this.pagingState.activity;
                    if(fragment == null){
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    info.setTitle(fragment.allImages.get(i).title);
                    fragment = this.pagingState.activity;
                    if(fragment == null){
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    info.setSubtitle(fragment.allImages.get(i).subtitle);
                    info.enabled = true;
                    fragment = this.pagingState.activity;
                    if(fragment == null){
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    // Because info is a new object, whether an item that is already shown gets
                    // caught depends on VideoItem's equals. When contains is false, the allImages
                    // element itself is appended, not the probe.
                    if (!fragment.shownImages.contains(info)) {
                        fragment = this.pagingState.activity;
                        if(fragment == null){
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        ArrayList shownImages = fragment.shownImages;
                        fragment = this.pagingState.activity;
                        if(fragment == null){
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        // After this add, both lists share the object, so a later change to its
                        // fields shows in both lists.
                        shownImages.add(fragment.allImages.get(i));
                    }
                } else {
                    String tag = "pagiListSize";
                    StringBuilder message = new StringBuilder();
                    message.append("loadMore: ");
                    message.append(i);
                    Log.i(tag, message.toString());
                }

                ++i;
            }

            return "GotResult";
        } catch (Exception exception) {
            // The exception is logged, not rethrown, so the caller still receives "GotResult".
            String tag = "exceptionImageAdapter";
            StringBuilder message = new StringBuilder();
            message.append("doInBackground: ");
            message.append(exception);
            Log.i(tag, message.toString());
        }
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Every created instance shares pagingState, and with it the same fragment and pageIndex.
        return (Continuation<Unit>) (Continuation) new LoadNextPageCoroutine(this.pagingState, (Continuation) completion);
    }


}
