/*
 * Click handler that closes the activity's storage-directory dialog from getStorageDirDialog; it
 * does the same as DismissMenuListener and throws through the Kotlin null check if built with a
 * null activity.
 */
package app.sender.listeners;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissPopupListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View v) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getStorageDirDialog().dismiss();
    }

    public DismissPopupListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}
