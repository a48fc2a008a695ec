package app.fragment.coroutines;

import b.a.f0;
import b.a.u0;

import java.lang.ref.WeakReference;

/**
 * Scope for page loading. Both page counters start at -1, and the fragment is held both weakly in
 * fragmentRef and strongly in fragment.
 */
public final class PageScope implements b.a.y {
    public int firstPage;
    public int pageNumber;
    public u0 job;
    public WeakReference<AppsFragment> fragmentRef;
    public AppsFragment fragment;

    public PageScope(AppsFragment context) {
        f.h.b.d_2.d(context, "context");
        this.firstPage = -1;
        this.pageNumber = -1;
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        AppsFragment referenced = (this.fragmentRef = new WeakReference<>(context)).get();
        f.h.b.d_2.b(referenced);
        this.fragment = referenced;
    }

    /**
     * The returned context is combined with this scope's own job.
     */
    @Override
    public f.f.f_2 c() {
        f0 dispatchers = f0.c;
        return b.a.a.m.b.plus(this.job);
    }
}
