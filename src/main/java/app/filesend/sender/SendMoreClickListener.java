/*
 * Opens SolSenderActivity with the isSendMore extra on click, after recording the request in an
 * instance flag and a static flag of SolScanActivity; this activity is not finished.
 */
package app.filesend.sender;

import android.content.Intent;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class SendMoreClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    public SendMoreClickListener(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        try {
            activity.isSendMoreClicked = true;
            SolScanActivity.isSendMoreOpen = true;
            activity.startActivity(new Intent(activity, SolSenderActivity.class).putExtra("isSendMore", true));
            // A 0, 0 transition switches screens without any animation.
            activity.overridePendingTransition(0, 0);
        } catch (Exception e) {
        }
    }
}
