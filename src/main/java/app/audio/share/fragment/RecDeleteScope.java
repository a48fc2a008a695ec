package app.audio.share.fragment;

import b.a.u0;

import java.lang.ref.WeakReference;

import f.h.b.d_2;

/**
 * Coroutine scope for the delete task, with its own job joined to the context returned by c().
 */
public final class RecDeleteScope implements b.a.y {
    public u0 job;
    public WeakReference<AudioListFragment> activityRef;
    public AudioListFragment activity;

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }

    public RecDeleteScope(AudioListFragment context) {
        d_2.d(context, "context");
        this.job = e.e.b.c.a.b(null, 1, null);
        this.activityRef = new WeakReference<>(context);
        AudioListFragment fragment = this.activityRef.get();
        // The weak reference is read back at once and held as a strong field, so this scope keeps
        // the fragment reachable.
        d_2.b(fragment);
        this.activity = fragment;
    }
}
