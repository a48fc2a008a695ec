package app.audio.share.fragment;

import android.util.Log;

import app.transfer.share.VideoItem;

/**
 * Appends the next window of allAudios to filteredAudios.
 */
@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolSentSolAudioFragm$Companion$LoadNextPage$doInBackground$2", f = "SolSentSolAudioFragm.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageWorker extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final LoadNextPageScope loader;


    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);
        try {
            // The window starts at lastIndex - 1 and covers maxSelectable + 1 entries. For
            // example, lastIndex 21 and maxSelectable 20 give indexes 20 to 40.
            int it = loader.lastIndex - 1;
            int size = loader.activity.maxSelectable + it;
            for (int i = it; i <= size; i++) {
                // stop as soon as the end of the full list is reached
                if (it >= loader.activity.allAudios.size()) {
                    break;
                }
                if (it >= loader.activity.allAudios.size()) {
                    Log.i("pagiListSize", "loadMore: " + it);
                } else {
                    Log.i("pagiListSize", "loadMore: 222222 " + it);

                    // This copy is used only for the contains check. The element actually added is
                    // the original from allAudios.
                    VideoItem videoItem = new VideoItem();
                    videoItem.setTitle(loader.activity.allAudios.get(it).title);
                    videoItem.setSubtitle(loader.activity.allAudios.get(it).subtitle);
                    videoItem.count = loader.activity.allAudios.get(it).count;
                    videoItem.enabled = true;

                    // Skips entries that contains already finds, so overlapping windows do not add
                    // them twice.
                    if (!loader.activity.filteredAudios.contains(videoItem))
                        loader.activity.filteredAudios.add(loader.activity.allAudios.get(it));

                }
                it++;
            }
        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }
        return "GotResult";
    }

    public LoadNextPageWorker(LoadNextPageScope loader, f.f.d_2<? super LoadNextPageWorker> completion) {
        super(2, (f.f.d_2) completion);
        this.loader = loader;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new LoadNextPageWorker(loader, (f.f.d_2) completion);
    }

    // Builds a fresh worker, runs its body directly on the calling thread, and returns the same
    // marker string.
    @Override
    public Object b(Object arg1, Object arg2) {
        b.a.y coroutineScope = (b.a.y) arg1;
        f.f.d_2 completion = (f.f.d_2) arg2;
        LoadNextPageWorker loadNextPageWorker = new LoadNextPageWorker(loader, completion);
        f.d_2 unit = f.d_2.a;
        loadNextPageWorker.f(unit);
        return "GotResult";
    }
}
