/*
 * Carries the fragment and a default bucket payload for SetListAtStartCoroutine, which copies that
 * payload into the fragment's bucket list. As a coroutine scope, work launched in it runs on the
 * main dispatcher under its own job.
 */
package app.imagealbum.bucket;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import app.events.payload.ImageBucketsPayload;

import java.lang.ref.WeakReference;

public final class DefaultListScope implements CoroutineScope {
    public ImageBucketsPayload defList;
    public Job job;
    public WeakReference<ImagesAlbumFragment> contextRef;

    public ImagesAlbumFragment activity;


    public DefaultListScope(ImagesAlbumFragment context, ImageBucketsPayload defList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList, "defList");
        // This scope gets its own parentless job, so its work can be cancelled as a group apart
        // from any click scope.
        job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");

        Intrinsics.checkNotNullParameter(defList, "<set-?>");
        this.defList = defList;

        contextRef = new WeakReference<>(context);
        // The fragment is read back at once, while the caller still holds it, so the null check
        // passes.
        activity = contextRef.get();
        Intrinsics.checkNotNull(activity);

    }


    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers f0Var = Dispatchers.INSTANCE;
        // Main dispatcher combined with this scope's job.
        return Dispatchers.getMain().plus(this.job);
    }


}
