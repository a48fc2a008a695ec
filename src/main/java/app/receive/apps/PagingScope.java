/*
 * Coroutine scope used when paging apps into a SentAppsFragment. It holds the fragment and a page
 * cursor that LoadMorePageCoroutine turns into its start index, and runs on the main dispatcher
 * under its job.
 */
package app.receive.apps;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;



import java.lang.ref.WeakReference;

public final class PagingScope implements CoroutineScope {
    public Job job;
    public int loadedPage = -1;
    public SentAppsFragment activity;
    public WeakReference<SentAppsFragment> contextRef;
    /**
     * Starts at -1; LoadMorePageCoroutine begins copying at pageCursor - 1, so with this initial
     * value the start index is -2.
     */
    public int pageCursor;

    public PagingScope(SentAppsFragment recentAppsFragment) {
        Intrinsics.checkNotNullParameter(recentAppsFragment, "context");
        this.pageCursor = -1;
        this.job = JobKt.Job((Job) null);
        this.contextRef = new WeakReference<>(recentAppsFragment);
        SentAppsFragment sentAppsFragment = this.contextRef.get();
        Intrinsics.checkNotNull(sentAppsFragment);
        // The weak reference is read once into this strong field, so the fragment stays reachable
        // while the scope is.
        this.activity = sentAppsFragment;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }
}
