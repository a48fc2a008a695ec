/*
 * Checks that the fragment is non-null, then runs a RefreshFilesRunner for it directly on the
 * calling thread and does nothing else.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshFilesDelegateRunner implements Runnable {
    public final AppsFragment fragment;

    public RefreshFilesDelegateRunner(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppsFragment fragment = this.fragment;
        boolean firstLoad = AppsFragment.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        (new RefreshFilesRunner(fragment)).run();
    }
}
