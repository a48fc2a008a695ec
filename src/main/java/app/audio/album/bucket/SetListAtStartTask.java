package app.audio.album.bucket;

import android.util.Log;

import app.events.bucket.AlbumItem;
import app.events.payload.AudioBucketsPayload;

import java.util.ArrayList;

/**
 * Coroutine step that replaces the fragment's albumList with the audioBuckets of a payload rebuilt
 * from bucketHolder.defList.
 */
public final class SetListAtStartTask extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final BucketHolder bucketHolder;

    public SetListAtStartTask(BucketHolder holder, f.f.d_2<? super SetListAtStartTask> completion) {
        super(2, (f.f.d_2) completion);
        this.bucketHolder = holder;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SetListAtStartTask(this.bucketHolder, (f.f.d_2) completion);
    }

    @Override // f.h.a.c_2
    public final Object b(Object obj, Object obj2) {
        // Runs a fresh instance's body synchronously; the caller always gets "GotResult", whatever
        // that body did.
        new SetListAtStartTask(this.bucketHolder, (f.f.d_2) obj2).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);
        try {
            ArrayList solAudList = new ArrayList(1);
            // Runs exactly once, so solAudList holds at most one payload.
            for (int i = 0; i < 1; i++) {
                String json = new e.e.d.i().e(this.bucketHolder.defList, AudioBucketsPayload.class);
                f.h.b.d_2.c(json, "Gson().toJson(this, EventBusAudiosBuckets::class.java)");
                Object fromJson = new e.e.d.i().b(json, AudioBucketsPayload.class);
                solAudList.add(fromJson);
            }
            // If the conversion above throws, this clear is never reached and albumList keeps its
            // old contents, because the catch only logs.
            this.bucketHolder.activity.albumList.clear();
            // true ^ x is !x: the list is replaced only when a payload was produced.
            if (true ^ solAudList.isEmpty()) {
                AudioAlbumFragment audioAlbumFragment = this.bucketHolder.activity;
                AudioBucketsPayload payload = (AudioBucketsPayload) solAudList.get(0);
                f.h.b.d_2.b(payload);
                ArrayList<AlbumItem> arrayList = payload.audioBuckets;
                f.h.b.d_2.d(arrayList, "<set-?>");
                audioAlbumFragment.albumList = arrayList;
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, and "GotResult" is still returned.
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e));
        }
        return "GotResult";
    }
}
