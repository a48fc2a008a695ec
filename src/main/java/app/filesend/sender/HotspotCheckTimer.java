/*
 * Polls every 500 ms, in 10 s rounds, whether Wi-Fi, hotspot and location are on for the shared
 * SolScanActivity. Each tick refreshes the warning and status views. As soon as all three are on
 * and neither SolScanActivity.resumed nor sendStarted is set, it hands off to SolSenderHotspot and
 * finishes the activity. When a round ends with a setting still off, onFinish restarts the
 * activity's hotspotCheckTimer, so polling goes on until the handoff or a cancel. Exceptions are
 * logged under the checkHotSpot tag and end only the current callback.
 */
package app.filesend.sender;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class HotspotCheckTimer extends CountDownTimer {
    public final SolScanActivity activity;

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            SolScanActivity activity = this.activity;
            // This timer only ever makes warnings visible, never hides them, so a warning stays up
            // after its setting is turned on; null views are skipped.
            if (activity.wifiWarningView != null && !activity.isWifiEnabled()) {
                this.activity.getWifiWarningView().setVisibility(View.VISIBLE);
            }
            SolScanActivity activity2 = this.activity;
            if (activity2.hotspotWarningView != null && !activity2.isHotspotEnabled()) {
                this.activity.getHotspotWarningView().setVisibility(View.VISIBLE);
            }
            SolScanActivity activity3 = this.activity;
            // Status views flip both ways on every tick: "Done" and disabled while the setting is
            // on, "Turn On" and clickable while it is off.
            if (activity3.wifiStatusView != null) {
                if (activity3.isWifiEnabled()) {
                    this.activity.getWifiStatusView().setText("Done");
                    this.activity.getWifiStatusView().setEnabled(false);
                } else {
                    this.activity.getWifiStatusView().setEnabled(true);
                    this.activity.getWifiStatusView().setText("Turn On");
                }
            }
            SolScanActivity activity4 = this.activity;
            if (activity4.hotspotStatusView != null) {
                if (activity4.isHotspotEnabled()) {
                    this.activity.getHotspotStatusView().setText("Done");
                    this.activity.getHotspotStatusView().setEnabled(false);
                } else {
                    this.activity.getHotspotStatusView().setEnabled(true);
                    this.activity.getHotspotStatusView().setText("Turn On");
                }
            }
            // With all three settings on but resumed or sendStarted set, the tick does nothing
            // more and polling continues.
            if (this.activity.isWifiEnabled() && this.activity.isHotspotEnabled() && this.activity.isLocationEnabled() && !SolScanActivity.resumed && !SolScanActivity.sendStarted) {
                // Same handoff as in onFinish and StartHotspotClickListener: set hotspotStarted,
                // post eventListener as a sticky event, start SolSenderHotspot, finish.
                this.activity.hotspotStarted = true;
                EventBus.getDefault().postSticky(this.activity.eventListener);
                this.activity.startActivity(new Intent(this.activity, SolSenderHotspot.class));
                SolScanActivity activity5 = this.activity;
                if (activity5.wifiDialog != null && activity5.getWifiDialog().isShowing()) {
                    this.activity.getWifiDialog().dismiss();
                }
                // Cancelling from inside onTick stops the remaining ticks and this round's
                // onFinish, so the handoff cannot run a second time from the same round.
                this.activity.finish();
                CountDownTimer countDownTimer = this.activity.hotspotCheckTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        } catch (Exception e) {
            Log.i("checkHotSpot", "countDownScan exception = " + e + "    ");
        }
    }

    @Override
    public void onFinish() {
        String tag = "checkHotSpot";
        try {
            SolScanActivity activity = this.activity;
            boolean pending = SolScanActivity.completionPending;
            // Any one setting still off starts a new round: for example, Wi-Fi on and hotspot off
            // gives another 20 ticks of 500 ms.
            if (!activity.isWifiEnabled() || !this.activity.isHotspotEnabled() || !this.activity.isLocationEnabled()) {
                CountDownTimer countDownTimer = this.activity.hotspotCheckTimer;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                SolScanActivity activity2 = this.activity;
                if (activity2.wifiWarningView != null && !activity2.isWifiEnabled()) {
                    this.activity.getWifiWarningView().setVisibility(View.VISIBLE);
                }
                SolScanActivity activity3 = this.activity;
                if (activity3.hotspotWarningView != null && !activity3.isHotspotEnabled()) {
                    this.activity.getHotspotWarningView().setVisibility(View.VISIBLE);
                }
            } else if (!SolScanActivity.resumed && !SolScanActivity.sendStarted) {
                // All three are on but resumed or sendStarted is set: there is no handoff and no
                // restart, so polling stops here.
                this.activity.hotspotStarted = true;
                EventBus.getDefault().postSticky(this.activity.eventListener);
                this.activity.startActivity(new Intent(this.activity, SolSenderHotspot.class));
                SolScanActivity activity4 = this.activity;
                if (activity4.wifiDialog != null && activity4.getWifiDialog().isShowing()) {
                    this.activity.getWifiDialog().dismiss();
                }
                this.activity.finish();
                CountDownTimer countDownTimer2 = this.activity.hotspotCheckTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                }
            }
        } catch (Exception unused) {
            Log.i(tag, "initBluetooth:  onFinish countDown ");
        }
    }

    public HotspotCheckTimer(SolScanActivity activity) {
        // 10000 ms in total with a 500 ms interval gives about 20 onTick calls per round before
        // onFinish.
        super(10000L, 500L);
        this.activity = activity;
    }
}
