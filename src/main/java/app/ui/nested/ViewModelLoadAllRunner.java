package app.ui.nested;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

/**
 * Same work as ViewModelLoadListRunner. It sets the captured list as the unchecked files with no
 * fromRecSent check, and a null viewModel ends with an exception.
 */
public final class ViewModelLoadAllRunner implements Runnable {
    public final NestedFilesFragment2 owner;

    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        ArrayList selectList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        f.h.b.d_2.d(owner, "this$0");
        f.h.b.d_2.d(selectList, "$selectListToSend");
        AlbumViewModel viewModel = owner.viewModel;
        if (viewModel != null) {
            viewModel.setUncheckedFiles(selectList);
        } else {
            f.h.b.d_2.h("viewModel");
            throw null;
        }
    }


    public ViewModelLoadAllRunner(NestedFilesFragment2 fragment2, ArrayList selectList) {
        this.owner = fragment2;
        this.selectList = selectList;
    }
}
