package app.ui.nested;

import app.transfer.share.VideoItem;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the list that RefreshListCoroutine clears. Every coroutine started in this scope shares
 * its own job, which is added to the base context.
 */
public final class DefListScope implements b.a.y {
    public b.a.u0 job;


    public WeakReference<NestedFilesFragment> contextRef;
    public NestedFilesFragment activity;
    public ArrayList<VideoItem> defList;

    @Override
    public f.f.f_2 c() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }

    /**
     * The constructor always sets defList, so this throws only after defList is later set to null.
     */
    public final ArrayList<VideoItem> getDefList() {
        ArrayList<VideoItem> arrayList = this.defList;
        if (arrayList != null) {
            return arrayList;
        }
        f.h.b.d_2.h("defList");
        throw null;
    }

    public DefListScope(NestedFilesFragment context, ArrayList<VideoItem> defList2) {
        f.h.b.d_2.d(context, "context");
        f.h.b.d_2.d(defList2, "defList");
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        f.h.b.d_2.d(defList2, "<set-?>");
        this.defList = defList2;
        this.contextRef = new WeakReference<>(context);
        NestedFilesFragment nestedFileFi = this.contextRef.get();
        f.h.b.d_2.b(nestedFileFi);
        this.activity = nestedFileFi;
    }

}
