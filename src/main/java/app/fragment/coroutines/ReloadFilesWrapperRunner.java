/*
 * Checks that the fragment is non-null, then runs a ReloadFilesRunner for it at once on the same
 * thread, so the net effect is submitting deselectedApps to the view model.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadFilesWrapperRunner implements Runnable {
    public final AppsFragment fragment;

    public ReloadFilesWrapperRunner(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppsFragment fragment = this.fragment;
        boolean firstLoad = AppsFragment.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        (new ReloadFilesRunner(fragment)).run();
    }
}
