package app.video.album;

import android.util.Log;

import app.model.album.AlbumItem;
import app.model.bucket.EventBusVideoBuckets;

import com.google.gson.Gson;

import java.util.ArrayList;

/* compiled from: SolVideosAlbumFra.kt */
@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solVideoFragment.vidAlbum.SolVideosAlbumFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolVideosAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class SetListCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final SetListAtStartCoroutine scope;

    public SetListCoroutine(SetListAtStartCoroutine scope, f.f.d_2<? super SetListCoroutine> continuation) {
        super(2, (f.f.d_2) continuation);
        this.scope = scope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SetListCoroutine(this.scope, (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object coroutineScope, Object continuation) {
        // The result of f is discarded; this always returns the fixed string "GotResult".
        SetListCoroutine coroutine = (SetListCoroutine) c(coroutineScope, (f.f.d_2) continuation);
        f.d_2 unit = f.d_2.a;
        coroutine.f(unit);
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        // The incoming result must be checked before the body runs; it can throw if the previous
        // step failed.
        e.e.b.c.a.w0(obj);
        try {
            EventBusVideoBuckets[] buckets = new EventBusVideoBuckets[1];
            EventBusVideoBuckets defList = this.scope.defList;
            // Null here means the field was cleared after construction; the call reports the name
            // and the throw ends the body, which the catch below then logs.
            if (defList == null) {
                f.h.b.d_2.h("defList");
                throw null;
            }
            buckets[0] = defList;
            ArrayList<EventBusVideoBuckets> list = new ArrayList<>(1);
            // Copies each bucket through a Gson round trip
            for (int index = 0; index < 1; index++) {
                // Serializing and parsing back yields a new bucket object, so the fragment's
                // albums list is not the one held by defList.
                String json = new Gson().toJson(buckets[index], EventBusVideoBuckets.class);
                list.add(new Gson().fromJson(json, EventBusVideoBuckets.class));
            }
            VideosAlbumFragment videosAlbumFragment = this.scope.activity;
            if (videosAlbumFragment == null) {
                f.h.b.d_2.h("activity");
                throw null;
            }
            // Cleared before the empty check, so an empty list leaves the fragment with no albums
            // rather than the old ones.
            videosAlbumFragment.albums.clear();
            if (!list.isEmpty()) {
                VideosAlbumFragment videosAlbumFragment2 = this.scope.activity;
                if (videosAlbumFragment2 == null) {
                    f.h.b.d_2.h("activity");
                    throw null;
                }
                EventBusVideoBuckets firstBucket = list.get(0);
                f.h.b.d_2.b(firstBucket);
                ArrayList<AlbumItem> arrayList = firstBucket.albums;
                f.h.b.d_2.d(arrayList, "<set-?>");
                // The fragment takes the copied bucket's albums list itself, not a copy of it.
                videosAlbumFragment2.albums = arrayList;
            }
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", exception));
        }
        return "GotResult";
    }
}
