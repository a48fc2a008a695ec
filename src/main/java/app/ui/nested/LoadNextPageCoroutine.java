package app.ui.nested;

import android.util.Log;
import app.transfer.share.VideoItem;
import java.util.ArrayList;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solFileFragment.SolNestedFileFra$Companion$LoadNextPage$doInBackground$2", f = "SolNestedFileFra.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final LoadPageScope state;



    @Override
    public Object b(Object obj, Object obj2) {
        b.a.y scope = (b.a.y) obj;
        f.f.d_2 continuation = (f.f.d_2) obj2;
        new LoadNextPageCoroutine(this.state, continuation).f(f.d_2.a);
        return "GotResult";
    }

    // Copies the next page of category files into the pending list.
    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            LoadPageScope state = this.state;
            // The start index is currentPage - 1, so currentPage counts from 1. At the default of
            // -1 the start index is -2, the first read throws, and the catch below logs it.
            int i2 = state.currentPage - 1;
            NestedFilesFragment nestedFileFi = state.activity;
            if (nestedFileFi == null) {
                f.h.b.d_2.h("activity");
                throw null;
            }
            // The loop covers indices from start through start + maxSelection inclusive, which is
            // maxSelection + 1 entries. With currentPage 5 and maxSelection 10 it reads indices 4
            // to 14.
            int lastIndex = nestedFileFi.maxSelection + i2;
            while (i2 - 1 < lastIndex) {
                NestedFilesFragment nestedFileFi2 = this.state.activity;
                if (nestedFileFi2 == null) {
                    f.h.b.d_2.h("activity");
                    throw null;
                }
                // Running past the end of categoryFiles ends the page early, so a short last page
                // is not an error.
                if (i2 >= nestedFileFi2.categoryFiles.size()) {
                    return "GotResult";
                }
                NestedFilesFragment nestedFileFi3 = this.state.activity;
                if (nestedFileFi3 == null) {
                    f.h.b.d_2.h("activity");
                    throw null;
                }
                if (i2 < nestedFileFi3.categoryFiles.size()) {
                    Log.i("pagiListSize", f.h.b.d_2.g("loadMore: 222222 ", new Integer(i2)));
                    VideoItem videoItem = new VideoItem();
                    NestedFilesFragment nestedFileFi4 = this.state.activity;
                    if (nestedFileFi4 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    videoItem.setTitle(nestedFileFi4.categoryFiles.get(i2).title);
                    NestedFilesFragment nestedFileFi5 = this.state.activity;
                    if (nestedFileFi5 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    videoItem.setSubtitle(nestedFileFi5.categoryFiles.get(i2).subtitle);
                    NestedFilesFragment nestedFileFi6 = this.state.activity;
                    if (nestedFileFi6 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    videoItem.count = nestedFileFi6.categoryFiles.get(i2).count;
                    NestedFilesFragment nestedFileFi7 = this.state.activity;
                    if (nestedFileFi7 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    videoItem.setSummary(nestedFileFi7.categoryFiles.get(i2).summary);
                    NestedFilesFragment nestedFileFi8 = this.state.activity;
                    if (nestedFileFi8 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    videoItem.timestamp = nestedFileFi8.categoryFiles.get(i2).timestamp;
                    videoItem.enabled = true;
                    NestedFilesFragment nestedFileFi9 = this.state.activity;
                    if (nestedFileFi9 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    if (!nestedFileFi9.pendingFiles.contains(videoItem)) {
                        NestedFilesFragment nestedFileFi10 = this.state.activity;
                        if (nestedFileFi10 == null) {
                            f.h.b.d_2.h("activity");
                            throw null;
                        }
                        ArrayList<VideoItem> arrayList = nestedFileFi10.pendingFiles;
                        // The categoryFiles entry itself is added, not the VideoItem copy built
                        // above.
                        arrayList.add(nestedFileFi10.categoryFiles.get(i2));
                    }
                } else {
                    Log.i("pagiListSize", f.h.b.d_2.g("loadMore: ", new Integer(i2)));
                }
                i2++;
            }
            return "GotResult";
        } catch (Exception e3) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e3));
        }
        return "GotResult";
    }

    public LoadNextPageCoroutine(LoadPageScope loadPageScope, f.f.d_2<? super LoadNextPageCoroutine> d_2) {
        super(2, (f.f.d_2) d_2);
        this.state = loadPageScope;
    }


    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> d_2) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new LoadNextPageCoroutine(this.state, (f.f.d_2) d_2);
    }
}
