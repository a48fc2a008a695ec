package app.fragment.coroutines;

import app.viewmodel.AlbumViewModel;

import java.util.ArrayList;

/**
 * Submits the captured selection list to the fragment's view model through submitList.
 */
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
        f.h.b.d_2.d(fragment, "this$0");
        f.h.b.d_2.d(selection, "$selectListToSend");
        // viewModel must already be assigned. When it is null this throws instead of skipping, so
        // run this only after the fragment sets it.
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.submitList(selection);
        } else {
            f.h.b.d_2.h("viewModel");
            throw null;
        }

    }
}
