/*
 * Main-dispatcher coroutine scope that carries a RecImagesFragment and an image list for
 * RecImagesRefreshJob. The constructor goes through a weak reference but keeps a strong reference
 * in fragment and stores the list as given. ImageListObserver replaces job with the launched job.
 */
package app.gallery;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.sender.data.SenderEntity;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ImageLoadScope implements CoroutineScope {
    public Job job = JobKt.Job((Job) null);
    public WeakReference<RecImagesFragment> fragmentRef;
    public RecImagesFragment fragment;
    /**
     * Holds the caller's list object itself, so changes made to that list later are visible here.
     */
    public List<SenderEntity> images;

    public ImageLoadScope(RecImagesFragment context, List<SenderEntity> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        WeakReference<RecImagesFragment> weakReference = new WeakReference<>(context);
        this.fragmentRef = weakReference;
        RecImagesFragment recImagesFragment = weakReference.get();
        Intrinsics.checkNotNull(recImagesFragment);
        Intrinsics.checkNotNullParameter(recImagesFragment, "<set-?>");
        this.fragment = recImagesFragment;
        this.images = list;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        // Reads this.job on each call, so contexts built after job is replaced use the new job.
        return Dispatchers.getMain().plus(this.job);
    }
}
