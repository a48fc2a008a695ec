/*
 * This is the removal counterpart of SendListRunnable: when run, it passes its list to the owner's
 * view model through removeSelectedItems.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

import java.util.ArrayList;

public final class SendSelectedRunnable implements Runnable {

    public final NestedFilesFragment2 owner;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        ArrayList selectList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        AlbumViewModel viewModel = owner.viewModel;
        // If the view model has not been assigned by the time run executes, this throws an
        // uninitialized-property exception and the list is not removed.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.removeSelectedItems(selectList);
    }

    public SendSelectedRunnable(NestedFilesFragment2 owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}
