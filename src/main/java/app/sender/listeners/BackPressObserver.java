/*
 * Reacts to a Boolean from the sender screen's view model. On true it runs the activity's
 * back-press handling and then calls setBackPressed(false) so the flag does not stay set; false
 * values are ignored.
 */
package app.sender.listeners;

import androidx.lifecycle.Observer;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import app.viewmodel.AlbumViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressObserver implements Observer {
    public final SolSenderActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SolSenderActivity activity = this.activity;
        Boolean items = (Boolean) obj;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(items, "items");
        if (items.booleanValue()) {
            activity.onBackPressed();
            AlbumViewModel albumViewModel = activity.viewModel;
            if (albumViewModel != null) {
                albumViewModel.setBackPressed(false);
            } else {
                // A null viewModel means the Kotlin property was never set. This helper throws, so
                // the following throw null is never reached and only satisfies the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public BackPressObserver(SolSenderActivity activity) {
        this.activity = activity;
    }
}
