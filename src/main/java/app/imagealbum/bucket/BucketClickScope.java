package app.imagealbum.bucket;

import b.a.f0;
import b.a.u0;
import b.a.y;

import app.sharing.files.transfer.share.models.media.VideoItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the state for one bucket click: the target bucket index, its images and whether to select
 * or clear them all.
 */
public final class BucketClickScope implements y {
    public boolean selectAll;
    public int position;
    public ArrayList<VideoItem> solImgList;

    /**
     * Filled only with images newly added during a select-all pass, so UpdateViewRunnable can
     * report just those.
     */
    public final ArrayList<VideoItem> selectedItems = new ArrayList<>();
    public u0 job;
    public WeakReference<ImagesAlbumFragment> contextRef;

    public ImagesAlbumFragment activity;


    public BucketClickScope(ImagesAlbumFragment context, int position, ArrayList<VideoItem> solImgList, boolean selectAll) {
        f.h.b.d_2.d(context, "context");
        f.h.b.d_2.d(solImgList, "solImgList");
        job = e.e.b.c.a.b(null, 1, null);
        this.selectAll = selectAll;
        f.h.b.d_2.d(context, "<set-?>");
        this.position = position;
        f.h.b.d_2.d(solImgList, "<set-?>");
        this.solImgList = solImgList;

        contextRef = new WeakReference<>(context);
        // The fragment is read once and kept as a strong reference, so later reads do not go
        // through the weak reference.
        activity = contextRef.get();
        f.h.b.d_2.b(activity);

        this.selectedItems.clear();
    }

    public final ArrayList<VideoItem> getSolImgList() {
        ArrayList<VideoItem> arrayList = this.solImgList;
        if (arrayList != null) {
            return arrayList;
        }
        f.h.b.d_2.h("solImgList");
        throw null;
    }

    @Override
    public f.f.f_2 c() {
        f0 f0Var = f0.c;
        return b.a.a.m.b.plus(this.job);
    }
}
