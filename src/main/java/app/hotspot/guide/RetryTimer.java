/*
 * Drives the wifi and location check of the hotspot screen. Every 500 ms for 10 seconds, onTick
 * shows the missing-wifi and missing-location panels and labels each action "Done" or "Turn On".
 * Once both settings are on and isPaused is false, it posts sendList as a sticky EventBus event,
 * opens SolScanActivity and finishes the hotspot screen. onFinish makes the same final check and,
 * if a setting is still off, restarts retryTimer so the polling continues.
 */
package app.hotspot.guide;

import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;


// Polls wifi and location state and opens the scan screen once both are on
public final class RetryTimer extends CountDownTimer {
    public final SolSenderHotspot hotspot;

    public RetryTimer(SolSenderHotspot solSenderHotspot) {
        // 10000 ms in total with 500 ms ticks gives about twenty checks per run.
        super(10000L, 500L);
        this.hotspot = solSenderHotspot;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // This class only ever makes these panels visible and never hides them. A null layout
            // is skipped.
            if (!(this.hotspot.onWifiLayout == null || this.hotspot.isWifiEnabled())) {
                this.hotspot.getOnWifiLayout().setVisibility(View.VISIBLE);
            }
            if (!(this.hotspot.locOnLayout == null || this.hotspot.isLocationEnabled())) {
                this.hotspot.getLocOnLayout().setVisibility(View.VISIBLE);
            }
            // Disabling the label once its setting is on stops further taps. The label is enabled
            // again if the setting is switched off.
            if (this.hotspot.turnWifiOnText != null) {
                if (this.hotspot.isWifiEnabled()) {
                    this.hotspot.getTurnWifiOnText().setText("Done");
                    this.hotspot.getTurnWifiOnText().setEnabled(false);
                } else {
                    this.hotspot.getTurnWifiOnText().setEnabled(true);
                    this.hotspot.getTurnWifiOnText().setText("Turn On");
                }
            }
            if (this.hotspot.locOnAllowView != null) {
                if (this.hotspot.isLocationEnabled()) {
                    this.hotspot.getLocOnAllowView().setText("Done");
                    this.hotspot.getLocOnAllowView().setEnabled(false);
                } else {
                    this.hotspot.getLocOnAllowView().setEnabled(true);
                    this.hotspot.getLocOnAllowView().setText("Turn On");
                }
            }
            // isPaused blocks the hand-off while a settings screen opened by
            // HotspotWifiClickListener or LocationSettingsClickListener may be in front.
            if (this.hotspot.isWifiEnabled() && this.hotspot.isLocationEnabled() && !SolSenderHotspot.isPaused) {
                // isAllSent is set before the launch. sendList is posted as sticky so
                // SolScanActivity can still receive it after it is created.
                this.hotspot.isAllSent = true;
                EventBus.getDefault().postSticky(this.hotspot.sendList);
                this.hotspot.startActivity(new Intent(this.hotspot, SolScanActivity.class));
                if (this.hotspot.wifiDialog != null && this.hotspot.getWifiDialog().isShowing()) {
                    this.hotspot.getWifiDialog().dismiss();
                }
                // retryTimer is cancelled after finish so no later tick repeats the hand-off.
                this.hotspot.finish();
                CountDownTimer countDownTimer = this.hotspot.retryTimer;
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
        try {
            // Unlike in onTick, the check is split here, so a paused screen with both settings on
            // neither hands off nor restarts the timer.
            if (this.hotspot.isWifiEnabled() && this.hotspot.isLocationEnabled()) {
                if (!SolSenderHotspot.isPaused) {
                    this.hotspot.isAllSent = true;
                    EventBus.getDefault().postSticky(this.hotspot.sendList);
                    this.hotspot.startActivity(new Intent(this.hotspot, SolScanActivity.class));
                    if (this.hotspot.wifiDialog != null && this.hotspot.getWifiDialog().isShowing()) {
                        this.hotspot.getWifiDialog().dismiss();
                    }
                    this.hotspot.finish();
                    CountDownTimer countDownTimer = this.hotspot.retryTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            } else {
                // Restarting retryTimer begins a fresh 10-second cycle. If the field is null,
                // polling ends here.
                CountDownTimer countDownTimer = this.hotspot.retryTimer;
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
                if (!(this.hotspot.onWifiLayout == null || this.hotspot.isWifiEnabled())) {
                    this.hotspot.getOnWifiLayout().setVisibility(View.VISIBLE);
                }
                if (!(this.hotspot.locOnLayout == null || this.hotspot.isLocationEnabled())) {
                    this.hotspot.getLocOnLayout().setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.i("checkHotSpot", "initBluetooth:  onFinish countDown ");
        }
    }
}
