package app.audio.album.bucket;

import b.a.f0;
import b.a.u0;
import b.a.y;

import app.transfer.share.VideoItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * State for one bucket selection run. c() returns a context that includes job, and onStart
 * replaces job with the coroutine it launches.
 */
public final class AudioListLoader implements y {
    public AudioAlbumFragment activity;
    public int bucketIndex;
    public ArrayList<VideoItem> audiosList;
    public boolean fromSelection;
    public WeakReference<AudioAlbumFragment> contextRef;
    public ArrayList<VideoItem> selectedAudios = new ArrayList<>();
    /**
     * Final and read by AlbumDismissTask, which hands it to the view model only when fromSelection
     * is true.
     */
    public final ArrayList<VideoItem> pendingAudios = new ArrayList<>();
    public u0 job = e.e.b.c.a.b(null, 1, null);

    public AudioListLoader() {
    }

    public final ArrayList<VideoItem> getAudiosList() {
        ArrayList<VideoItem> arrayList = this.audiosList;
        if (arrayList != null) {
            return arrayList;
        }
        f.h.b.d_2.h("solImgList");
        throw null;
    }

    /**
     * activity is read straight back from the weak reference, so it is the same fragment passed in
     * as context and stays strongly held here.
     */
    public AudioListLoader(AudioAlbumFragment context, int bucketIndex, ArrayList<VideoItem> solImgList, boolean fromSelection) {
        f.h.b.d_2.d(context, "context");
        f.h.b.d_2.d(solImgList, "solImgList");
        this.fromSelection = fromSelection;
        f.h.b.d_2.d(context, "<set-?>");
        this.bucketIndex = bucketIndex;
        f.h.b.d_2.d(solImgList, "<set-?>");
        this.audiosList = solImgList;
        this.selectedAudios.clear();
        this.pendingAudios.clear();
        this.contextRef = new WeakReference<>(context);
        AudioAlbumFragment audioAlbumFragment = this.contextRef.get();
        f.h.b.d_2.b(audioAlbumFragment);
        this.activity = audioAlbumFragment;
    }

    @Override // b.a.y
    public f.f.f_2 c() {
        f0 c = f0.c;
        return b.a.a.m.b.plus(this.job);
    }
}
