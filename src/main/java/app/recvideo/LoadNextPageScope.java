/*
 * Carries the state for one page load: the fragment, a start index and a page counter, and a Job
 * that forms the scope's context on the main dispatcher. RecVideoScrollListener creates one per
 * load and stores the launched job back in job. LoadNextPageCoroutine2 reads startIndex and the
 * fragment from it.
 */
package app.recvideo;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;

public final class LoadNextPageScope implements CoroutineScope {
    public int currentPage;
    public int startIndex;
    public Job job;
    public WeakReference<VideoListFragment> weakReference2;
    public VideoListFragment activity;

    public LoadNextPageScope(VideoListFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both start at -1, and nothing in this class changes them afterwards.
        this.currentPage = -1;
        this.startIndex = -1;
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
