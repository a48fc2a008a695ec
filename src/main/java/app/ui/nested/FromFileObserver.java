package app.ui.nested;

import android.util.Log;
import app.viewmodel.AlbumViewModel;

/**
 * Acts only on a true value: it resets the view model's fromFile flag, then refreshes the category
 * list.
 */
public final class FromFileObserver implements d.p.r {
    public final NestedFilesFragment owner;

    @Override
    public final void a(Object obj) {
        NestedFilesFragment owner = this.owner;
        Boolean isFromFile = (Boolean) obj;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        f.h.b.d_2.d(owner, "this$0");
        Log.i("userIsFromFile", "setUserVisibleHint: isFromFile = " + isFromFile + " ");
        f.h.b.d_2.c(isFromFile, "isFromFile");
        if (isFromFile.booleanValue()) {
            AlbumViewModel viewModel = owner.viewModel;
            if (viewModel != null) {
                // The flag is cleared before the refresh is built. It therefore ends false even
                // when building or starting the refresh throws, and that exception is ignored.
                viewModel.setFromFile(false);
                try {
                    DefListScope defListScope = new DefListScope(owner, owner.categoryFiles);
                    defListScope.job = e.e.b.c.a.V(defListScope, null, 0, new RefreshListCoroutine2(defListScope, null), 3, null);
                } catch (Exception unused) {
                }
            } else {
                f.h.b.d_2.h("viewModel");
                throw null;
            }
        }
    }


    public FromFileObserver(NestedFilesFragment nestedFileFi) {
        this.owner = nestedFileFi;
    }
}
