package app.audio.fragment;

import app.events.payload.AudiosPayload;
import b.a.u0;
import f.h.b.d_2;

import java.lang.ref.WeakReference;

/**
 * Coroutine scope that carries the payload and the activity used by the list-loading coroutine.
 */
public final class ListLoadScope implements b.a.y {
    public AudiosPayload defList;
    public u0 job = e.e.b.c.a.b(null, 1, null);
    public AudioActivity activity;
    public WeakReference<AudioActivity> activityRef;

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        // The returned context includes this scope's own job.
        return b.a.a.m.b.plus(this.job);
    }

    public ListLoadScope(AudioActivity audioActivity, AudiosPayload audiosPayload) {
        d_2.d(audioActivity, "context");
        d_2.d(audiosPayload, "defList");
        d_2.d(audioActivity, "<set-?>");
        d_2.d(audiosPayload, "<set-?>");
        this.defList = audiosPayload;
        this.activityRef = new WeakReference<>(audioActivity);
        // The activity is also kept as a strong reference, so it stays reachable for as long as
        // this scope is.
        AudioActivity audioActivity2 = this.activityRef.get();
        d_2.b(audioActivity2);
        this.activity = audioActivity2;
    }
}
