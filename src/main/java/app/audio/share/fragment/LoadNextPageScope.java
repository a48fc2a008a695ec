package app.audio.share.fragment;

import b.a.u0;

import java.lang.ref.WeakReference;

/**
 * Scope for loading one page. firstIndex and lastIndex mark the window.
 */
public final class LoadNextPageScope implements b.a.y {
    public int firstIndex;
    public int lastIndex;

    public AudioFragment activity;
    public WeakReference<AudioFragment> contextRef;
    public u0 job;

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(job);
    }

    public LoadNextPageScope(AudioFragment context) {
        f.h.b.d_2.d(context, "context");
        // -1 means unset. The worker starts from lastIndex - 1, so lastIndex must be set before
        // launching.
        this.firstIndex = -1;
        this.lastIndex = -1;

        this.job = e.e.b.c.a.b(null, 1, null);

        f.h.b.d_2.d(context, "<set-?>");
        WeakReference<AudioFragment> ref = new WeakReference<>(context);
        this.contextRef = ref;
        this.activity = ref.get();
        f.h.b.d_2.b(activity);
    }
}
