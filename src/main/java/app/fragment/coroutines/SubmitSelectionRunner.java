/*
 * Adds the given selection list to the fragment's AlbumViewModel through addSelectedItems.
 * SubmitListRunner and SubmitSelectedRunner differ: they call submitList with their list instead.
 */
package app.fragment.coroutines;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

import java.util.ArrayList;

public final class SubmitSelectionRunner implements Runnable {
    public final AppsFragment fragment;
    public final ArrayList selection;

    public SubmitSelectionRunner(AppsFragment fragment, ArrayList selectListToSend) {
        this.fragment = fragment;
        this.selection = selectListToSend;
    }

    @Override
    public final void run() {
        AppsFragment fragment = this.fragment;
        ArrayList selection = this.selection;
        boolean firstLoad = AppsFragment.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(selection, "$selectListToSend");
        // A null fragment or list has already thrown above; an unset viewModel throws here, so no
        // items are added.
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.addSelectedItems(selection);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

    }
}
