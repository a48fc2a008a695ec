/*
 * Observes a Boolean flag for the received files fragment. When the value is true, it reloads the
 * received files through a new RecFileLoader and then clears the flag through the view model's
 * setFromNested(false).
 */
package app.received.ui;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.viewmodel.AlbumViewModel;

public final class RecVisibilityObserver implements androidx.lifecycle.Observer {
    public final RecentFilesFragment fragment;

    public RecVisibilityObserver(RecentFilesFragment fragment) {
        this.fragment = fragment;
    }

    // Reloads the received files after returning from a nested list
    @Override
    public final void onChanged(Object obj) {
        RecentFilesFragment fragment = this.fragment;
        Boolean isFromNested = (Boolean) obj;
        int i = RecentFilesFragment.INDEX_ZERO;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws if the emitted value is null instead of treating it as false.
        Intrinsics.checkNotNullExpressionValue(isFromNested, "isFromNested");
        if (isFromNested.booleanValue()) {
            Log.i("userVisible", "setUserVisibleHint: yes true ReceiveFileFrag ");
            new RecFileLoader(fragment).reloadFiles();
            AlbumViewModel albumViewModel = fragment.viewModel;
            if (albumViewModel != null) {
                // Cleared once the reload has been started. A later false value skips the whole
                // branch.
                albumViewModel.setFromNested(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
