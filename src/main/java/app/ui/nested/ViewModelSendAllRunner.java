/*
 * Runnable that adds the captured list to the NestedFilesFragment2 owner's view model as selected
 * items. Unlike GuardedSendRunner, it has no fromRecSent check.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

public final class ViewModelSendAllRunner implements Runnable {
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
        // A view model that was never set makes run throw the uninitialized-property exception
        // instead of skipping the add.
        if (viewModel != null) {
            viewModel.addSelectedItems(selectList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }


    public ViewModelSendAllRunner(NestedFilesFragment2 fragment2, ArrayList selectList) {
        this.owner = fragment2;
        this.selectList = selectList;
    }
}
