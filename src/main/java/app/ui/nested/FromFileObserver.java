/*
 * Reacts to a Boolean observed value for a NestedFilesFragment. When the value is true, it sets
 * the view model's selection-cleared flag to false and launches a refresh over the fragment's
 * category files through a new DefListScope. A false value does nothing.
 */
package app.ui.nested;

import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.util.Log;
import app.viewmodel.AlbumViewModel;

public final class FromFileObserver implements Observer {
    public final NestedFilesFragment owner;

    @Override
    public final void onChanged(Object obj) {
        NestedFilesFragment owner = this.owner;
        Boolean isFromFile = (Boolean) obj;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Log.i("userIsFromFile", "setUserVisibleHint: isFromFile = " + isFromFile + " ");
        Intrinsics.checkNotNullExpressionValue(isFromFile, "isFromFile");
        // A null value has already failed the not-null check above, so only true and false reach
        // this branch.
        if (isFromFile.booleanValue()) {
            AlbumViewModel viewModel = owner.viewModel;
            if (viewModel != null) {
                viewModel.setSelectionCleared(false);
                try {
                    // The scope's job is replaced by the launched job, so cancelling it cancels
                    // the refresh; an exception while building or launching is caught and dropped,
                    // and the list is then not refreshed.
                    DefListScope defListScope = new DefListScope(owner, owner.categoryFiles);
                    defListScope.job = new RefreshListCoroutine2(defListScope, null).launch();
                } catch (Exception unused) {
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }


    public FromFileObserver(NestedFilesFragment nestedFileFi) {
        this.owner = nestedFileFi;
    }
}
