/*
 * Holds the fragment and a job for the delete task. Coroutines launched in this scope get the main
 * dispatcher combined with that job, so cancelling job cancels them.
 */
package app.audio.share.fragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;


/**
 * Coroutine scope for the delete task, with its own job joined to the context returned by getCoroutineContext().
 */
public final class RecDeleteScope implements CoroutineScope {
    public Job job;
    public WeakReference<AudioListFragment> activityRef;
    public AudioListFragment activity;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }

    public RecDeleteScope(AudioListFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Job(null) has no parent, so no outer job can cancel this scope's work.
        this.job = JobKt.Job((Job) null);
        this.activityRef = new WeakReference<>(context);
        // The fragment is read straight back from the new weak reference and kept in the activity
        // field, which holds it strongly.
        AudioListFragment fragment = this.activityRef.get();
        Intrinsics.checkNotNull(fragment);
        this.activity = fragment;
    }
}
