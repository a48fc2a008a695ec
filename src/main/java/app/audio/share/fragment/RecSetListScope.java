/*
 * Holds the fragment and a parentless job for the start-up list load. Coroutines launched in this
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


public final class RecSetListScope implements CoroutineScope {
    public Job job;
    public WeakReference<AudioListFragment> activityRef;
    public AudioListFragment activity;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }

    public RecSetListScope(AudioListFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.job = JobKt.Job((Job) null);
        this.activityRef = new WeakReference<>(context);
        // The fragment is read straight back from the weak reference and kept in activity, which
        // holds it strongly for as long as this scope lives.
        AudioListFragment fragment = this.activityRef.get();
        Intrinsics.checkNotNull(fragment);
        this.activity = fragment;
    }
}
