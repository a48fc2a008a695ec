/*
 * Removes the fragment's deselectedApps from its AlbumViewModel by calling removeSelectedItems.
 * The fragment must be non-null and its viewModel must be set; otherwise run throws before the
 * view model is touched, and nothing else is changed.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class RefreshFilesOnceRunner implements Runnable {
    public final AppsFragment fragment;

    public RefreshFilesOnceRunner(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppsFragment fragment = this.fragment;
        boolean firstLoad = AppsFragment.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.removeSelectedItems(fragment.deselectedApps);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

    }
}
