/*
 * Coroutine scope bound to a NestedFilesFragment. The constructor creates one Job and keeps the
 * fragment both in a weak reference and in a direct field. Coroutines started in this scope run on
 * the main dispatcher as children of scopeJob, so cancelling that job cancels them.
 */
package app.ui.nested;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.lang.ref.WeakReference;

public final class ActivityScope implements CoroutineScope {
    public Job scopeJob;
    public WeakReference<NestedFilesFragment> activityRef;
    public NestedFilesFragment activity;

    public ActivityScope(NestedFilesFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Job(null) creates a job with no parent, so no outer job can cancel this scope.
        this.scopeJob = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.activityRef = new WeakReference<>(context);
        // The referent is read back while the constructor still holds the fragment strongly, so
        // get cannot return null here. After this, activity keeps the fragment reachable for as
        // long as this scope is reachable.
        NestedFilesFragment nestedFilesFragment = this.activityRef.get();
        Intrinsics.checkNotNull(nestedFilesFragment);
        this.activity = nestedFilesFragment;
    }

    // Main dispatcher combined with this scope's job.
    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.scopeJob);
    }
}
