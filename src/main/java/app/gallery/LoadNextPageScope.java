/*
 * Main-dispatcher coroutine scope for loading one more page into a RecentImagesFragment. It holds
 * the fragment strongly in activity, after passing it through a weak reference, together with a
 * pair of page counters that both start at -1. LoadNextPageTask reads activity and currentPage
 * from it.
 */
package app.gallery;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;

public final class LoadNextPageScope implements CoroutineScope {
    public RecentImagesFragment activity;
    public Job job = JobKt.Job((Job) null);
    public WeakReference<RecentImagesFragment> activityRef;
    /**
     * LoadNextPageTask takes currentPage - 1 as its first list index.
     */
    public int currentPage = -1;
    public int lastPage = -1;

    public LoadNextPageScope(RecentImagesFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WeakReference<RecentImagesFragment> weakReference = new WeakReference<>(context);
        this.activityRef = weakReference;
        RecentImagesFragment recentImagesFragment = weakReference.get();
        Intrinsics.checkNotNull(recentImagesFragment);
        Intrinsics.checkNotNullParameter(recentImagesFragment, "<set-?>");
        this.activity = recentImagesFragment;
    }

    // read by the Kotlin helpers as owner.getActivity()
    public final RecentImagesFragment getActivity() {
        return this.activity;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        // Combines with whatever Job is in this.job at call time.
        return Dispatchers.getMain().plus(this.job);
    }
}
