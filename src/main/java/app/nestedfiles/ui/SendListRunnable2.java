/*
 * Passes a list to the fragment's view model as newly selected items when run, and throws
 * UninitializedPropertyAccessException if the fragment's viewModel is null.
 */
package app.nestedfiles.ui;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SendListRunnable2 implements Runnable {
    public final NestedFilesFragment fragment;
    /**
     * The list is stored as passed and read only when run is called, so changes made to it before
     * that point are what get sent.
     */
    public final ArrayList selectListToSend;

    @Override
    public final void run() {
        NestedFilesFragment fragment = this.fragment;
        ArrayList selectListToSend = this.selectListToSend;
        AlbumViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.addSelectedItems(selectListToSend);
    }

    public SendListRunnable2(NestedFilesFragment fragment, ArrayList selectListToSend) {
        this.fragment = fragment;
        this.selectListToSend = selectListToSend;
    }
}
