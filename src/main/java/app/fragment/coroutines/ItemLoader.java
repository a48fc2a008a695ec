package app.fragment.coroutines;

import b.a.f0;
import b.a.u0;

import app.events.payload.AppsPayload;
import app.transfer.share.VideoItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ItemLoader implements b.a.y {
    public ArrayList<VideoItem> items;
    public u0 job;
    public AppsPayload defList;
    public WeakReference<AppsFragment> contextRef;
    public AppsFragment activity;

    public ItemLoader(AppsFragment activity, AppsPayload defList) {
        f.h.b.d_2.d(activity, "context");
        f.h.b.d_2.d(defList, "defList");
        this.items = new ArrayList<>();
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(activity, "<set-?>");
        f.h.b.d_2.d(defList, "<set-?>");
        this.defList = defList;
        // The activity field keeps a strong reference to the same fragment, so it stays reachable
        // for as long as this loader does.
        this.contextRef = new WeakReference<>(activity);
        AppsFragment fragment = this.contextRef.get();
        f.h.b.d_2.b(fragment);
        this.activity = fragment;
        this.items.clear();
    }

    @Override
    public f.f.f_2 c() {
        f0 r = f0.c;
        return b.a.a.m.b.plus(this.job);
    }

    public final AppsPayload getDefList() {
        AppsPayload defList = this.defList;
        // A null defList ends in a NullPointerException from throw null.
        if (defList == null) {
            f.h.b.d_2.h("defList");
            throw null;
        }
        return defList;
    }
}
