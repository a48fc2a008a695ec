/*
 * Starts the default-list coroutine for the fragment's selected bucket. It wraps the fragment and
 * bucket in a DefaultListScope and stores the launched job on that scope. With no selected bucket,
 * it throws an uninitialized-property exception instead.
 */
package app.imagealbum.bucket;

import app.events.payload.ImageBucketsPayload;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchDefListRunnable implements Runnable {
    public final ImagesAlbumFragment fragment;

    public LaunchDefListRunnable(ImagesAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImagesAlbumFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ImageBucketsPayload defList = fragment.selectedBucket;
        if (defList != null) {
            DefaultListScope scope = new DefaultListScope(fragment, defList);
            scope.job = new SetListAtStartCoroutine2(scope, null).launch();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("defList");
        }
    }
}
