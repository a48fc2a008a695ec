package app.ui.nested;

import app.transfer.share.VideoItem;
import common.util.AppUtils;
import f.h.b.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds defList, the fragment and a job for SetListAtStartCoroutine.
 */
public final class SetListCoroutineScope implements b.a.y {

    public ArrayList<VideoItem> defList;
    public NestedFilesFragment activity;
    public b.a.u0 job;
    public WeakReference<NestedFilesFragment> contextRef;


    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }

    /**
     * Returns the list or throws. It never returns null.
     */
    public final ArrayList<VideoItem> getDefList() {
        ArrayList<VideoItem> defList = this.defList;
        if (defList == null) {
            Intrinsics.h("defList");
            throw null;
        }

        return defList;
    }

    public SetListCoroutineScope(NestedFilesFragment context, ArrayList<VideoItem> defList) {
        Intrinsics.d(context, "context");
        Intrinsics.d(defList, "defList");
        this.job = AppUtils.createJob(null, 1, null);
        Intrinsics.d(context, "<set-?>");
        Intrinsics.d(defList, "<set-?>");
        this.defList = defList;
        // The weak reference is read back while context is still held by the caller, so the value
        // is non-null here. activity then keeps the fragment reachable as long as this scope is.
        NestedFilesFragment fragment = (this.contextRef = new WeakReference<>(context)).get();
        Intrinsics.b(fragment);

        this.activity = fragment;
    }
}
