/*
 * Starts a fresh reload of the received files. Each run creates a new RecFileLoader for the
 * fragment and calls reloadFiles, so no loader state carries over between runs.
 */
package app.received.ui;

import kotlin.jvm.internal.Intrinsics;

public final class RecLoadRunnable implements Runnable {
    public final RecentFilesFragment fragment;

    public RecLoadRunnable(RecentFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecentFilesFragment fragment = this.fragment;
        int i = RecentFilesFragment.INDEX_ZERO;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        new RecFileLoader(fragment).reloadFiles();
    }
}
