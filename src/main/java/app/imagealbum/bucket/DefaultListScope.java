package app.imagealbum.bucket;

import b.a.f0;
import b.a.u0;
import b.a.y;

import app.sharing.files.transfer.share.models.events.EventBusImageBuckets;

import java.lang.ref.WeakReference;

/**
 * Holds the default bucket list that SetListAtStartCoroutine copies into the fragment's
 * bucketList.
 */
public final class DefaultListScope implements y {
    public EventBusImageBuckets defList;
    public u0 job;
    public WeakReference<ImagesAlbumFragment> contextRef;

    public ImagesAlbumFragment activity;


    /**
     * Both arguments are checked for null, and the fragment must still be reachable through the
     * weak reference or the check fails.
     */
    public DefaultListScope(ImagesAlbumFragment context, EventBusImageBuckets defList) {
        f.h.b.d_2.d(context, "context");
        f.h.b.d_2.d(defList, "defList");
        job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");

        f.h.b.d_2.d(defList, "<set-?>");
        this.defList = defList;

        contextRef = new WeakReference<>(context);
        activity = contextRef.get();
        f.h.b.d_2.b(activity);

    }


    @Override
    public f.f.f_2 c() {
        f0 f0Var = f0.c;
        return b.a.a.m.b.plus(this.job);
    }


}
