package app.audio.share.fragment;

import android.util.Log;

import java.util.Iterator;

import app.transfer.share.VideoItem;

/**
 * Rebuilds the selection from allAudios. When selectAllEnabled is set, every item is marked
 * enabled and added to selectedAudios. Otherwise every item is unmarked and the selection stays
 * empty.
 */
@f.f.j.a.e_2(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolRecSolAudioFragm$Companion$SelectAllData$doInBackground$2",
        f = "SolRecSolAudioFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecSelectAllCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final SelectAllScope state;

    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);

        try {
            AudioListFragment fragment = this.state.activity;
            if (fragment == null) {
                f.h.b.d_2.h("activity");
            }

            // Cleared before both branches so that repeating select-all does not add the same
            // items twice.
            fragment.selectedAudios.clear();
            if (this.state.selectAllEnabled) {
                fragment = this.state.activity;
                if (fragment == null) {
                    f.h.b.d_2.h("activity");
                }

                VideoItem item;
                for (Iterator<VideoItem> iterator = fragment.allAudios.iterator(); iterator.hasNext(); ) {
                    item = iterator.next();
                    // The items are the same objects that audioItems holds, so the flag change
                    // shows in the visible list too.
                    item.enabled = true;
                    AudioListFragment owner = this.state.activity;
                    if (owner == null) {
                        f.h.b.d_2.h("activity");
                    }

                    owner.selectedAudios.add(item);
                }
            } else {
                fragment = this.state.activity;
                if (fragment == null) {
                    f.h.b.d_2.h("activity");
                }

                VideoItem itemall;
                // The update clause clears enabled on each item right after next() returns it.
                for (Iterator<VideoItem> iterator = fragment.allAudios.iterator(); iterator.hasNext(); itemall.enabled = false) {
                    itemall = iterator.next();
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
        return (f.f.d_2<f.d_2>) (f.f.d_2) new RecSelectAllCoroutine(this.state, (f.f.d_2) completion);
    }

    @Override
    public Object b(Object coroutineScope, Object continuation) {
        return new RecSelectAllCoroutine(this.state, (f.f.d_2) continuation).f(f.d_2.a);
    }

    public RecSelectAllCoroutine(SelectAllScope state, f.f.d_2<? super RecSelectAllCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.state = state;
    }
}
