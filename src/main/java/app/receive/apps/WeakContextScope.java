/*
 * Coroutine scope bound to a SentAppsFragment that runs its coroutines on the main dispatcher
 * under a job field callers can replace. Unlike ListScope, it carries no item list.
 */
package app.receive.apps;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;



import java.lang.ref.WeakReference;

public final class WeakContextScope implements CoroutineScope {
    public SentAppsFragment activity;
    public WeakReference<SentAppsFragment> contextRef;
    public Job job;

    public WeakContextScope(SentAppsFragment recentAppsFragment) {
        Intrinsics.checkNotNullParameter(recentAppsFragment, "context");
        this.job = JobKt.Job((Job) null);
        this.contextRef = new WeakReference<>(recentAppsFragment);
        SentAppsFragment sentAppsFragment = this.contextRef.get();
        Intrinsics.checkNotNull(sentAppsFragment);
        // The weak reference is read once into a strong field, so the fragment remains reachable
        // while this scope is.
        this.activity = sentAppsFragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }
}
