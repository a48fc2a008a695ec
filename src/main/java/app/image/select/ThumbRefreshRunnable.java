/*
 * Starts an initial list load. It builds a PageLoader from the fragment and its eventImages, then
 * launches SetListAtStartCoroutine and stores the resulting job on the loader.
 */
package app.image.select;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.events.payload.ImagesModel;

public final class ThumbRefreshRunnable implements Runnable {
    public final ImageSelectFragment2 fragment;

    public ThumbRefreshRunnable(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws UninitializedPropertyAccessException if eventImages was never set, so no loader
        // is created.
        ImagesModel defList = fragment.eventImages;
        if (defList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defList");
            throw null;
        }
        PageLoader pageLoader = new PageLoader(fragment, defList);
        // Storing the launched job makes it the loader's scope job, so the loader can cancel it.
        pageLoader.job = new SetListAtStartCoroutine(pageLoader, null).launch();
    }
}
