package app.audio.album.bucket;

import b.a.f0;
import b.a.u0;
import b.a.y;

import app.events.payload.AudioBucketsPayload;

import java.lang.ref.WeakReference;

/**
 * Carries the fragment and the default payload for SetListAtStartTask. c() adds this holder's job
 * to the returned context.
 */
public final class BucketHolder implements y {
    public AudioAlbumFragment activity;
    public u0 job;
    public AudioBucketsPayload defList;

    public WeakReference<AudioAlbumFragment> contextRef;

    public BucketHolder(AudioAlbumFragment context, AudioBucketsPayload defList) {
        f.h.b.d_2.d(context, "context");
        f.h.b.d_2.d(defList, "defList");
        this.job = e.e.b.c.a.b(null, 1, null);
        f.h.b.d_2.d(context, "<set-?>");
        f.h.b.d_2.d(defList, "<set-?>");
        this.defList = defList;
        // activity comes straight back from the weak reference, so it is the fragment passed in
        // and is held strongly.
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
