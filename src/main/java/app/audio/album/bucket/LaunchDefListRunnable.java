/*
 * Starts the bucket list load for the album fragment by pairing the fragment's current bucket
 * payload with the fragment in a BucketHolder and launching SetListAtStartCoroutine for it.
 */
package app.audio.album.bucket;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.events.payload.AudioBucketsPayload;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchDefListRunnable implements Runnable {
    public final AudioAlbumFragment fragment;

    public LaunchDefListRunnable(final AudioAlbumFragment albumFragment) {
        this.fragment = albumFragment;


    }
    @Override
    public final void run() {

        AudioBucketsPayload defList = fragment.currentBucket;
        // currentBucket must be set before this runs; a null value throws.
        if (defList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defList");
            throw null;
        }
        final BucketHolder tempHolder =
                new BucketHolder(fragment, defList);
        // The returned job is stored on the holder rather than on the fragment.
        tempHolder.job = new SetListAtStartCoroutine(tempHolder,  null).launch();

    }



}
