/*
 * Supplies a coroutine scope tied to a RecImagesFragment, which it holds through both a weak and a
 * strong reference. Coroutines launched in this scope run on the main dispatcher under the scope's
 * job, so cancelling that job cancels all of them.
 */
package app.gallery;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;


public final class ActivityScope implements CoroutineScope {
    public RecImagesFragment activity;
    public WeakReference<RecImagesFragment> activityRef;
    public Job job = JobKt.Job((Job) null);

    public ActivityScope(RecImagesFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activityRef = new WeakReference(context);
        // The weak reference is read back while the constructor argument still holds the fragment,
        // so this check passes for any non-null argument.
        RecImagesFragment fragment = (RecImagesFragment)this.activityRef.get();
        Intrinsics.checkNotNull(fragment);
        this.activity = fragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The context is rebuilt from the current job on each call, so assigning a new job changes
        // the context of later launches.
        return Dispatchers.getMain().plus(this.job);
    }

}
