/*
 * Provides the scope for the start-up list load. It holds the fragment that
 * SetListAtStartCoroutine2 fills and a Job that, combined with the main dispatcher, forms the
 * coroutine context.
 */
package app.recvideo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;

public final class SetListAtStartScope implements CoroutineScope {
    public Job job;
    public WeakReference<VideoListFragment> weakReference2;
    public VideoListFragment activity;

    public SetListAtStartScope(VideoListFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Parentless Job, so cancelling it affects only work launched in this scope.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        // The weak reference is read back at once and kept strongly in activity; checkNotNull
        // throws if the referent is already gone.
        weakReference2 = new WeakReference<>(context);
        VideoListFragment videoListFragment = weakReference2.get();
        Intrinsics.checkNotNull(videoListFragment);
        activity = videoListFragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }
}
