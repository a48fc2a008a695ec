/*
 * Holds the fragment, paging counters and a job for a next-page load. Coroutines launched in this
 * scope get the main dispatcher joined with that job, so cancelling job cancels them.
 */
package app.audio.share.fragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;


public final class RecLoadNextPageScope implements CoroutineScope {
    public int pageNumber;
    public int itemIndex;
    public Job job;
    public WeakReference<AudioListFragment> activityRef;
    public AudioListFragment activity;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }

    public RecLoadNextPageScope(AudioListFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both counters start at -1. RecLoadNextPageCoroutine derives its start position as
        // itemIndex - 1, which gives -2 with this default.
        this.pageNumber = -1;
        this.itemIndex = -1;
        // The job has no parent, so only cancelling this job stops the scope's work.
        this.job = JobKt.Job((Job) null);
        this.activityRef = new WeakReference<>(context);
        AudioListFragment fragment = this.activityRef.get();
        Intrinsics.checkNotNull(fragment);
        this.activity = fragment;
    }
}
