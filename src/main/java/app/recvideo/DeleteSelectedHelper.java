/*
 * Ties delete work for a VideoListFragment to a coroutine scope on the main dispatcher, bounded by
 * its own Job. DeleteRecVideoCoroutine reads the fragment through the activity field.
 */
package app.recvideo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;

public final class DeleteSelectedHelper implements CoroutineScope {
    public Job job;

    /**
     * The weak reference is read back at once and kept strongly in activity; checkNotNull throws
     * if the referent is already gone.
     */
    public WeakReference<VideoListFragment> weakReference2;
    public VideoListFragment activity;

    public DeleteSelectedHelper(VideoListFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A fresh Job with no parent, so cancelling it affects only work launched in this scope.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        weakReference2 = new WeakReference<>(context);
        VideoListFragment videoListFragment = weakReference2.get();
        Intrinsics.checkNotNull(videoListFragment);
        activity = videoListFragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Main dispatcher combined with this scope's job, so launched work runs on the UI thread.
        return Dispatchers.getMain().plus(this.job);
    }
}
