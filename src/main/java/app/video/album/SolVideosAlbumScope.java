/*
 * Holds the state RefreshBucketSelectCoroutine works on: the fragment, checkedImages, which album
 * items are compared against, and selectedImages, which collects the items it disables. The
 * coroutine context is the main dispatcher plus this scope's own Job.
 */
package app.video.album;

import app.transfer.share.VideoItem;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SolVideosAlbumScope implements CoroutineScope {
    public VideosAlbumFragment activity;
    public ArrayList<VideoItem> bucketImages;
    public WeakReference<VideosAlbumFragment> fragmentRef;
    /**
     * The two-argument constructor stores its list in bucketImages and leaves this list empty. If
     * it stays empty, the refresh pass disables every enabled item.
     */
    public ArrayList<VideoItem> checkedImages = new ArrayList<>();
    public ArrayList<VideoItem> selectedImages = new ArrayList<>();
    public Job job = JobKt.Job((Job) null);

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(this.job);
    }

    /**
     * This leaves activity null, so HideProgressRunnable and the refresh coroutine throw
     * UninitializedPropertyAccessException until it is set.
     */
    public SolVideosAlbumScope() {
    }

    // The refresh observer's scope: the fragment and the selection list the view model pushed.
    public SolVideosAlbumScope(VideosAlbumFragment fragment, ArrayList<VideoItem> bucketImages) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.activity = fragment;
        this.bucketImages = bucketImages;
    }
}
