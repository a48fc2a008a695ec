package app.audio.share.fragment;

import android.util.Log;

import java.util.ArrayList;

import app.transfer.share.VideoItem;

/**
 * Appends the next page of allAudios to the shown audioItems list.
 */
@f.f.j.a.e_2(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolRecSolAudioFragm$Companion$LoadNextPage$doInBackground$2",
        f = "SolRecSolAudioFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecLoadNextPageCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final RecLoadNextPageScope state;

    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);

        try {
            // Both bounds are inclusive, so a page covers delayMillis + 1 positions. Example:
            // itemIndex 21 and delayMillis 10 give i from 20 to 30, which is eleven items.
            int start = this.state.itemIndex - 1;
            AudioListFragment fragment = this.state.activity;
            if (fragment == null) {
                f.h.b.d_2.h("activity");
            }

            int itemEnd = fragment.delayMillis + start;

            // copies the next page of the full list into the shown list
            for (int i = start; i <= itemEnd; ++i) {
                fragment = this.state.activity;
                if (fragment == null) {
                    f.h.b.d_2.h("activity");
                }

                // Ends the page early when allAudios has fewer entries than the page would reach.
                if (i >= fragment.allAudios.size()) {
                    break;
                }

                fragment = this.state.activity;
                if (fragment == null) {
                    f.h.b.d_2.h("activity");
                }

                if (i < fragment.allAudios.size()) {
                    Log.i("pagiListSize", f.h.b.d_2.g("loadMore: 222222 ", Integer.valueOf(i)));
                    // This copy is built only for the contains check. Whether an entry counts as
                    // already shown depends on VideoItem.equals. The instance from allAudios is
                    // what gets added, so both lists share objects.
                    VideoItem item = new VideoItem();
                    fragment = this.state.activity;
                    if (fragment == null) {
                        f.h.b.d_2.h("activity");
                    }

                    item.setTitle(fragment.allAudios.get(i).title);
                    fragment = this.state.activity;
                    if (fragment == null) {
                        f.h.b.d_2.h("activity");
                    }

                    item.setSubtitle(fragment.allAudios.get(i).subtitle);
                    fragment = this.state.activity;
                    if (fragment == null) {
                        f.h.b.d_2.h("activity");
                    }

                    item.count = fragment.allAudios.get(i).count;
                    item.enabled = true;
                    fragment = this.state.activity;
                    if (fragment == null) {
                        f.h.b.d_2.h("activity");
                    }

                    if (!fragment.audioItems.contains(item)) {
                        fragment = this.state.activity;
                        if (fragment == null) {
                            f.h.b.d_2.h("activity");
                        }

                        ArrayList<VideoItem> audioItems = fragment.audioItems;
                        audioItems.add(fragment.allAudios.get(i));
                    }
                } else {
                    Log.i("pagiListSize", f.h.b.d_2.g("loadMore: ", Integer.valueOf(i)));
                }
            }
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("doInBackground: ");
            message = message.append(e);
            Log.i("exceptionImageAdapter", message.toString());
        }

        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new RecLoadNextPageCoroutine(this.state, (f.f.d_2) completion);
    }

    @Override
    public Object b(Object coroutineScope, Object continuation) {
        return new RecLoadNextPageCoroutine(this.state, (f.f.d_2) continuation).f(f.d_2.a);
    }

    public RecLoadNextPageCoroutine(RecLoadNextPageScope state, f.f.d_2<? super RecLoadNextPageCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.state = state;
    }
}
