package app.nestedfiles.ui;

import app.transfer.share.VideoItem;

import b.a.u0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the fragment and the list that RefreshListCoroutine works on. c() adds this scope's own
 * job to a fixed context.
 */
public final class NestedListScope implements b.a.y {


    public NestedFilesFragment activity;
    public WeakReference<NestedFilesFragment> contextRef;
    public u0 job;
    public ArrayList<VideoItem> defList;


    @Override
    public f.f.f_2 c() {
        b.a.f0 f0Var = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }

    public final ArrayList<VideoItem> getDefList() {
        return defList;
    }


    /**
     * The fragment is read back from the WeakReference while the parameter still holds it, so
     * get() returns it here. After that, `activity` keeps a strong reference.
     */
    public NestedListScope(NestedFilesFragment context, ArrayList<VideoItem> defList) {
        f.h.b.d_2.d(context, "context");
        f.h.b.d_2.d(defList, "defList");
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        f.h.b.d_2.d(defList, "<set-?>");
        this.defList = defList;
        this.contextRef = new WeakReference<>(context);
        NestedFilesFragment activity = contextRef.get();
        f.h.b.d_2.b(activity);
        this.activity = activity;
    }
}
