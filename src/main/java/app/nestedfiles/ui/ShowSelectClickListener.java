/*
 * Sets the view model's backPressed flag to true on a tap; RefreshRunnable attaches it to the
 * currentPath text view.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.viewmodel.AlbumViewModel;

public final class ShowSelectClickListener implements View.OnClickListener {
    public final NestedFilesFragment owner;

    public ShowSelectClickListener(NestedFilesFragment owner){
        this.owner=owner;
    }

    @Override
    public final void onClick(View v) {
        final NestedFilesFragment this$0=this.owner;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        AlbumViewModel viewModel = this$0.viewModel;

        // A viewModel that was never assigned throws Kotlin's uninitialized-property exception
        // instead of setting the flag.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.setBackPressed(true);
    }
}
