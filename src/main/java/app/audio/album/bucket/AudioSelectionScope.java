/*
 * Serves as a coroutine scope tied to the main dispatcher and carries the selection lists and
 * fragment reference that RefreshBucketSelectCoroutine and HideProgressRunnable read and update.
 */
package app.audio.album.bucket;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import app.transfer.share.VideoItem;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AudioSelectionScope implements CoroutineScope {
    public ArrayList<VideoItem> bucketImages;
    public Job job;

    public ArrayList<VideoItem> selectedAudios = new ArrayList<>();

    public ArrayList<VideoItem> pendingSelection = new ArrayList<>();

    public WeakReference<AudioAlbumFragment> activityRef;
    public AudioAlbumFragment activity;


    public AudioSelectionScope() {

        // A Job with no parent; cancelling it cancels the coroutines launched in this scope.
        this.job = JobKt.Job((Job) null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }
}
