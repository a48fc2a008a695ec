/*
 * Supplies a coroutine scope for paging the list of a RecImagesFragment. Coroutines launched in it
 * run on the main dispatcher under this scope's job. pageIndex and lastIndex both start at -1.
 * LoadNextPageCoroutine reads pageIndex as a one-based page start, so pageIndex has to be raised
 * to 1 or more before a page loads.
 */
package app.gallery;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;


public final class PagingScope implements CoroutineScope {
    public RecImagesFragment activity;
    public WeakReference<RecImagesFragment> activityRef;
    public int lastIndex = -1;
    public int pageIndex = -1;
    public Job job = JobKt.Job((Job) null);

    public PagingScope(RecImagesFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activityRef = new WeakReference(context);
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
