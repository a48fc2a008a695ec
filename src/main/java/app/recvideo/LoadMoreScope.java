package app.recvideo;

import b.a.u0;

import java.lang.ref.WeakReference;

import f.h.b.d_2;

/**
 * Scope for one load-more pass over a RecVideoFragment.
 */
public final class LoadMoreScope implements b.a.y {

    public int lastIndex;
    public int pageSize;
    public u0 job;
    public WeakReference<RecVideoFragment> contextRef;
    public RecVideoFragment activity;

    public LoadMoreScope(RecVideoFragment context) {
        d_2.d(context, "context");
        this.lastIndex = -1;
        // If pageSize is left at -1, the pass starts at index -2. The first read then throws and
        // is only logged, so nothing is added.
        this.pageSize = -1;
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
