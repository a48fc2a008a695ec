package app.ui.nested;

import app.viewmodel.AlbumViewModel;
import java.util.ArrayList;

/**
 * Sets the captured list as the view model's unchecked files, with no fromRecSent check, unlike
 * ViewModelLoadRunner. A null viewModel ends with an exception.
 */
public final class ViewModelLoadListRunner implements Runnable {
    public final NestedFilesFragment2 owner;

    public final ArrayList selectList;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        ArrayList selectList = this.selectList;
        int tabIndex = NestedFilesFragment2.tabIndex;
        f.h.b.d_2.d(owner, "this$0");
        f.h.b.d_2.d(selectList, "$selectListToSend");
        AlbumViewModel albumViewModel = owner.viewModel;
        if (albumViewModel != null) {
            albumViewModel.setUncheckedFiles(selectList);
        } else {
            f.h.b.d_2.h("viewModel");
            throw null;
        }
    }


    public ViewModelLoadListRunner(NestedFilesFragment2 fragment2, ArrayList selectList) {
        this.owner = fragment2;
        this.selectList = selectList;
    }
}
