/*
 * Runnable that removes the captured list from the NestedFilesFragment2 owner's view model
 * selected items, the same behaviour as ViewModelLoadAllRunner.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

public final class ViewModelLoadListRunner implements Runnable {
    public final NestedFilesFragment2 owner;

    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        ArrayList selectList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        AlbumViewModel albumViewModel = owner.viewModel;
        // The removal is unconditional; a view model that was never set makes run throw the
        // uninitialized-property exception instead of doing nothing.
        if (albumViewModel != null) {
            albumViewModel.removeSelectedItems(selectList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }


    public ViewModelLoadListRunner(NestedFilesFragment2 fragment2, ArrayList selectList) {
        this.owner = fragment2;
        this.selectList = selectList;
    }
}
