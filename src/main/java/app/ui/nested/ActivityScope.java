package app.ui.nested;

import java.lang.ref.WeakReference;

public final class ActivityScope implements b.a.y {
    public b.a.u0 scopeJob;
    public WeakReference<NestedFilesFragment> activityRef;
    public NestedFilesFragment activity;

    public ActivityScope(NestedFilesFragment context) {
        f.h.b.d_2.d(context, "context");
        this.scopeJob = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        this.activityRef = new WeakReference<>(context);
        // The reference is read back while context still holds the fragment, so activity is never
        // null after construction.
        NestedFilesFragment nestedFilesFragment = this.activityRef.get();
        f.h.b.d_2.b(nestedFilesFragment);
        this.activity = nestedFilesFragment;
    }

    // Main dispatcher combined with this scope's job.
    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.scopeJob);
    }
}
