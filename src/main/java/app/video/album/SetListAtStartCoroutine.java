/*
 * Holds an album list and the fragment it belongs to for SetListCoroutine, which reads both fields
 * when it refills the fragment's albums; as a CoroutineScope it gives coroutines started on it the
 * main dispatcher plus this object's own job.
 */
package app.video.album;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import app.events.payload.SolDefList;

import java.lang.ref.WeakReference;

/* compiled from: SolVideosAlbumFra.kt */
public final class SetListAtStartCoroutine implements CoroutineScope {
    public Job job;
    public SolDefList defList;
    public WeakReference<VideosAlbumFragment> activityRef;
    /**
     * Strong reference taken from activityRef at construction; it keeps the fragment reachable for
     * as long as this object is.
     */
    public VideosAlbumFragment activity;

    public SetListAtStartCoroutine(VideosAlbumFragment context, SolDefList defList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        // Each instance gets its own job, so the job that getCoroutineContext() adds to the context belongs to this
        // object alone.
        this.job = JobKt.Job((Job) null);
        this.defList = defList;
        activityRef = new WeakReference<>(context);
        VideosAlbumFragment videosAlbumFragment = activityRef.get();
        Intrinsics.checkNotNull(videosAlbumFragment);
        this.activity = videosAlbumFragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Cancelling job cancels every coroutine started in this scope.
        return Dispatchers.getMain().plus(this.job);
    }
}
