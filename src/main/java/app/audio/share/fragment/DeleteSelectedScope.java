package app.audio.share.fragment;

import b.a.u0;

import java.lang.ref.WeakReference;

/**
 * Scope for the delete-selected work. It holds the fragment both weakly and strongly.
 */
public final class DeleteSelectedScope implements b.a.y {
    public u0 job;
    public AudioFragment activity;
    public WeakReference<AudioFragment> contextRef;

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        // Each scope adds its own job to the context.
        return b.a.a.m.b.plus(job);
    }

    public DeleteSelectedScope(AudioFragment context) {
        f.h.b.d_2.d(context, "context");
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        WeakReference<AudioFragment> ref = new WeakReference<>(context);
        this.contextRef = ref;
        // Read back right after wrapping, so this is always the fragment that was passed in.
        this.activity = ref.get();
        f.h.b.d_2.b(this.activity);

    }
}
