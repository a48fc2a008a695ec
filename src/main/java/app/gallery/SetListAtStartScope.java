/*
 * Main-dispatcher coroutine scope that ties the initial list load to one RecentImagesFragment. The
 * fragment passes through a weak reference but is kept strongly in activity, which
 * SetListAtStartTask reads. getCoroutineContext joins the main dispatcher with the current job.
 */
package app.gallery;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;

public final class SetListAtStartScope implements CoroutineScope {
    public RecentImagesFragment activity;
    public Job job = JobKt.Job((Job) null);
    public WeakReference<RecentImagesFragment> activityRef;

    public SetListAtStartScope(RecentImagesFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WeakReference<RecentImagesFragment> weakReference = new WeakReference<>(context);
        this.activityRef = weakReference;
        RecentImagesFragment recentImagesFragment = weakReference.get();
        // The argument is still strongly held here, so the freshly made weak reference cannot yet
        // be cleared.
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
        // Reads this.job on each call, so replacing job affects contexts built afterwards.
        return Dispatchers.getMain().plus(this.job);
    }
}
