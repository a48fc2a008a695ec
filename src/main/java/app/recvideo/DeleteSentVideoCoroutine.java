package app.recvideo;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.Iterator;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolSentVidFragm$Companion$DeleteSelectedData$doInBackground$2", f = "SolSentVidFragm.kt", l = {}, m = "invokeSuspend")
public final class DeleteSentVideoCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final FetchScope scope;

    public DeleteSentVideoCoroutine(FetchScope scope,
                                    f.f.d_2<? super DeleteSentVideoCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.scope = scope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2
                ) new DeleteSentVideoCoroutine(this.scope,
                (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object obj, Object continuation) {
        new DeleteSentVideoCoroutine(this.scope, (f.f.d_2) continuation).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            // Each selected path is deleted through the view model first. That delete happens even
            // when allVideos holds no matching entry.
            for (VideoItem item2 : this.scope.activity.selectedVideos) {
                this.scope.activity.getSolSendViewModel().deleteByPath(item2.subtitle);
                Iterator<VideoItem> it = this.scope.activity.allVideos.iterator();
                int i = 0;
                int i2 = -1;
                // i counts positions. On a match i and i2 are equal, e.g. a match at position 2
                // gives remove(2). With no match i becomes -1 and i2 stays -1, so nothing is
                // removed.
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (Boolean.valueOf(f.h.b.d_2.a(it.next().subtitle, item2.subtitle))) {
                        i2 = i;
                        break;
                    } else {
                        i = i + 1;
                    }
                }
                if (i2 != -1) {
                    Log.i("restartAgain", "doInBackground: image yes 111 ");
                    this.scope.activity.allVideos.remove(i);
                } else {
                    Log.i("restartAgain", "doInBackground: image yes 222 ");
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e));
        }
        return "GotResult";
    }
}
