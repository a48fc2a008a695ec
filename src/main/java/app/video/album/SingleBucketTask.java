/*
 * Holds the state of one album's select or deselect operation: the fragment, the album's position,
 * its items, the selectAll mode, and two result lists. SelectSingleBucketCoroutine fills the
 * result lists, and PostExecuteRunnable reads them. The coroutine context is the main dispatcher
 * plus this task's own Job, so cancelling job cancels the coroutines launched in this scope.
 */
package app.video.album;

import app.transfer.share.VideoItem;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SingleBucketTask implements CoroutineScope {
    public int bucketPosition;
    /**
     * This is a strong reference, taken once from contextRef in the constructor.
     */
    public VideosAlbumFragment activity;

    public WeakReference<VideosAlbumFragment> contextRef;
    public ArrayList<VideoItem> imageList;
    /**
     * These are the items deselected by the task, later appended to the fragment's
     * deselectedVideos; the constructor clears the list.
     */
    public ArrayList<VideoItem> selectedItems = new ArrayList<>();
    /**
     * These are the items newly appended to selectedVideos in select-all mode, later sent to
     * addSelectedItems.
     */
    public final ArrayList<VideoItem> pendingItems = new ArrayList<>();
    public Job job = JobKt.Job((Job) null);
    public boolean selectAll;

    public SingleBucketTask(VideosAlbumFragment videosAlbumFragment, int position, ArrayList<VideoItem> solImgList, boolean selectAll) {
        Intrinsics.checkNotNullParameter(videosAlbumFragment, "context");
        Intrinsics.checkNotNullParameter(solImgList, "solImgList");
        this.selectAll = selectAll;
        Intrinsics.checkNotNullParameter(videosAlbumFragment, "<set-?>");
        this.bucketPosition = position;
        Intrinsics.checkNotNullParameter(solImgList, "<set-?>");
        this.imageList = solImgList;
        this.selectedItems.clear();
        this.pendingItems.clear();
        WeakReference<VideosAlbumFragment> weakReference = new WeakReference<>(videosAlbumFragment);
        this.contextRef = weakReference;
        // The reference was just created from a checked non-null fragment, so get() returns it and
        // the check passes.
        VideosAlbumFragment referencedFragment = weakReference.get();
        Intrinsics.checkNotNull(referencedFragment);
        this.activity = referencedFragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(this.job);
    }

    /**
     * This throws UninitializedPropertyAccessException when imageList is null, as it is after the
     * no-argument constructor.
     */
    public final ArrayList<VideoItem> getImageList() {
        ArrayList<VideoItem> arrayList = this.imageList;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("solImgList");
        throw null;
    }

    /**
     * This leaves activity and imageList null, so the coroutine's first access throws until they
     * are assigned.
     */
    public SingleBucketTask() {
    }
}
