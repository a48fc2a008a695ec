/*
 * Click handler that takes SolScanActivity back. A tap calls the activity's onBackPressed, which
 * is the same path the system back key uses. A null activity makes the click fail before that
 * call.
 */
package app.filesend.sender;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;


public final class BackClickListener implements View.OnClickListener {

    public final SolScanActivity activity;

    public BackClickListener(SolScanActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SolScanActivity activity = this.activity;
        boolean scanFlag = SolScanActivity.scanFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
