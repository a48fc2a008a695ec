package app.recvideo;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.Iterator;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolRecVideoFragm$Companion$SelectAllData$doInBackground$2", f = "SolRecVideoFragm.kt", l = {}, m = "invokeSuspend")
public final class SelectAllCoroutine2 extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final SelectAllController controller;

    public SelectAllCoroutine2(SelectAllController target,
                               f.f.d_2<? super SelectAllCoroutine2> continuation) {
        super(2, (f.f.d_2) continuation);
        this.controller = target;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2
                ) new SelectAllCoroutine2(this.controller,
                (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object obj, Object continuation) {
        new SelectAllCoroutine2(this.controller, (f.f.d_2) continuation).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            // Cleared in both branches. Select-all therefore never duplicates entries, and
            // deselect-all leaves the selection empty.
            this.controller.activity.selectedVideos.clear();
            if (this.controller.selectAllFlag) {
                // Selected entries are the same objects as in videos, so later changes to enabled
                // show in both lists.
                for (VideoItem videoItem : this.controller.activity.videos) {
                    videoItem.enabled = true;
                    this.controller.activity.selectedVideos.add(videoItem);
                }
            } else {
                // Deselecting only flips enabled; videos keeps every entry.
                Iterator<VideoItem> it = this.controller.activity.videos.iterator();
                while (it.hasNext()) {
                    it.next().enabled = false;
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e));
        }
        return "GotResult";
    }
}
