/*
 * When run, this hands its list to the NestedFilesFragment2 view model through addSelectedItems.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

import java.util.ArrayList;

public final class SendListRunnable implements Runnable {
    public final NestedFilesFragment2 owner;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        ArrayList selectList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        // viewModel is read when run executes; if it is unset, an uninitialized-property exception
        // is thrown and nothing is added.
        AlbumViewModel viewModel = owner.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.addSelectedItems(selectList);
    }

    public SendListRunnable(NestedFilesFragment2 owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}
