/*
 * Coroutine scope for deleting selected audio from an AudioFragment. Its context is the main
 * dispatcher plus this scope's own job, so cancelling that job cancels what runs in it.
 */
package app.audio.share.fragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;

public final class DeleteSelectedScope implements CoroutineScope {
    public Job job;
    public AudioFragment activity;
    public WeakReference<AudioFragment> contextRef;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(job);
    }

    public DeleteSelectedScope(AudioFragment context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new parentless Job. Because job is public, callers such as StartLoadClickListener
        // overwrite it with the launched coroutine's job, which getCoroutineContext then combines.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        WeakReference<AudioFragment> ref = new WeakReference<>(context);
        this.contextRef = ref;
        // activity is read straight from the new weak reference, so this field also holds the
        // fragment strongly; the null check throws at once if it is null.
        this.activity = ref.get();
        Intrinsics.checkNotNull(this.activity);

    }
}
