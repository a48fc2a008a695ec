/*
 * Polls the receiver scan screen's device state and moves on to the hotspot-receive screen once it
 * is ready. Each 500 ms tick refreshes the prompt rows and button labels from isHotspotEnabled,
 * isWifiEnabled and isLocationEnabled, and leaves as soon as the readiness rule holds. At the end
 * of each 10-second round, onFinish checks again and restarts retryTimer if the device is not
 * ready. On API 26 and up, ready means hotspot off with Wi-Fi and location on; below 26 it means
 * hotspot and location on. Navigation waits while SolReceiverScan.isResumePending is set, and the
 * timer reads the activity's view fields and retryTimer directly.
 */
package app.receiver.scan;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

/**
 * Each callback body is wrapped in a catch-all that only logs, so a failing view or state lookup
 * ends that tick or round early without crashing.
 */
public final class RetryCountdownTimer extends CountDownTimer {
    /**
     * The scan activity whose views, state checks and retryTimer this timer drives; it is set once
     * in the constructor.
     */
    public final SolReceiverScan scanActivity;

    public RetryCountdownTimer(SolReceiverScan solReceiverScan) {
        // A 10000 ms total with a 500 ms interval gives about 20 onTick calls per round before
        // onFinish.
        super(10000L, 500L);
        this.scanActivity = solReceiverScan;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // Runs once per round. If the device is still not ready, it restarts retryTimer for
        // another round and shows the matching prompt rows; otherwise it performs the same
        // navigation as onTick.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                boolean successAllowed = SolReceiverScan.isSuccessAllowed;
                // Not ready on API 26 and up if any one of the three checks fails. For example,
                // hotspot off, Wi-Fi on and location off still restarts, because location is off.
                if (this.scanActivity.isHotspotEnabled() || !this.scanActivity.isWifiEnabled() || !this.scanActivity.isLocationEnabled()) {
                    // Restarting retryTimer here is what keeps polling past the first 10 seconds;
                    // if it is null, no further round is scheduled.
                    CountDownTimer countDownTimer = this.scanActivity.retryTimer;
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    // A prompt row is shown only for a condition that is still unmet, and only if
                    // the activity has already bound that view.
                    if (this.scanActivity.offHotspotRel != null && this.scanActivity.isHotspotEnabled()) {
                        this.scanActivity.getOffHotspotRel().setVisibility(View.VISIBLE);
                    }
                    if (this.scanActivity.onWifiRel != null && !this.scanActivity.isWifiEnabled()) {
                        if (Build.VERSION.SDK_INT < 26) {
                            this.scanActivity.getOnWifiRel().setVisibility(View.GONE);
                        } else {
                            this.scanActivity.getOnWifiRel().setVisibility(View.VISIBLE);
                        }
                    }
                    if (this.scanActivity.locOnRel != null && !this.scanActivity.isLocationEnabled()) {
                        this.scanActivity.getLocOnRel().setVisibility(View.VISIBLE);
                    }
                } else if (!SolReceiverScan.isResumePending) {
                    // The next screen is started before finish(), and a showing wifiDialog is
                    // dismissed first so it is not left attached to a finishing activity.
                    this.scanActivity.startActivity(new Intent(this.scanActivity, SolReceiverHotspot.class));
                    if (this.scanActivity.wifiDialog != null && this.scanActivity.getWifiDialog().isShowing()) {
                        this.scanActivity.getWifiDialog().dismiss();
                    }
                    this.scanActivity.finish();
                    CountDownTimer countDownTimer2 = this.scanActivity.retryTimer;
                    if (countDownTimer2 == null) {
                        return;
                    }
                    // Cancelling after finish() stops later ticks from starting SolReceiverHotspot
                    // a second time.
                    countDownTimer2.cancel();
                }
            } else {
                // Below API 26, Wi-Fi state does not gate progress: hotspot and location both on
                // is enough.
                boolean successAllowed = SolReceiverScan.isSuccessAllowed;
                if (this.scanActivity.isHotspotEnabled() && this.scanActivity.isLocationEnabled()) {
                    if (!SolReceiverScan.isResumePending) {
                        this.scanActivity.startActivity(new Intent(this.scanActivity, SolReceiverHotspot.class));
                        if (this.scanActivity.wifiDialog != null && this.scanActivity.getWifiDialog().isShowing()) {
                            this.scanActivity.getWifiDialog().dismiss();
                        }
                        this.scanActivity.finish();
                        CountDownTimer countDownTimer3 = this.scanActivity.retryTimer;
                        if (countDownTimer3 != null) {
                            countDownTimer3.cancel();
                        }
                    }
                } else {
                    // Not ready below API 26: restart for another round and show prompts for
                    // whatever is missing.
                    CountDownTimer countDownTimer4 = this.scanActivity.retryTimer;
                    if (countDownTimer4 != null) {
                        countDownTimer4.start();
                    }
                    if (this.scanActivity.offHotspotRel != null && !this.scanActivity.isHotspotEnabled()) {
                        this.scanActivity.getOnHotspotRel().setVisibility(View.VISIBLE);
                    }
                    if (this.scanActivity.onWifiRel != null && !this.scanActivity.isWifiEnabled()) {
                        if (Build.VERSION.SDK_INT < 26) {
                            this.scanActivity.getOnWifiRel().setVisibility(View.GONE);
                        } else {
                            this.scanActivity.getOnWifiRel().setVisibility(View.VISIBLE);
                        }
                    }
                    if (this.scanActivity.locOnRel != null && !this.scanActivity.isLocationEnabled()) {
                        this.scanActivity.getLocOnRel().setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only logged. If it was thrown before retryTimer.start() ran, no new
            // round is scheduled.
            Log.i("checkHotSpot", "initBluetooth:  onFinish countDown ");
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        try {
            if (Build.VERSION.SDK_INT >= 26 && this.scanActivity.offHotspotRel != null && this.scanActivity.isHotspotEnabled()) {
                this.scanActivity.getOffHotspotRel().setVisibility(View.VISIBLE);
            }
            // Below API 26, the turn-off-hotspot row is always hidden, and the turn-on row appears
            // while the hotspot is off, which matches the reversed hotspot rule there.
            if (Build.VERSION.SDK_INT < 26 && this.scanActivity.onHotspotRel != null) {
                this.scanActivity.getOffHotspotRel().setVisibility(View.GONE);
                if (!this.scanActivity.isHotspotEnabled()) {
                    this.scanActivity.getOnHotspotRel().setVisibility(View.VISIBLE);
                }
            }
            if (this.scanActivity.onWifiRel != null && !this.scanActivity.isWifiEnabled()) {
                if (Build.VERSION.SDK_INT < 26) {
                    this.scanActivity.getOnWifiRel().setVisibility(View.GONE);
                } else {
                    this.scanActivity.getOnWifiRel().setVisibility(View.VISIBLE);
                }
            }
            if (this.scanActivity.locOnRel != null && !this.scanActivity.isLocationEnabled()) {
                this.scanActivity.getLocOnRel().setVisibility(View.VISIBLE);
            }
            // A button switches to a disabled "Done" once its condition is satisfied. The Wi-Fi
            // and location buttons are re-enabled with "Turn On" if their condition is lost again.
            if (this.scanActivity.offHotAllow != null) {
                if (!this.scanActivity.isHotspotEnabled()) {
                    this.scanActivity.getOffHotAllow().setText("Done");
                    this.scanActivity.getOffHotAllow().setEnabled(false);
                } else {
                    this.scanActivity.getOffHotAllow().setText("Turn Off");
                }
            }
            if (this.scanActivity.turnWifiOn != null) {
                if (this.scanActivity.isWifiEnabled()) {
                    this.scanActivity.getTurnWifiOn().setText("Done");
                    this.scanActivity.getTurnWifiOn().setEnabled(false);
                } else {
                    this.scanActivity.getTurnWifiOn().setEnabled(true);
                    this.scanActivity.getTurnWifiOn().setText("Turn On");
                }
            }
            if (this.scanActivity.locOnAllow != null) {
                if (this.scanActivity.isLocationEnabled()) {
                    this.scanActivity.getLocOnAllow().setText("Done");
                    this.scanActivity.getLocOnAllow().setEnabled(false);
                } else {
                    this.scanActivity.getLocOnAllow().setEnabled(true);
                    this.scanActivity.getLocOnAllow().setText("Turn On");
                }
            }
            // Returns without navigating when the device is not ready or while isResumePending is
            // set; otherwise it leaves exactly as onFinish does.
            if (Build.VERSION.SDK_INT >= 26) {
                if (this.scanActivity.isHotspotEnabled() || !this.scanActivity.isWifiEnabled() || !this.scanActivity.isLocationEnabled()) {
                    return;
                }
                if (!SolReceiverScan.isResumePending) {
                    this.scanActivity.startActivity(new Intent(this.scanActivity, SolReceiverHotspot.class));
                    if (this.scanActivity.wifiDialog != null && this.scanActivity.getWifiDialog().isShowing()) {
                        this.scanActivity.getWifiDialog().dismiss();
                    }
                    this.scanActivity.finish();
                    CountDownTimer countDownTimer = this.scanActivity.retryTimer;
                    if (countDownTimer == null) {
                        return;
                    }
                    countDownTimer.cancel();
                    return;
                }
                return;
            }
            // Below API 26, both the hotspot and location must be on before navigating.
            if (!this.scanActivity.isHotspotEnabled() || !this.scanActivity.isLocationEnabled()) {
                return;
            }
            if (!SolReceiverScan.isResumePending) {
                this.scanActivity.startActivity(new Intent(this.scanActivity, SolReceiverHotspot.class));
                if (this.scanActivity.wifiDialog != null && this.scanActivity.getWifiDialog().isShowing()) {
                    this.scanActivity.getWifiDialog().dismiss();
                }
                this.scanActivity.finish();
                CountDownTimer countDownTimer2 = this.scanActivity.retryTimer;
                if (countDownTimer2 == null) {
                    return;
                }
                countDownTimer2.cancel();
            }
        } catch (Exception e) {
            // Unlike onFinish, the message includes the exception, and the countdown keeps ticking
            // afterwards.
            Log.i("checkHotSpot", "countDownScan exception = " + e + "    ");
        }
    }
}
