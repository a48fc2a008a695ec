package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.viewmodel.AlbumViewModel;

/**
 * Handles the select-all click in NestedFilesFragment by setting the AlbumViewModel's back-pressed
 * flag to true.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final NestedFilesFragment fragment;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment nestedFilesFragment = this.fragment;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(nestedFilesFragment, "this$0");
        AlbumViewModel albumViewModel = nestedFilesFragment.viewModel;
        // The listener assumes viewModel was set during setup; if not, the click fails with an
        // uninitialized property error.
        if (albumViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Only the flag is set here; observers of the view model decide what follows.
        albumViewModel.setBackPressed(true);
    }

    public SelectAllClickListener(NestedFilesFragment nestedFilesFragment) {
        this.fragment = nestedFilesFragment;
    }
}
