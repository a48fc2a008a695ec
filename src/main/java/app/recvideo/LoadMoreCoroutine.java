package app.recvideo;

import android.util.Log;

import java.util.ArrayList;

import app.transfer.share.VideoItem;
import f.h.b.d_2;

@f.f.j.a.e_2(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolSentVidFragm$Companion$LoadNextPage$doInBackground$2",
        f = "SolSentVidFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadMoreCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {

    public final LoadMoreScope scope;

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((LoadMoreCoroutine) this.create(value, (f.f.d_2) continuation)).invokeSuspend(f.d_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e.e.b.c.a.w0(result);

        try {
            // The window starts at pageSize - 1, so the element at that index is read first.
            int i = this.scope.pageSize - 1;
            RecVideoFragment fragment = this.scope.activity;
            if (fragment == null) {
                d_2.h("activity");
                throw null;
            }

            // i - 1 < size means i <= size. This visits indices pageSize-1 through
            // pageSize-1+maxSelectable, which is maxSelectable + 1 items. With pageSize 10 and
            // maxSelectable 20 it visits indices 9 to 29.
            for (int size = i + fragment.maxSelectable; i - 1 < size; ++i) {
                fragment = this.scope.activity;
                if (fragment == null) {
                    d_2.h("activity");
                    throw null;
                }

                // Reaching the end of allVideos ends the pass early with the same result as a full
                // pass.
                if (i >= fragment.allVideos.size()) {
                    return "GotResult";
                }

                fragment = this.scope.activity;
                if (fragment == null) {
                    d_2.h("activity");
                    throw null;
                }

                if (i < fragment.allVideos.size()) {
                    Log.i("pagiListSize", d_2.g("loadMore: 222222 ", new Integer(i)));
                    VideoItem item = new VideoItem();
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        d_2.h("activity");
                        throw null;
                    }

                    item.setTitle(fragment.allVideos.get(i).title);
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        d_2.h("activity");
                        throw null;
                    }

                    item.setSubtitle(fragment.allVideos.get(i).subtitle);
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        d_2.h("activity");
                        throw null;
                    }

                    item.count = fragment.allVideos.get(i).count;
                    item.enabled = true;
                    fragment = this.scope.activity;
                    if (fragment == null) {
                        d_2.h("activity");
                        throw null;
                    }

                    // The duplicate check compares a freshly built copy, so it depends on
                    // VideoItem equality. The element added is the original at index i, not this
                    // copy.
                    if (!fragment.videoItems.contains(item)) {
                        fragment = this.scope.activity;
                        if (fragment == null) {
                            d_2.h("activity");
                            throw null;
                        }

                        ArrayList visibleItems = fragment.videoItems;
                        fragment = this.scope.activity;
                        if (fragment == null) {
                            d_2.h("activity");
                            throw null;
                        }

                        ArrayList vidHistoryFilterItems = fragment.allVideos;
                        visibleItems.add(vidHistoryFilterItems.get(i));
                    }
                } else {
                    Log.i("pagiListSize", d_2.g("loadMore: ", new Integer(i)));
                }
            }
        } catch (Exception hisVideoException) {
            Log.i("exceptionImageAdapter", d_2.g("doInBackground: ", hisVideoException));
        }

        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> create(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new LoadMoreCoroutine(this.scope, (f.f.d_2) completion);
    }

    public LoadMoreCoroutine(LoadMoreScope scope, f.f.d_2<? super LoadMoreCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.scope = scope;
    }
}
