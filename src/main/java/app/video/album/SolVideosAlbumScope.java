package app.video.album;

import app.model.video.VideoItem;
import common.util.AppUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Coroutine scope on the main dispatcher tied to its own job, holding the lists used to reconcile
 * album selection.
 */
public final class SolVideosAlbumScope implements CoroutineScope {
    public VideosAlbumFragment activity;
    public ArrayList<VideoItem> bucketImages;
    public WeakReference<VideosAlbumFragment> fragmentRef;
    public ArrayList<VideoItem> checkedImages = new ArrayList<>();
    public ArrayList<VideoItem> selectedImages = new ArrayList<>();
    public Job job = AppUtils.newJob(null, 1, null);

    @Override
    public CoroutineContext getCoroutineContext() {
        // Cancelling job cancels every coroutine launched in this scope.
        return Dispatchers.getMain().plus(this.job);
    }

    public SolVideosAlbumScope() {
    }
}
