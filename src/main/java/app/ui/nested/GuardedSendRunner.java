/*
 * Runnable that adds the captured list to the fragment's view model as selected items, but only
 * while the static fromRecSent flag is false; with the flag set, a run does nothing.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

public final class GuardedSendRunner implements Runnable {
    public final NestedFilesFragment owner;

    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        ArrayList selectList = this.selectList;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        if (!NestedFilesFragment.fromRecSent) {
            AlbumViewModel viewModel = owner.viewModel;
            // A view model that was never set throws the uninitialized-property exception instead
            // of silently skipping the add.
            if (viewModel != null) {
                viewModel.addSelectedItems(selectList);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }


    public GuardedSendRunner(NestedFilesFragment owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }


}
