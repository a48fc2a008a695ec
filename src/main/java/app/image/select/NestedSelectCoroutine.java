/*
 * Applies the select-all or deselect-all flag of an ImageSelectState to every image under one date
 * header, in a single synchronous pass with no suspension points. For each image it advances the
 * shared cursor. It then either appends a copy from the full list or updates the existing shown
 * entry, and sets that image's date header. Finally it syncs the fragment's selectedItems with the
 * state's selectedImages and addedImages, matching items by subtitle throughout. Exceptions inside
 * the pass are logged and swallowed, and the pass then returns "GotResult".
 */
package app.image.select;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import app.transfer.share.VideoItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.SolImageFra$Companion$NestedSelectCoroutine$doInBackground$2", f = "SolImageFra.kt", l = {}, m = "invokeSuspend")
public final class NestedSelectCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final ImageSelectState state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        // Builds a fresh instance bound to the given continuation and runs it at once, so every
        // call works on the same shared state object.
        return new NestedSelectCoroutine(state, continuation).invokeSuspend(Unit.INSTANCE);
    }

    // Lets the pass be built without a continuation and run through execute.
    public NestedSelectCoroutine(ImageSelectState imageSelectState) { this(imageSelectState, null); }

    // Runs the whole pass synchronously on the calling thread.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public NestedSelectCoroutine(ImageSelectState imageSelectState, Continuation continuation) {
        super(2, (Continuation) continuation);
        this.state = imageSelectState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NestedSelectCoroutine(state, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        VideoItem imgObject;
        // Rethrows if the resumed value is a failure result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        try {
            // The header's width is used as the number of images under it, so lastIndex counts
            // down from width - 1 to 0. Example: width 3 gives lastIndex 2, 1, 0, which is three
            // iterations and moves index forward by 3. A width of 0 skips the loop entirely.
            int lastIndex = this.state.getSolDateList().get(this.state.position).width - 1;
            if (0 <= lastIndex) {
                while (true) {
                    // Because of the pre-increment, index ends on the header's last image, ready
                    // for the next header. Example: with 10 shown entries, index moving from 9 to
                    // 10 takes this branch and appends the copy as entry 10.
                    if (++state.index >= state.getNewSolImgList().size()) {
                        //item is not in the shown list yet, copy it from the full image list
                        imgObject = new VideoItem();
                        imgObject.setTitle(state.getAllImageList().get(state.index).title);
                        imgObject.setSubtitle(state.getAllImageList().get(state.index).subtitle);
                        imgObject.count = state.getAllImageList().get(state.index).count;
                        imgObject.enabled = state.selectAll;
                        state.getNewSolImgList().add(imgObject);
                        // The copied count is used as the index of the image's date header in
                        // solDateList.
                        int dateIndex = state.getNewSolImgList().get(state.getNewSolImgList().size() - 1).count;

                        //check and mark date header as selected as it may checked
                        if (state.getSolDateList().get(dateIndex).enabled = state.selectAll) {
                            state.getSolDateList().get(dateIndex).height = state.getSolDateList().get(dateIndex).width;
                        } else {
                            state.getSolDateList().get(dateIndex).height = 0;
                        }

                    } else {

                        // An existing shown entry only has its enabled flag changed; its other
                        // fields stay as they are.
                        state.getNewSolImgList().get(state.index).enabled = state.selectAll;
                        int dateIndex = state.getNewSolImgList().get(state.index).count;
                        //check and mark date header as selected as it may checked
                        if (state.getSolDateList().get(dateIndex).enabled = state.selectAll) {
                            state.getSolDateList().get(dateIndex).height = state.getSolDateList().get(dateIndex).width;
                        } else {
                            state.getSolDateList().get(dateIndex).height = 0;
                        }
                    }

                    //remove or add selected item to checked list
                    if (!state.selectAll) {
                        // The helper throws, so the throw null after it is never reached.
                        if (state.activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // Deselect path: finds the first selectedItems entry with the same
                        // subtitle, or leaves the index at -1 when there is none.
                        int idxToRemove = -1;
                        for (int idx = 0; idx < state.activity.selectedItems.size(); idx++) {
                            if (Intrinsics.areEqual(state.activity.selectedItems.get(idx).subtitle, state.getNewSolImgList().get(state.index).subtitle)) {
                                idxToRemove = idx;
                                break;
                            }
                        }

                        int idxToRemSelected = -1;
                        for (int idx = 0; idx < state.selectedImages.size(); idx++) {
                            if (Intrinsics.areEqual(state.selectedImages.get(idx).subtitle, state.getNewSolImgList().get(state.index).subtitle)) {
                                idxToRemSelected = idx;
                                break;
                            }
                        }

                        // A deselected image already recorded in selectedImages only has its flag
                        // cleared there. Otherwise the shown entry itself is added, so each
                        // subtitle is recorded once.
                        if (idxToRemSelected != -1) {
                            state.selectedImages.get(idxToRemSelected).enabled = false;
                        } else
                            state.selectedImages.add(state.getNewSolImgList().get(state.index));

                        // A path not in selectedItems leaves idxToRemove at -1: nothing to remove.
                        if (idxToRemove != -1) state.activity.selectedItems.remove(idxToRemove);

                    } else {
                        // Select path: builds a separate, fuller copy that also carries summary
                        // and timestamp, instead of reusing the shown entry.
                        imgObject = new VideoItem();
                        imgObject.setTitle(state.getAllImageList().get(state.index).title);
                        imgObject.setSubtitle(state.getAllImageList().get(state.index).subtitle);
                        imgObject.count = state.getAllImageList().get(state.index).count;
                        imgObject.enabled = state.selectAll;
                        imgObject.setSummary(state.getAllImageList().get(state.index).summary);
                        imgObject.timestamp = state.getAllImageList().get(state.index).timestamp;
                        if (state.activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        ArrayList<VideoItem> collection = state.activity.selectedItems;
                        boolean selectedItems = false;
                        // Linear scan by subtitle, so an image already in selectedItems is not
                        // added a second time.
                        if (!collection.isEmpty()) {
                            Iterator<VideoItem> it = collection.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                } else if (Intrinsics.areEqual(it.next().subtitle, imgObject.subtitle)) {
                                    selectedItems = true;
                                    break;
                                }
                            }
                        }
                        // A new selection goes into both selectedItems and addedImages. Any
                        // earlier deselect record with the same subtitle is then dropped from
                        // selectedImages.
                        if (!selectedItems) {
                            //add selected item to checked list for adding
                            state.activity.selectedItems.add(imgObject);
                            state.addedImages.add(imgObject);

                            //check to see if the image is in deselected list if yes then remove it
                            int idxSelected = -1;
                            for (int idx = 0; idx < state.selectedImages.size(); idx++) {
                                if (Intrinsics.areEqual(state.selectedImages.get(idx).subtitle, imgObject.subtitle)) {
                                    idxSelected = idx;
                                    break;
                                }
                            }
                            if (idxSelected != -1) {
                                state.selectedImages.remove(idxSelected);
                            }
                        }
                    }
                    // Breaking at zero before decrementing ends the loop after exactly width
                    // iterations.
                    if (0 == lastIndex)
                        break;
                    lastIndex = lastIndex - 1;
                }
            }

        } catch (Exception e) {
            // An error such as an index past a list's end stops the pass where it is. Earlier
            // changes stay in place, and index is left part-way through the header.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: imagesFrag nested ", e));
        }
        return "GotResult";
    }
}
