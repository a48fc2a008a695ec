/*
 * Starts the first page load for an AppsFragment: it takes the fragment's appsModel payload,
 * builds an ItemLoader over it and launches a SetListAtStartJob, then stores the returned job on
 * the loader.
 */
package app.fragment.coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.events.payload.AppsPayload;

public final class LaunchPageLoadRunner implements Runnable {
    public final AppsFragment fragment;

    public LaunchPageLoadRunner(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppsFragment fragment = this.fragment;
        boolean firstLoad = AppsFragment.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // appsModel must be set before run; if it is null, this throws an error that names
        // defList.
        AppsPayload defList = fragment.appsModel;
        if (defList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("defList");
            throw null;
        }

        ItemLoader loader = new ItemLoader(fragment, defList);
        loader.job = new SetListAtStartJob(loader).launch();
    }
}
