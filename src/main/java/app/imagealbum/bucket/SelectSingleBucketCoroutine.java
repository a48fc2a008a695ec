/*
 * Applies a select-all or clear-all click to one album bucket. For each image in the scope's list,
 * it sets the image's enabled flag to selectAll and updates the fragment's selectedImages and
 * deselectedImages lists, matching images by subtitle. Afterwards it marks the bucket at
 * scope.position as selected or not and sets its count. Images newly selected here are also
 * gathered in scope.selectedItems for UpdateViewRunnable. The whole body runs synchronously inside
 * invokeSuspend and never suspends.
 */
package app.imagealbum.bucket;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;


import app.transfer.share.VideoItem;

import java.util.ArrayList;
import java.util.Collection;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.imgAlbum.SolSolImgAlbumFra$Companion$SelectSingleBucketCoroutine$doInBackground$2", f = "SolSolImgAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class SelectSingleBucketCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BucketClickScope scope;

    public SelectSingleBucketCoroutine(BucketClickScope bucketClickScope) { this(bucketClickScope, null); }

    // Runs the body at once on the calling thread, with no dispatcher and no continuation.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SelectSingleBucketCoroutine(BucketClickScope bucketClickScope, Continuation<? super SelectSingleBucketCoroutine> completion) {
        super(2, (Continuation) completion);
        this.scope = bucketClickScope;
    }


    @Override
    public Object invoke(Object y1, Object d) {
        CoroutineScope yVar = (CoroutineScope) y1;
        Continuation dVar = (Continuation) d;
        // Builds a fresh instance bound to the given continuation, runs its body on the caller's
        // thread and returns the marker string.
        new SelectSingleBucketCoroutine(this.scope, dVar).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectSingleBucketCoroutine(this.scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure; execute and invoke always pass Unit.
        ResultKt.throwOnFailure(result);

        try {
            Log.i("totalDoneSize", "bucketItemClicked: position DoINNNN  " + this.scope.position + " ");
            int i2 = 0;
            // size is the last valid index: an empty list gives -1 and the loop is skipped, while
            // a list of 3 gives 2, so i2 takes the values 0, 1 and 2.
            int size = this.scope.getSolImgList().size() - 1;
            if (size >= 0) {
                while (true) {
                    int position = i2 + 1;
                    // store the new selection state on the item, then branch on it
                    if (!(scope.getSolImgList().get(i2).enabled = scope.selectAll)) {
                        // Clearing: the image is looked up in selectedImages by subtitle, and the
                        // first match is the one removed.
                        ArrayList<VideoItem> arrayList = scope.activity.selectedImages;
                        int selectedIndex = -1;
                        int index = 0;
                        for (VideoItem videoItem : arrayList) {
                            if (Boolean.valueOf(Intrinsics.areEqual(videoItem.subtitle, scope.getSolImgList().get(i2).subtitle))) {
                                selectedIndex = index;
                                break;
                            }
                            index++;
                        }
                        // Only an image that was selected is moved over; one missing from
                        // selectedImages is not added to deselectedImages.
                        if (selectedIndex != -1) {
                            this.scope.activity.selectedImages.remove(selectedIndex);
                            ArrayList<VideoItem> arrayList2 = scope.activity.deselectedImages;
                            int deselectedIndex = -1;
                            int index2 = 0;
                            for (VideoItem videoItem2 : arrayList2) {
                                if (Boolean.valueOf(Intrinsics.areEqual(videoItem2.subtitle, scope.getSolImgList().get(i2).subtitle))) {
                                    deselectedIndex = index2;
                                    break;
                                }
                                index2++;
                            }
                            // An image already in deselectedImages by subtitle is flagged disabled
                            // instead of being added twice; otherwise this image, whose flag is
                            // already false, is appended.
                            if (deselectedIndex != -1) {
                                scope.activity.deselectedImages.get(deselectedIndex).enabled = false;
                            } else {
                                scope.activity.deselectedImages.add(scope.getSolImgList().get(i2));
                            }
                        }
                    } else {
                        ArrayList<VideoItem> arrayList3 = scope.activity.selectedImages;
                        // An empty selection skips the scan, since nothing can match.
                        boolean z4 = (arrayList3 instanceof Collection) && arrayList3.isEmpty();
                        boolean contained = false;
                        if (!z4) {
                            for (VideoItem videoItem3 : arrayList3) {
                                if (Boolean.valueOf(Intrinsics.areEqual(videoItem3.subtitle, scope.getSolImgList().get(i2).subtitle))) {
                                    contained = true;
                                    break;
                                }
                            }
                        }
                        // Images already selected by subtitle are skipped, so they are neither
                        // added again nor counted again.
                        if (!contained) { // not contained
                            scope.activity.selectedImages.add(scope.getSolImgList().get(i2));
                            scope.selectedItems.add(scope.getSolImgList().get(i2));

                            // The count is set again after the loop, from the bucket's index field
                            // when selecting or to 0 when clearing.
                            scope.activity.bucketList.get(scope.position).count = scope.activity.bucketList.get(scope.position).count + 1;

                            // if the image was marked as deselected, drop that mark
                            ArrayList<VideoItem> arrayList2 = scope.activity.deselectedImages;
                            int deselectedIndex = -1;
                            int index = 0;
                            for (VideoItem videoItem2 : arrayList2) {
                                if (Boolean.valueOf(Intrinsics.areEqual(videoItem2.subtitle, scope.getSolImgList().get(i2).subtitle))) {
                                    deselectedIndex = index;
                                    break;
                                }
                                index++;
                            }
                            // Selecting removes the image's deselected entry, so it is not in both
                            // lists at once.
                            if (deselectedIndex != -1) {
                                this.scope.activity.deselectedImages.remove(deselectedIndex);
                            }
                        }
                    }


                    if (i2 == size) {
                        break;
                    }
                    i2 = position;
                }
            }


            // When clearing, the bucket ends with selected false and count 0. When selecting,
            // count is copied from the bucket's index field; for example, an index of 7 gives a
            // count of 7.
            if (!scope.selectAll) {
                scope.activity.bucketList.get(scope.position).selected = false;
                scope.activity.bucketList.get(scope.position).count = 0;
            } else {
                scope.activity.bucketList.get(scope.position).selected = true;
                scope.activity.bucketList.get(scope.position).count = scope.activity.bucketList.get(scope.position).index;
            }


        } catch (Exception e) {
            // Any exception, such as a position outside bucketList, is logged and swallowed; edits
            // made before it are kept.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        // The same marker string is returned whether or not an exception was caught.
        return "GotResult";
    }

}
