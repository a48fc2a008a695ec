/*
 * Click handler that runs the activity's onBackPressed, so the view follows the same back logic as
 * the back key.
 */
package app.filesend.sender;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class BackClickListener2 implements View.OnClickListener {
    public final SolScanActivity activity;

    public BackClickListener2(SolScanActivity solScanActivity) {
        activity = solScanActivity;
    }

    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
