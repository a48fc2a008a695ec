package app.recvideo;

import android.util.Log;

import app.transfer.share.VideoItem;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolRecVideoFragm$Companion$LoadNextPage$doInBackground$2", f = "SolRecVideoFragm.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageCoroutine2 extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final LoadNextPageScope scope;

    public LoadNextPageCoroutine2(LoadNextPageScope scope, f.f.d_2<? super LoadNextPageCoroutine2> continuation) {
        super(2, (f.f.d_2) continuation);
        this.scope = scope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2
                ) new LoadNextPageCoroutine2(this.scope,
                (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object obj, Object continuation) {
        new LoadNextPageCoroutine2(this.scope, (f.f.d_2) continuation).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            // the end of the page is fixed from the starting index
            for (int index2 = this.scope.startIndex - 1, endIndex = this.scope.activity.delayMillis + index2; index2 - 1 < endIndex; index2++) {
                // The loop ends at the first index past the end of videos, so a short last page
                // needs no extra bounds math.
                if (index2 < this.scope.activity.videos.size()) {
                    if (index2 < this.scope.activity.videos.size()) {
                        Log.i("pagiListSize", f.h.b.d_2.g("loadMore: 222222 ", new Integer(index2)));
                        // This copy with enabled true only feeds the contains test. The list
                        // receives the original entry from videos, so matching depends on
                        // VideoItem's equals.
                        VideoItem item = new VideoItem();
                        LoadNextPageScope loadNextPageScope = this.scope;
                        item.setTitle(loadNextPageScope.activity.videos.get(index2).title);
                        LoadNextPageScope loadNextPageScope2 = this.scope;
                        item.setSubtitle(loadNextPageScope2.activity.videos.get(index2).subtitle);
                        LoadNextPageScope loadNextPageScope3 = this.scope;
                        item.count = loadNextPageScope3.activity.videos.get(index2).count;
                        item.enabled = true;
                        LoadNextPageScope loadNextPageScope4 = this.scope;
                        if (!loadNextPageScope4.activity.sourceVideos.contains(item)) {
                            LoadNextPageScope loadNextPageScope5 = this.scope;
                            loadNextPageScope5.activity.sourceVideos.add(loadNextPageScope5.activity.videos.get(index2));
                        }
                    } else {
                        Log.i("pagiListSize", f.h.b.d_2.g("loadMore: ", new Integer(index2)));
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e));
        }
        return "GotResult";
    }
}
