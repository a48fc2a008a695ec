/*
 * Holds the payload and fragment that ListLoadCoroutine reads, and acts as its coroutine scope.
 * Its context runs on the main dispatcher and is tied to this instance's own Job, so cancelling
 * job cancels coroutines launched in this scope.
 */
package app.audio.fragment;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.events.payload.AudiosPayload;

import java.lang.ref.WeakReference;

public final class ListLoadScope implements CoroutineScope {
    public AudiosPayload defList;
    /**
     * A new Job with no parent, created for each instance.
     */
    public Job job = JobKt.Job((Job) null);
    public AudioSelectFragment activity;
    public WeakReference<AudioSelectFragment> activityRef;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Adds the Job to the main dispatcher so that coroutines started here are children of job.
        return Dispatchers.getMain().plus(this.job);
    }

    public ListLoadScope(AudioSelectFragment audioActivity, AudiosPayload audiosPayload) {
        Intrinsics.checkNotNullParameter(audioActivity, "context");
        Intrinsics.checkNotNullParameter(audiosPayload, "defList");
        Intrinsics.checkNotNullParameter(audioActivity, "<set-?>");
        Intrinsics.checkNotNullParameter(audiosPayload, "<set-?>");
        this.defList = audiosPayload;
        this.activityRef = new WeakReference<>(audioActivity);
        // get() runs while the parameter still refers to the fragment, so it returns that fragment
        // and checkNotNull passes.
        AudioSelectFragment audioActivity2 = this.activityRef.get();
        Intrinsics.checkNotNull(audioActivity2);
        this.activity = audioActivity2;
    }
}
