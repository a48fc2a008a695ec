/*
 * Holds the fragment and the event payload that SetListAtStartCoroutine2 reads, and gives
 * coroutines started under it the main dispatcher plus a job of its own.
 */
package app.sol.video.fragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;

import app.events.payload.VideosModel;

public final class ListCoroutineScope implements CoroutineScope {
    public VideosFragment activity;
    public Job job;
    public VideosModel defList;
    public WeakReference<VideosFragment> contextRef;

    public ListCoroutineScope(VideosFragment context, VideosModel defList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        // A job with no parent, so cancelling it stops only work started in this scope and touches
        // no outer coroutine.
        job = JobKt.Job((Job) null);
        this.defList = defList;
        contextRef = new WeakReference<>(context);
        VideosFragment videosFragment = contextRef.get();
        // Throws at once if the reference already gives null, so activity is never left null after
        // construction.
        Intrinsics.checkNotNull(videosFragment);
        activity = videosFragment;
    }

    // Main dispatcher combined with this scope's job.
    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(job);
    }
}
