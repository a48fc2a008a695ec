/*
 * Coroutine scope for paging a VideosFragment that runs on the main dispatcher under its own job
 * and holds the fragment and the paging positions read by LoadNextPageCoroutine.
 */
package app.sol.video.fragment;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScope implements CoroutineScope {
    public Job job;
    public WeakReference<VideosFragment> activityRef;
    public VideosFragment activity;
    public int pageIndex = -1;
    /**
     * Both positions start at -1; startPosition is one-based, so LoadNextPageCoroutine subtracts
     * one to index the list.
     */
    public int startPosition = -1;

    public PagerScope(VideosFragment context) {
        this.job = JobKt.Job((Job) null);
        WeakReference<VideosFragment> weakReference = new WeakReference<>(context);
        this.activityRef = weakReference;
        VideosFragment referent = weakReference.get();
        Intrinsics.checkNotNull(referent);
        this.activity = referent;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Combines the main dispatcher with this job, so work launched here runs on the main
        // thread and cancelling the job cancels it.
        return Dispatchers.getMain().plus(this.job);
    }
}
