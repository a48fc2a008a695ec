package app.recvideo;

import android.util.Log;

import java.util.Iterator;

import app.transfer.share.VideoItem;
import f.h.b.d_2;

@f.f.j.a.e_2(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolSentVidFragm$Companion$SelectAllData$doInBackground$2",
        f = "SolSentVidFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SelectAllCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {

    public final SelectionScope scope;

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((SelectAllCoroutine) this.create(value, (f.f.d_2) continuation)).invokeSuspend(f.d_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e.e.b.c.a.w0(result);

        try {
            RecVideoFragment fragment = this.scope.activity;
            if (fragment == null) {
                d_2.h("activity");
                throw null;
            }

            // The selection is cleared first in both branches. Deselecting therefore ends empty,
            // and selecting never keeps entries from an earlier run.
            fragment.selectedVideos.clear();
            if (this.scope.fromStart) {
                fragment = this.scope.activity;
                if (fragment == null) {
                    d_2.h("activity");
                    throw null;
                }

                Iterator iterator = ((Iterable) fragment.allVideos).iterator();

                while (iterator.hasNext()) {
                    VideoItem it = (VideoItem) iterator.next();
                    it.enabled = true;
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        d_2.h("activity");
                        throw null;
                    }

                    fragment.selectedVideos.add(it);
                }
            } else {
                fragment = this.scope.activity;
                if (fragment == null) {
                    d_2.h("activity");
                    throw null;
                }

                Iterator iterator = ((Iterable) fragment.allVideos).iterator();

                while (iterator.hasNext()) {
                    VideoItem hisVideoFilterItem = (VideoItem) iterator.next();
                    // Only the enabled flag changes here, because selectedVideos was already
                    // emptied above.
                    hisVideoFilterItem.enabled = false;
                }
            }
        } catch (Exception hisVideoException) {
            Log.i("exceptionImageAdapter", d_2.g("doInBackground: ", hisVideoException));
        }

        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> create(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SelectAllCoroutine(this.scope, (f.f.d_2) completion);
    }

    public SelectAllCoroutine(SelectionScope scope, f.f.d_2<? super SelectAllCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.scope = scope;
    }
}
