package app.audio.share.fragment;

import android.util.Log;

import app.transfer.share.VideoItem;

/**
 * Selects or deselects every audio, depending on owner.recreated.
 */
@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolSentSolAudioFragm$Companion$SelectAllData$doInBackground$2", f = "SolSentSolAudioFragm.kt", l = {}, m = "invokeSuspend")
public final class SelectAllWorker extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final AudioListScope owner;


    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            // Cleared first, so the selection ends up equal to allAudios or empty, with no earlier
            // picks left over.
            owner.activity.selectedAudios.clear();
            // True flags every item and adds it. False only unflags items and leaves the selection
            // empty.
            if (owner.recreated) {
                for (VideoItem audio : owner.activity.allAudios) {
                    audio.enabled = true;
                    owner.activity.selectedAudios.add(audio);
                }
            } else {
                for (VideoItem item : owner.activity.allAudios) {
                    item.enabled = false;
                }
            }

        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }
        return "GotResult";
    }

    public SelectAllWorker(AudioListScope owner, f.f.d_2<? super SelectAllWorker> completion) {
        super(2, (f.f.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SelectAllWorker(owner, (f.f.d_2) completion);
    }

    @Override
    public Object b(Object arg1, Object arg2) {
        b.a.y coroutineScope = (b.a.y) arg1;
        f.f.d_2 completion = (f.f.d_2) arg2;
        SelectAllWorker selectAllWorker = new SelectAllWorker(owner, completion);
        f.d_2 unit = f.d_2.a;
        selectAllWorker.f(unit);
        return "GotResult";
    }
}
