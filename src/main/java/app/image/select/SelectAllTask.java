/*
 * Runs, as a coroutine body, one select-all or deselect-all pass over an ImageSelector. For each
 * index of getAllImageList it makes sure getNewSolImgList has an entry at that index and sets the
 * enabled flag of that entry and of its date group to selector.selecting. The date group's height
 * is then set to its width when selecting, or to 0 when deselecting. When deselecting, each entry
 * is disabled in previousList or appended to it. When selecting, each image not yet in
 * activity.selectedItems is added to the selected list and to tempList and is removed from
 * previousList. Any exception is logged, and the result is always "GotResult".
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

import java.util.ArrayList;
import java.util.Iterator;

import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;

@DebugMetadata(c="com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.SolImageFra$Companion$SelectAllCoroutine$doInBackground$2", f="SolImageFra.kt", l={}, m="invokeSuspend")

public final class SelectAllTask  extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageSelector selector;

    // No continuation is passed, and execute() calls the body directly, so the pass runs to the
    // end on the calling thread.
    public SelectAllTask(ImageSelector selector) { this(selector, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public SelectAllTask(ImageSelector selector, Continuation<? super SelectAllTask> continuation) {
        // Arity 2 matches Function2: one argument for the receiver and one for the continuation.
        super(2, (Continuation) continuation);
        this.selector = selector;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        return (Continuation<Unit>) (Continuation) new SelectAllTask(this.selector, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // A fresh instance bound to the given continuation runs at once; the fixed string is
        // returned whatever the body does.
        new SelectAllTask(this.selector, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // This rethrows if the value passed in is a failure result; Unit passes through.
        ResultKt.throwOnFailure(object);
        try {
            // n is the last index; an empty allImageList gives -1, and the loop is skipped.
            int n = this.selector.getAllImageList().size() - 1;
            if (n >= 0) {
                int n2 = 0;
                while (true) {
                    int next = n2 + 1;
                    // By the start of index n2 the list already has at least n2 entries, so this
                    // branch runs only when its size equals n2, and the append lands exactly at
                    // n2. For example, with 3 images and 1 existing entry, index 0 is updated and
                    // indexes 1 and 2 are appended.
                    if (n2 >= this.selector.getNewSolImgList().size()) {
                        VideoItem videoItem = new VideoItem();
                        videoItem.setTitle(this.selector.getAllImageList().get(n2).title);
                        videoItem.setSubtitle(this.selector.getAllImageList().get(n2).subtitle);
                        videoItem.count = this.selector.getAllImageList().get(n2).count;
                        ImageSelector selector2 = this.selector;
                        videoItem.enabled = selector2.selecting;
                        selector2.getNewSolImgList().add(videoItem);
                        // The entry's count serves as an index into getSolDateList; a count out of
                        // range throws, and the catch below ends the pass.
                        int n3 = this.selector.getNewSolImgList().get(this.selector.getNewSolImgList().size() - 1).count;
                        DateItem dateItem = this.selector.getSolDateList().get(n3);
                        ImageSelector selector3 = this.selector;
                        // This assignment both sets the group's enabled flag and tests it: when
                        // deselecting the height becomes 0, and when selecting it is set to the
                        // group's width.
                        if (!(dateItem.enabled = selector3.selecting)) {
                            selector3.getSolDateList().get(n3).height = 0;
                        } else {
                            DateItem target = selector3.getSolDateList().get(n3);
                            DateItem source = this.selector.getSolDateList().get(n3);
                            target.height = source.width;
                        }
                    } else {
                        VideoItem videoItem = this.selector.getNewSolImgList().get(n2);
                        ImageSelector selector2 = this.selector;
                        videoItem.enabled = selector2.selecting;
                        int n3 = selector2.getNewSolImgList().get(n2).count;
                        DateItem dateItem = this.selector.getSolDateList().get(n3);
                        ImageSelector selector3 = this.selector;
                        if (!(dateItem.enabled = selector3.selecting)) {
                            selector3.getSolDateList().get(n3).height = 0;
                        } else {
                            DateItem target = selector3.getSolDateList().get(n3);
                            DateItem source = this.selector.getSolDateList().get(n3);
                            target.height = source.width;
                        }
                    }
                    ImageSelector selector = this.selector;
                    // When deselecting, the entry's subtitle is looked up in previousList: the
                    // first match is disabled, otherwise the entry itself is appended, already
                    // disabled above.
                    if (!selector.selecting) {
                        Iterator<VideoItem> iterator = selector.previousList.iterator();
                        int n4 = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                // -1 means no subtitle matched; on a match, n4 holds the index of
                                // the first one.
                                n4 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(iterator.next().subtitle, selector.getNewSolImgList().get(n2).subtitle)) {
                                break;
                            }
                            ++n4;
                        }

                        if (n4 != -1) {
                            this.selector.previousList.get(n4).enabled = false;
                        }
                        else {
                            ImageSelector selector2 = this.selector;
                            selector2.previousList.add(selector2.getNewSolImgList().get(n2));
                        }
                    } else {
                        // When selecting, a new copy is built that also carries summary and
                        // timestamp.
                        VideoItem videoItem = new VideoItem();
                        videoItem.setTitle(selector.getAllImageList().get(n2).title);
                        videoItem.setSubtitle(this.selector.getAllImageList().get(n2).subtitle);
                        videoItem.count = this.selector.getAllImageList().get(n2).count;
                        ImageSelector selector4 = this.selector;
                        videoItem.enabled = selector4.selecting;
                        videoItem.setSummary(selector4.getAllImageList().get(n2).summary);
                        videoItem.timestamp = this.selector.getAllImageList().get(n2).timestamp;
                        ImageSelectFragment2 activity = this.selector.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;

                        }
                        ArrayList<VideoItem> selectedList = activity.selectedItems;
                        // skip images that are already in the activity's selection
                        boolean alreadySelected = false;
                        Iterator<VideoItem> selectedIterator = selectedList.iterator();
                        while (selectedIterator.hasNext()) {
                            if (Intrinsics.areEqual(selectedIterator.next().subtitle, videoItem.subtitle)) {
                                alreadySelected = true;
                                break;
                            }
                        }
                        // A new pick goes into the selector's selected list and into tempList,
                        // which PostExecuteUpdateTask adds to the view model; any earlier entry
                        // with the same subtitle then leaves previousList.
                        if (!alreadySelected) {
                            this.selector.getSelectedSolImgList().add(videoItem);
                            this.selector.tempList.add(videoItem);
                            Iterator<VideoItem> iterator = this.selector.previousList.iterator();
                            int n4 = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    n4 = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(iterator.next().subtitle, videoItem.subtitle)) {
                                    break;
                                }
                                ++n4;
                            }
                            if (n4 != -1) {
                                // Only the first match is removed; later entries with the same
                                // subtitle stay.
                                this.selector.previousList.remove(n4);
                            }
                        }
                    }
                    // The loop ends only here after the last index, or through an exception.
                    if (n2 == n) return "GotResult";
                    n2 = next;
                }
            }
        }
        catch (Exception exception) {

            // Failures are only logged; items already changed stay changed, and the same result
            // string is returned.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: imagesFrag all ", exception));
        }
        return "GotResult";
    }
}
