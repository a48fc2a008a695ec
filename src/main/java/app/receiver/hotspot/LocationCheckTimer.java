/*
 * Polls every 500 ms, in rounds of 10 s, whether the hotspot is off, Wi-Fi is on and location is
 * on, and shows those states in the hotspot activity's prompt layouts and button labels. When all
 * three hold and resumePending is false, it opens the scan activity, dismisses the Wi-Fi dialog,
 * finishes the hotspot activity and cancels the timer the activity keeps in locationCheckTimer. If
 * a round ends with a condition unmet, onFinish restarts that stored timer, so polling continues
 * in further rounds. All state read and written lives on the SolReceiverHotspot instance and its
 * static flags.
 */
package app.receiver.hotspot;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class LocationCheckTimer extends CountDownTimer {
    public final SolReceiverHotspot hotspot;

    public LocationCheckTimer(SolReceiverHotspot hotspot) {
        // 10000 ms with a 500 ms interval gives about 20 ticks per round before onFinish runs.
        super(10000, 500);
        this.hotspot = hotspot;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            SolReceiverHotspot activity = hotspot;
            // This timer only ever makes the prompt layouts visible and never hides them; the null
            // checks skip layouts the activity has not set.
            if (activity.offHotspotLayout != null && activity.isHotspotEnabled()) {
                hotspot.getOffHotspotLayout().setVisibility(View.VISIBLE);
            }
            if (hotspot.onWifiLayout != null && !hotspot.isWifiOn()) {
                hotspot.getOnWifiLayout().setVisibility(View.VISIBLE);
            }
            if (hotspot.locOnLayout != null && !hotspot.isLocationEnabled()) {
                hotspot.getLocOnLayout().setVisibility(View.VISIBLE);
            }
            if (hotspot.offHotAllowText != null) {
                // Each button reads Done and is disabled once its condition is met, and otherwise
                // is re-enabled with an action label, so the labels follow changes made in system
                // settings.
                if (!hotspot.isHotspotEnabled()) {
                    hotspot.getOffHotAllowText().setText("Done");
                    hotspot.getOffHotAllowText().setEnabled(false);
                } else {
                    // Below API 26 the label still becomes Turn Off, but the button's enabled
                    // state is left as it was.
                    if (Build.VERSION.SDK_INT >= 26) {
                        hotspot.getOffHotAllowText().setEnabled(true);
                    }
                    hotspot.getOffHotAllowText().setText("Turn Off");
                }
            }
            if (hotspot.turnWifiOnText != null) {
                if (hotspot.isWifiOn()) {
                    hotspot.getTurnWifiOnText().setText("Done");
                    hotspot.getTurnWifiOnText().setEnabled(false);
                } else {
                    hotspot.getTurnWifiOnText().setEnabled(true);
                    hotspot.getTurnWifiOnText().setText("Turn On");
                }
            }
            if (hotspot.locOnAllowText != null) {
                if (hotspot.isLocationEnabled()) {
                    hotspot.getLocOnAllowText().setText("Done");
                    hotspot.getLocOnAllowText().setEnabled(false);
                } else {
                    hotspot.getLocOnAllowText().setEnabled(true);
                    hotspot.getLocOnAllowText().setText("Turn On");
                }
            }
            // Example: with the hotspot off, Wi-Fi on and location on but resumePending true, the
            // activity stays open and polling continues.
            if (!hotspot.isHotspotEnabled() && hotspot.isWifiOn() && hotspot.isLocationEnabled() && !SolReceiverHotspot.resumePending) {
                hotspot.startActivity(new Intent(hotspot, SolReceiverScan.class));
                if (hotspot.wifiDialog != null && hotspot.getWifiDialog().isShowing()) {
                    hotspot.getWifiDialog().dismiss();
                }
                // Cancelling the stored timer after finish keeps later ticks from starting the
                // scan activity a second time.
                hotspot.finish();
                CountDownTimer timer = hotspot.locationCheckTimer;
                if (timer != null) {
                    timer.cancel();
                }
            }
        } catch (Exception e) {
            // The exception is logged and this tick is skipped; the next tick checks everything
            // again.
            Log.i("checkHotSpot", "countDownScan exception = " + e + "    ");
        }
    }

    @Override
    public void onFinish() {
        try {
            SolReceiverHotspot activity = hotspot;
            boolean sessionActive = SolReceiverHotspot.isSessionActive;
            // With any condition unmet, the stored timer restarts for another round and the
            // matching prompts are shown before returning.
            if (activity.isHotspotEnabled() || !hotspot.isWifiOn() || !hotspot.isLocationEnabled()) {
                CountDownTimer timer = hotspot.locationCheckTimer;
                if (timer != null) {
                    timer.start();
                }
                if (hotspot.offHotspotLayout != null && hotspot.isHotspotEnabled()) {
                    hotspot.getOffHotspotLayout().setVisibility(View.VISIBLE);
                }
                if (hotspot.onWifiLayout != null && !hotspot.isWifiOn()) {
                    hotspot.getOnWifiLayout().setVisibility(View.VISIBLE);
                }
                if (hotspot.locOnLayout != null && !hotspot.isLocationEnabled()) {
                    hotspot.getLocOnLayout().setVisibility(View.VISIBLE);
                }
                return;
            }
            // With all conditions met but resumePending set, no timer is restarted and polling
            // ends here.
            if (SolReceiverHotspot.resumePending) {
                return;
            }
            hotspot.startActivity(new Intent(hotspot, SolReceiverScan.class));
            if (hotspot.wifiDialog != null && hotspot.getWifiDialog().isShowing()) {
                hotspot.getWifiDialog().dismiss();
            }
            hotspot.finish();
            CountDownTimer timer2 = hotspot.locationCheckTimer;
            if (timer2 != null) {
                timer2.cancel();
            }
        } catch (Exception e) {
            Log.i("checkHotSpot", "initBluetooth:  onFinish countDown ");
        }
    }
}
