/*
 * LiveData observer that starts at most one image refresh for a RecImagesFragment per reset of its
 * counter. Each emission increments the fragment's loadedCount. Only the emission that brings it
 * to exactly 1 wraps the delivered list in an ImageLoadScope and launches RecImagesRefreshJob.
 */
package app.gallery;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.util.Log;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageListObserver implements Observer {
    public final RecImagesFragment fragment;

    public ImageListObserver(RecImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RecImagesFragment this$0 = this.fragment;
        List images = (List) obj;
        int defaultPosition = RecImagesFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Pre-increment, so the test sees the new count; once loadedCount passes 1 no further
        // refresh starts unless the counter is set back.
        if (++this$0.loadedCount == 1) {
            Log.i("restartAgain", "doInBackground: image yes ");
            ImageLoadScope imageLoadScope = new ImageLoadScope(this$0, images);
            imageLoadScope.job = new RecImagesRefreshJob(imageLoadScope, null).launch();
        }
    }
}
