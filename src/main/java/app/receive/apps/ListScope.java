/*
 * Coroutine scope for filling a SentAppsFragment from a list of SenderEntity rows. It carries the
 * fragment and the rows, and runs its coroutines on the main dispatcher under its job.
 */
package app.receive.apps;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.sender.data.SenderEntity;



import java.lang.ref.WeakReference;
import java.util.List;

public final class ListScope implements CoroutineScope {
    public SentAppsFragment activity;
    public WeakReference<SentAppsFragment> contextRef;
    public Job job;
    public List<SenderEntity> items;

    public ListScope(SentAppsFragment recentAppsFragment, List<SenderEntity> list) {
        Intrinsics.checkNotNullParameter(recentAppsFragment, "context");
        this.job = JobKt.Job((Job) null);
        this.items = list;
        this.contextRef = new WeakReference<>(recentAppsFragment);
        SentAppsFragment sentAppsFragment = this.contextRef.get();
        Intrinsics.checkNotNull(sentAppsFragment);
        // The weak reference is read at once into this strong field, so the fragment stays
        // reachable for as long as the scope is. The null check passes because the argument was
        // just checked non-null.
        this.activity = sentAppsFragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The job field is read on each call, so after a caller replaces it with a launched job,
        // later contexts use that job.
        return Dispatchers.getMain().plus(this.job);
    }
}
