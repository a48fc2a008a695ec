package app.audio.share.fragment;

import android.util.Log;

import java.util.ArrayList;

import app.transfer.share.VideoItem;

/**
 * Replaces allAudios with a fresh query of recorded audios. audioItems is not changed here.
 */
@f.f.j.a.e_2(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolRecSolAudioFragm$Companion$SetListAtStartCoroutine$doInBackground$2",
        f = "SolRecSolAudioFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecSetListCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final RecSetListScope state;

    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);

        try {
            AudioListFragment fragment = this.state.activity;

            if (fragment == null) {
                f.h.b.d_2.h("activity");
            }

            // If the query throws, allAudios keeps its previous contents and only a log line is
            // written.
            ArrayList<VideoItem> audios = AudioListFragment.queryRecordedAudios(fragment.getAppContext());
            fragment.allAudios = audios;
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("doInBackground: ");
            message = message.append(e);
            Log.i("exceptionImageAdapter", message.toString());
        }

        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new RecSetListCoroutine(this.state, (f.f.d_2) completion);
    }

    @Override
    public Object b(Object coroutineScope, Object continuation) {
        return new RecSetListCoroutine(this.state, (f.f.d_2) continuation).f(f.d_2.a);
    }

    public RecSetListCoroutine(RecSetListScope state, f.f.d_2<? super RecSetListCoroutine> completion) {
        super(2, (f.f.d_2) completion);
        this.state = state;
    }
}
