/*
 * Holds the shared state for one select-all or deselect-all pass over images grouped under date
 * headers, and is itself a coroutine scope whose context is the main dispatcher plus its own job.
 * The three list fields start unassigned. Their getters return the list once it is set and
 * otherwise throw an uninitialized-property exception, so callers must assign all three before a
 * pass runs. The index field is a cursor that the pass moves forward, and position picks the date
 * header being processed.
 */
package app.image.select;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class ImageSelectState implements CoroutineScope {
    /**
     * Starts at 0 by Java default. The pass pre-increments it before each use, so the first image
     * handled is at index + 1.
     */
    public int index;
    public int position;
    public boolean selectAll;
    public ArrayList<VideoItem> allImageList;
    public ArrayList<VideoItem> newSolImgList;
    public WeakReference<ImageSelectFragment2> _activity;
    public ImageSelectFragment2 activity;
    public ArrayList<DateItem> solDateList;
    public Job job;
    /**
     * In the select pass this list collects deselected images: the deselect branch adds them, and
     * the select branch removes them again by subtitle.
     */
    public ArrayList<VideoItem> selectedImages = new ArrayList<>();
    /**
     * Receives each image copy the select branch newly adds to the fragment's selectedItems.
     */
    public final ArrayList<VideoItem> addedImages = new ArrayList<>();


    @Override
    public CoroutineContext getCoroutineContext() {
        // The job is the parent element of this context, so cancelling it cancels every coroutine
        // launched in this scope.
        return (CoroutineContext) Dispatchers.getMain().plus((CoroutineContext) this.job);
    }


    public ImageSelectState() {
        // A parentless job is created up front, so getCoroutineContext never combines the
        // dispatcher with null.
        this.job = JobKt.Job((Job) null);
    }

    public final ArrayList<VideoItem> getAllImageList() {

        ArrayList<VideoItem> arrayList = this.allImageList;
        if (arrayList != null) {
            return arrayList;
        } else {
            // The helper always throws, so the return null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("allImageList");

        }
        return null;
    }


    public final ArrayList<VideoItem> getNewSolImgList() {

        ArrayList<VideoItem> arrayList = this.newSolImgList;
        if (arrayList != null) {
            return arrayList;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("newSolImgList");

            return null;
        }
    }


    public final ArrayList<DateItem> getSolDateList() {

        ArrayList<DateItem> arrayList = this.solDateList;
        if (arrayList != null) {
            return arrayList;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("solDateList");

            return null;
        }
    }
}
