/*
 * Reconciles the enabled flag of every image in the fragment's buckets with
 * AlbumSelectState.selectedImages, matched by subtitle, in one synchronous pass. An image missing
 * from selectedImages is unchecked, its bucket's count drops and the bucket loses its selected
 * flag, and the image is recorded in changedImages. An image present but unchecked is checked, its
 * bucket's count rises, and any changedImages record for it is removed. Exceptions are logged and
 * swallowed, and the pass then returns "GotResult".
 */
package app.imagealbum.bucket;

import android.util.Log;

import app.transfer.share.VideoItem;
import app.events.bucket.AlbumItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.imgAlbum.SolSolImgAlbumFra$Companion$RefreshBucketSelectCoroutine$doInBackground$2", f = "SolSolImgAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class RefreshBucketSelectCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final AlbumSelectState state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        // Builds a fresh instance bound to the given continuation and runs it at once on the
        // shared state.
        return new RefreshBucketSelectCoroutine(state, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RefreshBucketSelectCoroutine(AlbumSelectState albumSelectState) { this(albumSelectState, null); }

    // Runs the whole pass synchronously on the calling thread.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public RefreshBucketSelectCoroutine(AlbumSelectState albumSelectState, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.state = albumSelectState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshBucketSelectCoroutine(state, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            if (state.activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // An empty bucket list gives -1, so the loop body never runs.
            int lastIndex = state.activity.bucketList.size() - 1;
            for (int singleItem = 0; singleItem <= lastIndex; singleItem++) {
                // The field is read again for each bucket, so clearing it mid-pass throws and ends
                // the pass through the catch.
                if (state.activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                Object obj2 = state.activity.bucketList.get(singleItem);
                Intrinsics.checkNotNullExpressionValue(obj2, "activity.imagesBucketList[singleItem]");
                AlbumItem bucketObject = (AlbumItem) obj2;
                int lastIndex2 = bucketObject.items.size() - 1;
                for (int singleItem2 = 0; singleItem2 <= lastIndex2; singleItem2++) {
                    Object obj3 = bucketObject.items.get(singleItem2);
                    Intrinsics.checkNotNullExpressionValue(obj3, "kk.bucketImageList[singleItem2]");
                    VideoItem imgObject2 = (VideoItem) obj3;
                    boolean found = false;
                    // Linear search, so the pass costs buckets times images times selected
                    // entries.
                    for (VideoItem element : state.selectedImages) {
                        if (Intrinsics.areEqual(element.subtitle, imgObject2.subtitle)) {
                            found = true;
                            break;
                        }
                    }
                    // An image that is missing from selectedImages but already unchecked is left
                    // untouched.
                    if (!found) {
                        //to update delete check
                        if (imgObject2.enabled) {

                            imgObject2.enabled = false;
                            // Example: a bucket with index 5 and count 5 that loses one image goes
                            // to count 4 and is no longer selected.
                            bucketObject.count -= 1;
                            Log.i("delImagesFragmentData", "doInBackground:  single Bucket Size " + bucketObject.count + "       " + bucketObject.index + " ");

                            bucketObject.selected = false;

                            int idxToRemove = -1;
                            for (int idx = 0; idx < state.changedImages.size(); idx++) {
                                if (Intrinsics.areEqual(state.changedImages.get(idx).subtitle, imgObject2.subtitle)) {
                                    idxToRemove = idx;
                                    break;
                                }
                            }
                            // A subtitle already in changedImages only has that entry's flag
                            // cleared, so this path adds at most one entry per subtitle.
                            if (idxToRemove != -1) {
                                state.changedImages.get(idxToRemove).enabled = false;
                            } else
                                state.changedImages.add(imgObject2);
                        }
                    } else if (!imgObject2.enabled) {
                        //to update select check
                        imgObject2.enabled = true;
                        bucketObject.count += 1;
                        Log.i("delImagesFragmentData", "doInBackground:  single Bucket Size added " + bucketObject.count + "       " + bucketObject.index + " ");

                        // Example: index 4 with count going from 3 to 4 marks the bucket selected.
                        // Below index, the flag is not changed on this branch.
                        if (bucketObject.count == bucketObject.index) {
                            bucketObject.selected = true;
                        }
                        int idxToRemove = -1;
                        for (int idx = 0; idx < state.changedImages.size(); idx++) {
                            if (Intrinsics.areEqual(state.changedImages.get(idx).subtitle, imgObject2.subtitle)) {
                                idxToRemove = idx;
                                break;
                            }
                        }
                        if (idxToRemove != -1) {
                            // Re-checking an image removes its record from changedImages, which
                            // undoes a record left by an earlier uncheck.
                            state.changedImages.remove(idxToRemove);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: selection album ", e));
        }
        return "GotResult";
    }
}
