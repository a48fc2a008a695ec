package app.image.select;

import android.util.Log;
import app.transfer.share.VideoItem;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solImageFragment.SolImageFra$Companion$LoadNextPage$doInBackground$2", f = "SolImageFra.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final LoadMoreTask loader;

    public LoadMoreCoroutine(LoadMoreTask loadMoreTask, f.f.d_2<? super LoadMoreCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.loader = loadMoreTask;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new LoadMoreCoroutine(this.loader, (f.f.d_2) continuation);
    }

    // Builds a fresh instance and runs its body directly, returning the fixed result string.
    @Override
    public Object b(Object obj, Object obj2) {
        f.f.d_2 continuation = (f.f.d_2) obj2;
        new LoadMoreCoroutine(this.loader, continuation).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            LoadMoreTask loadMoreTask = this.loader;
            // Example: pageIndex 11 and batchSize 10 give indices 10 through 20, so eleven items,
            // because the loop runs while index - 1 < lastIndex.
            int index = loadMoreTask.pageIndex - 1;
            ImageSelectFragment2 activity = loadMoreTask.context;
            if (activity == null) {
                f.h.b.d_2.h("activity");
                throw null;
            }
            int lastIndex = activity.batchSize + index;
            // Stops early and returns as soon as index reaches the size of allImageList.
            while (index - 1 < lastIndex) {
                ImageSelectFragment2 activity1 = this.loader.context;
                if (activity1 == null) {
                    f.h.b.d_2.h("activity");
                    throw null;
                }
                if (index < activity1.allImageList.size()) {
                    ImageSelectFragment2 activity2 = this.loader.context;
                    if (activity2 == null) {
                        f.h.b.d_2.h("activity");
                        throw null;
                    }
                    if (index < activity2.allImageList.size()) {
                        Log.i("pagiListSize", f.h.b.d_2.g("loadMore: 222222 ", new Integer(index)));
                        // This copy is only used for the contains check. The item added is the
                        // original from allImageList.
                        VideoItem videoItem = new VideoItem();
                        ImageSelectFragment2 activity3 = this.loader.context;
                        if (activity3 == null) {
                            f.h.b.d_2.h("activity");
                            throw null;
                        }
                        videoItem.setTitle(activity3.allImageList.get(index).title);
                        ImageSelectFragment2 activity4 = this.loader.context;
                        if (activity4 == null) {
                            f.h.b.d_2.h("activity");
                            throw null;
                        }
                        videoItem.setSubtitle(activity4.allImageList.get(index).subtitle);
                        ImageSelectFragment2 activity5 = this.loader.context;
                        if (activity5 == null) {
                            f.h.b.d_2.h("activity");
                            throw null;
                        }
                        videoItem.count = activity5.allImageList.get(index).count;
                        ImageSelectFragment2 activity6 = this.loader.context;
                        if (activity6 == null) {
                            f.h.b.d_2.h("activity");
                            throw null;
                        }
                        videoItem.setSummary(activity6.allImageList.get(index).summary);
                        ImageSelectFragment2 activity7 = this.loader.context;
                        if (activity7 == null) {
                            f.h.b.d_2.h("activity");
                            throw null;
                        }
                        videoItem.timestamp = activity7.allImageList.get(index).timestamp;
                        videoItem.enabled = true;
                        ImageSelectFragment2 activity8 = this.loader.context;
                        if (activity8 == null) {
                            f.h.b.d_2.h("activity");
                            throw null;
                        }
                        // Duplicates are caught only if VideoItem equality compares the fields
                        // copied above.
                        if (!activity8.imageList.contains(videoItem)) {
                            ImageSelectFragment2 activity9 = this.loader.context;
                            if (activity9 == null) {
                                f.h.b.d_2.h("activity");
                                throw null;
                            }
                            activity9.imageList.add(activity9.allImageList.get(index));
                        }
                    } else {
                        Log.i("pagiListSize", f.h.b.d_2.g("loadMore: ", new Integer(index)));
                    }
                    index++;
                    continue;
                }
                return "GotResult";
            }
            return "GotResult";
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", exception));
        }
        // This body never advances pageIndex or clears isBusy; the caller has to do that.
        return "GotResult";
    }
}
