/*
 * Click handler that moves straight to SolSenderHotspot when Wi-Fi, hotspot and location are all
 * on. Otherwise it starts hotspotCheckTimer to poll for them and calls showWaitingState.
 * Exceptions are swallowed.
 */
package app.filesend.sender;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StartHotspotClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    @Override
    public final void onClick(View view) {
        SolScanActivity activity = this.activity;
        boolean pending = SolScanActivity.completionPending;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // Unlike HotspotCheckTimer's handoff, this path checks neither resumed nor sendStarted
            // and does not dismiss wifiDialog.
            if (activity.isWifiEnabled() && activity.isHotspotEnabled() && activity.isLocationEnabled()) {
                activity.hotspotStarted = true;
                EventBus.getDefault().postSticky(activity.eventListener);
                activity.startActivity(new Intent(activity, SolSenderHotspot.class));
                activity.finish();
                return;
            }
            // If the timer field is null, no polling starts, though showWaitingState still runs.
            CountDownTimer countDownTimer = activity.hotspotCheckTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            activity.showWaitingState();
        } catch (Exception unused) {
        }
    }

    public StartHotspotClickListener(SolScanActivity activity) {
        this.activity = activity;
    }
}
