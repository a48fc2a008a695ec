package app.ui.nested;

import app.events.payload.OtherFilesPayload;

import java.lang.ref.WeakReference;

/**
 * Coroutine scope that holds the fragment and default list that LoadFilesCoroutine reads.
 */
public final class FileListScope implements b.a.y {
    public NestedFilesFragment2 activity;
    public WeakReference<NestedFilesFragment2> contextRef;
    public OtherFilesPayload defList;
    public b.a.u0 job;

    public FileListScope(NestedFilesFragment2 context, OtherFilesPayload defList) {
        f.h.b.d_2.d(context, "context");
        f.h.b.d_2.d(defList, "defList");
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        f.h.b.d_2.d(defList, "<set-?>");
        this.defList = defList;
        this.contextRef = new WeakReference<>(context);
        NestedFilesFragment2 referencedFragment = this.contextRef.get();
        f.h.b.d_2.b(referencedFragment);
        this.activity = referencedFragment;
    }

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatcher = b.a.f0.c;
        // The context returned joins b.a.a.m.b with this scope's own job, created once per scope
        // in the constructor.
        return b.a.a.m.b.plus(this.job);
    }
}
