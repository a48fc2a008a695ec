/*
 * Gives SetListAtStartTask a fragment and a payload to copy, plus a main-thread coroutine scope of
 * its own.
 */
package app.audio.album.bucket;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import app.events.payload.AudioBucketsPayload;

import java.lang.ref.WeakReference;

/**
 * Carries the fragment and the default payload for SetListAtStartTask. getCoroutineContext() adds this holder's job
 * to the returned context.
 */
public final class BucketHolder implements CoroutineScope {
    public AudioAlbumFragment activity;
    public Job job;
    public AudioBucketsPayload defList;

    public WeakReference<AudioAlbumFragment> contextRef;

    public BucketHolder(AudioAlbumFragment context, AudioBucketsPayload defList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        // A fresh Job with no parent for each holder, so cancelling it stops only coroutines
        // started through this holder.
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        Intrinsics.checkNotNullParameter(defList, "<set-?>");
        this.defList = defList;
        this.contextRef = new WeakReference<>(context);
        // Read back at once while the caller still holds the fragment, so checkNotNull passes.
        AudioAlbumFragment audioAlbumFragment = this.contextRef.get();
        Intrinsics.checkNotNull(audioAlbumFragment);
        this.activity = audioAlbumFragment;
    }

    @Override // b.a.y
    public CoroutineContext getCoroutineContext() {
        Dispatchers c = Dispatchers.INSTANCE;
        // Work in this scope runs on the main thread under job.
        return Dispatchers.getMain().plus(this.job);
    }
}
