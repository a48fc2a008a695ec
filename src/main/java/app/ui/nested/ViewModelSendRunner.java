/*
 * Runnable that adds the captured list to the fragment's view model as selected items. Unlike
 * GuardedSendRunner, which skips the add while fromRecSent is set, it adds regardless of that
 * flag.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

public final class ViewModelSendRunner implements Runnable {
    public final NestedFilesFragment owner;

    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        ArrayList selectList = this.selectList;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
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


    public ViewModelSendRunner(NestedFilesFragment owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}
