/*
 * When run, this passes its list to the NestedFilesFragment's view model through addSelectedItems.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

import java.util.ArrayList;

public final class NestedSendListRunnable implements Runnable {
    public final NestedFilesFragment owner;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        ArrayList selectList = this.selectList;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        // The view model is read at run time, not when the runnable is built. If it is still
        // unset, the call throws an uninitialized-property exception and nothing is added.
        AlbumViewModel viewModel = owner.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.addSelectedItems(selectList);
    }

    public NestedSendListRunnable(NestedFilesFragment owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}
