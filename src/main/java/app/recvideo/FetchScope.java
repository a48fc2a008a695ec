package app.recvideo;

import b.a.u0;

import java.lang.ref.WeakReference;

import f.h.b.d_2;

/**
 * Coroutine scope for one fetch over a RecVideoFragment. The launcher replaces job with its
 * handle, and activity keeps the fragment taken at construction.
 */
public final class FetchScope implements b.a.y {
    public u0 job;
    public WeakReference<RecVideoFragment> contextRef;
    public RecVideoFragment activity;

    public FetchScope(RecVideoFragment context) {
        d_2.d(context, "context");
        this.job = e.e.b.c.a.b(null, 1, null);
        d_2.d(context, "<set-?>");
        this.contextRef = new WeakReference<>(context);
        RecVideoFragment fragment = this.contextRef.get();
        d_2.b(fragment);
        this.activity = fragment;
    }

    @Override
    public f.f.f_2 getCoroutineContext() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }
}
