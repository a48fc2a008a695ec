/*
 * Runnable that removes the captured list from the NestedFilesFragment2 owner's view model
 * selected items. It makes the call without checking any flag.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

public final class ViewModelLoadAllRunner implements Runnable {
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
        // The list is read when run executes. A view model that was never set makes run throw the
        // uninitialized-property exception instead of skipping the removal.
        if (viewModel != null) {
            viewModel.removeSelectedItems(selectList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }


    public ViewModelLoadAllRunner(NestedFilesFragment2 fragment2, ArrayList selectList) {
        this.owner = fragment2;
        this.selectList = selectList;
    }
}
