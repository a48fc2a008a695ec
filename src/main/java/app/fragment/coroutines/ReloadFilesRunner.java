/*
 * Submits the fragment's deselectedApps to its AlbumViewModel through submitDeselected, exactly as
 * RefreshFilesRunner does. A null fragment or an unset viewModel makes run throw before that call
 * is made.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

public final class ReloadFilesRunner implements Runnable {
    public final AppsFragment fragment;

    public ReloadFilesRunner(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppsFragment fragment = this.fragment;
        boolean firstLoad = AppsFragment.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.submitDeselected(fragment.deselectedApps);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

    }
}
