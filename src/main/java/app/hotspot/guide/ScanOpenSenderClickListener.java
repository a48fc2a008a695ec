/*
 * Handles the wifi dialog button that goes to SolSenderActivity. It cancels retryTimer first so no
 * pending tick opens the scan screen, closes the dialog, opens SolSenderActivity with isFromScan
 * set, turns off the transition animation and finishes the hotspot screen.
 */
package app.hotspot.guide;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

public final class ScanOpenSenderClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public ScanOpenSenderClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        CountDownTimer countDownTimer = this.hotspot.retryTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.hotspot.getWifiDialog().dismiss();
        this.hotspot.startActivity(new Intent(this.hotspot, SolSenderActivity.class).putExtra("isFromScan", true));
        this.hotspot.overridePendingTransition(0, 0);
        this.hotspot.finish();
    }
}
