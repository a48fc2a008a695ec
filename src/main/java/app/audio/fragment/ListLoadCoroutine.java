package app.audio.fragment;

import android.util.Log;

import app.events.payload.AudiosPayload;
import app.transfer.share.VideoItem;
import com.google.gson.Gson;
import f.h.b.d_2;

import java.util.ArrayList;
import java.util.Objects;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAudioFragment.SolSolAudioFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolSolAudioFra.kt", l = {}, m = "invokeSuspend")
public final class ListLoadCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final ListLoadScope owner;

    public ListLoadCoroutine(ListLoadScope listLoadScope, f.f.d_2<? super ListLoadCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.owner = listLoadScope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new ListLoadCoroutine(this.owner, (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object scope, Object continuation) {
        // Runs the body directly on a fresh instance and returns "GotResult" whatever happens
        // inside.
        new ListLoadCoroutine(this.owner, (f.f.d_2) continuation).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        AudiosPayload audiosPayload;
        e.e.b.c.a.w0(obj);
        try {
            audiosPayload = this.owner.defList;
            if (audiosPayload != null) {
                // Exactly one copy is made, so the list is never empty after the loop.
                ArrayList arrayList = new ArrayList(1);
                for (int i = 0; i < 1; i++) {
                    Objects.requireNonNull(audiosPayload);
                    // Serializing and parsing back through Gson yields a new payload, so allAudios
                    // does not share its list with defList.
                    String json = new Gson().toJson(audiosPayload, AudiosPayload.class);
                    d_2.c(json, "Gson().toJson(this, EventBusAudios::class.java)");
                    arrayList.add((AudiosPayload) new Gson().fromJson(json, AudiosPayload.class));
                }
                AudioActivity audioActivity = this.owner.activity;
                if (audioActivity != null) {
                    // This empties the old list object in place, which anything else holding it
                    // will see, before allAudios is pointed at the copied list.
                    audioActivity.allAudios.clear();
                    if (!arrayList.isEmpty()) {
                        AudioActivity audioActivity2 = this.owner.activity;
                        if (audioActivity2 != null) {
                            AudiosPayload audiosPayload3 = (AudiosPayload) arrayList.get(0);
                            d_2.b(audiosPayload3);
                            ArrayList<VideoItem> arrayList2 = audiosPayload3.audios;
                            d_2.d(arrayList2, "<set-?>");
                            audioActivity2.allAudios = arrayList2;
                        } else {
                            d_2.h("activity");
                            throw null;
                        }
                    }
                } else {
                    d_2.h("activity");
                    throw null;
                }
            } else {
                d_2.h("defList");
                throw null;
            }
        } catch (Exception e2) {
            Log.i("exceptionAudAdap", d_2.g("doInBackground: ", e2));
        }
        return "GotResult";
    }
}
