/*
 * Observes a Boolean value for the fragment; on true it resets the view model's selectionCleared
 * flag to false and launches RefreshListCoroutine over the fragment's allFiles inside a fresh
 * NestedListScope.
 */
package app.nestedfiles.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.viewmodel.AlbumViewModel;

public final class FilesObserver implements Observer {
    public final NestedFilesFragment owner;

    public FilesObserver(NestedFilesFragment owner){
        this.owner=owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value passes this cast but fails the not-null check below before it is unboxed.
        Boolean isFromFile = (Boolean) obj;
        final NestedFilesFragment this$0=this.owner;

        int i= NestedFilesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Log.i("userIsFromFile", "setUserVisibleHint: isFromFile = " + isFromFile + " ");

        Intrinsics.checkNotNullExpressionValue(isFromFile, "isFromFile");
        if (isFromFile) {
            AlbumViewModel viewModel = this$0.viewModel;

            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.setSelectionCleared(false);

            try {

                // A new scope with its own root Job is built for each true value, and the launched
                // job replaces that root on the scope; exceptions while launching are discarded.
                NestedListScope nestedListScope = new NestedListScope(this$0, this$0.allFiles);

                nestedListScope.job = new RefreshListCoroutine(nestedListScope, null).launch();

            } catch (Exception ex) {


            }


        }
    }


}
