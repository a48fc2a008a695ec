/*
 * Observes a Boolean flag for the category fragment. When the value is true, it asks the
 * fragment's view model to loadOthers and then clears the sent flag through the album view model.
 */
package app.received.ui;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.viewmodel.AlbumViewModel;

public final class SentVisibilityObserver implements androidx.lifecycle.Observer {
    public final ReceivedCategoryFragment fragment;

    public SentVisibilityObserver(ReceivedCategoryFragment fragment) {
        this.fragment = fragment;
    }

    // Refreshes the sent files after returning from a nested list
    @Override
    public final void onChanged(Object obj) {
        ReceivedCategoryFragment fragment = this.fragment;
        Boolean isFromNested = (Boolean) obj;
        int i = ReceivedCategoryFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws if the emitted value is null; a false value skips all the work.
        Intrinsics.checkNotNullExpressionValue(isFromNested, "isFromNested");
        if (isFromNested.booleanValue()) {
            Log.i("userVisible", "setUserVisibleHint: yes true SentFileFrag ");
            // The refresh goes through getViewModel(), while the flag is reset on a separate
            // albumViewModel field.
            fragment.getViewModel().loadOthers();
            AlbumViewModel viewModel = fragment.albumViewModel;
            if (viewModel != null) {
                // Reset only after the refresh has been started; if the field is unset, the
                // exception below escapes the observer.
                viewModel.setSentFromNested(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
