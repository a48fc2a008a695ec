package app.ui.nested;

import app.viewmodel.AlbumViewModel;
import f.h.b.Intrinsics;

import java.util.ArrayList;

/**
 * Adds the captured selection to the owner's send list when run. The list is kept by reference,
 * not copied.
 */
public final class NestedSendListRunnable implements Runnable {
    public final NestedFilesFragment owner;
    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        ArrayList selectList = this.selectList;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.d(owner, "this$0");
        Intrinsics.d(selectList, "$selectListToSend");
        AlbumViewModel viewModel = owner.viewModel;
        // A null viewModel ends in a throw, so addToSendList runs only once the view model exists.
        if (viewModel == null) {
            Intrinsics.h("viewModel");
            throw null;
        }

        viewModel.addToSendList(selectList);
    }

    public NestedSendListRunnable(NestedFilesFragment owner, ArrayList selectList) {
        this.owner = owner;
        this.selectList = selectList;
    }
}
