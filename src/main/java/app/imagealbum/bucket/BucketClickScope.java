/*
 * Holds the inputs and shared results of one click on an album bucket: the fragment, the bucket's
 * position, that bucket's images, and whether to select or clear them all.
 * SelectSingleBucketCoroutine reads these fields, edits the fragment's lists and fills
 * selectedItems. UpdateViewRunnable then reads the same object to update the view model.
 */
package app.imagealbum.bucket;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import app.transfer.share.VideoItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BucketClickScope implements CoroutineScope {
    public boolean selectAll;
    public int position;
    public ArrayList<VideoItem> solImgList;

    /**
     * Starts empty for each click and only collects images that this click newly added to the
     * fragment's selection.
     */
    public final ArrayList<VideoItem> selectedItems = new ArrayList<>();
    public Job job;
    public WeakReference<ImagesAlbumFragment> contextRef;

    public ImagesAlbumFragment activity;


    public BucketClickScope(ImagesAlbumFragment context, int position, ArrayList<VideoItem> solImgList, boolean selectAll) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(solImgList, "solImgList");
        // A new job with no parent, so every coroutine launched in this scope is its child and
        // cancelling this job stops them all.
        job = JobKt.Job((Job) null);
        this.selectAll = selectAll;
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.position = position;
        Intrinsics.checkNotNullParameter(solImgList, "<set-?>");
        this.solImgList = solImgList;

        contextRef = new WeakReference<>(context);
        // The fragment is read back at once, while the caller still holds it, so the null check
        // passes; activity keeps a strong reference from then on.
        activity = contextRef.get();
        Intrinsics.checkNotNull(activity);

        this.selectedItems.clear();
    }

    public final ArrayList<VideoItem> getSolImgList() {
        ArrayList<VideoItem> arrayList = this.solImgList;
        if (arrayList != null) {
            return arrayList;
        }
        // This call always throws, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("solImgList");
        throw null;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers f0Var = Dispatchers.INSTANCE;
        // Work launched here runs on the main dispatcher under this scope's own job.
        return Dispatchers.getMain().plus(this.job);
    }
}
