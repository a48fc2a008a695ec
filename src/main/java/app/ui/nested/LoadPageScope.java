package app.ui.nested;

import java.lang.ref.WeakReference;

/**
 * Per-load state for LoadNextPageCoroutine. currentPage starts at -1 and must be set before a
 * load. activity holds the constructor's fragment strongly, beside the weak contextRef.
 */
public final class LoadPageScope implements b.a.y {

    public int pageOffset;
    public int currentPage;
    public b.a.u0 job;
    public WeakReference<NestedFilesFragment> contextRef;
    public NestedFilesFragment activity;


    public LoadPageScope(NestedFilesFragment context) {
        f.h.b.d_2.d(context, "context");
        this.pageOffset = -1;
        this.currentPage = -1;
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        this.contextRef = new WeakReference<>(context);
        NestedFilesFragment nestedFileFi = this.contextRef.get();
        f.h.b.d_2.b(nestedFileFi);
        this.activity = nestedFileFi;
    }

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }


}
