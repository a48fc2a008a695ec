/*
 * Counts down a hotspot wait of up to 21 seconds, polling each second for the receiving hotspot's
 * configuration and showing it through the activity once found. From Android 8 it reads the SSID
 * from the activity's local-only hotspot reservation; below that it asks the activity whether the
 * hotspot is on and reads the access-point config. On success both callbacks store the config in
 * the activity's wifiConfig, hide the clock row, pause its Lottie animation and cancel the
 * activity's scan timer. If nothing usable appears by the end, onFinish hides the progress bar and
 * shows the retry and other-Wi-Fi buttons. Exceptions in either callback are logged and swallowed.
 */
package app.receiver.hotspot;

import kotlin.jvm.internal.Intrinsics;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;


public final class HotspotPollTimer extends CountDownTimer {
    public final SolReceiverHotspot activity;

    // 21 second scan, ticking every second
    public HotspotPollTimer(SolReceiverHotspot activity) {
        // 21000 ms in steps of 1000 ms gives roughly one onTick per second for 21 seconds, then a
        // single onFinish.
        super(21000L, 1000L);
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        try {
            Log.i("checkHotSpot", "countDownScan finish");
            ((LinearLayout) activity.getViewBinding().findViewById(R.id.hotRecClockLin)).setVisibility(View.GONE);
            ((LottieAnimationView)activity.getViewBinding().findViewById(R.id.lottieClockAnime)).pauseAnimation();
            // From Android 8 the reservation is the only source; a missing reservation, config or
            // SSID falls to the retry layout in the else branch.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){
                WifiManager.LocalOnlyHotspotReservation reservation = activity.hotspotReservation;
                WifiConfiguration reservedConfig = reservation != null ? reservation.getWifiConfiguration() : null;
                if(reservation != null && reservedConfig != null && reservedConfig.SSID != null){
                    WifiManager.LocalOnlyHotspotReservation currentReservation = activity.hotspotReservation;
                    WifiConfiguration config = currentReservation != null ? currentReservation.getWifiConfiguration() : null;
                    // The reservation is read a second time, and Intrinsics.checkNotNull throws a
                    // NullPointerException if that read yields no config; the catch at the end
                    // only logs it.
                    Intrinsics.checkNotNull(config);
                    activity.wifiConfig = config;
                    // A non-null but empty SSID shows neither the hotspot info nor, from this
                    // method, the retry buttons.
                    if(activity.wifiConfig.SSID.length() > 0) {
                        SolReceiverHotspot.showHotspotInfo(activity, activity.wifiConfig);
                    }
                } else {
                    ((ProgressBar) activity.getViewBinding().findViewById(R.id.receiveHotProgress)).setVisibility(View.GONE);
                    ((ImageView) activity.getViewBinding().findViewById(R.id.retryHotButton)).setVisibility(View.VISIBLE);
                    ((ImageView) activity.getViewBinding().findViewById(R.id.otherWifiWay)).setVisibility(View.VISIBLE);
                }
            }else{
                // Below Android 8, a disabled hotspot and a missing access-point config both end
                // in the same retry layout.
                if(!activity.isHotspotEnabled()){
                    ((ProgressBar) activity.getViewBinding().findViewById(R.id.receiveHotProgress)).setVisibility(View.GONE);
                    ((ImageView) activity.getViewBinding().findViewById(R.id.retryHotButton)).setVisibility(View.VISIBLE);
                    ((ImageView) activity.getViewBinding().findViewById(R.id.otherWifiWay)).setVisibility(View.VISIBLE);
                } else if(SolReceiverHotspot.getWifiApConfig(activity) == null){
                    ((ProgressBar) activity.getViewBinding().findViewById(R.id.receiveHotProgress)).setVisibility(View.GONE);
                    ((ImageView) activity.getViewBinding().findViewById(R.id.retryHotButton)).setVisibility(View.VISIBLE);
                    ((ImageView) activity.getViewBinding().findViewById(R.id.otherWifiWay)).setVisibility(View.VISIBLE);
                } else {
                    // getWifiApConfig is called again instead of reusing the check's result, so it
                    // must return a config on both calls.
                    WifiConfiguration alternativeConfig = SolReceiverHotspot.getWifiApConfig(activity);
                    Intrinsics.checkNotNull(alternativeConfig);
                    activity.wifiConfig = alternativeConfig;
                    SolReceiverHotspot.showHotspotInfo(activity, activity.wifiConfig);
                }
            }
            // Reached on every path that does not throw, after the UI has been updated; an
            // exception earlier skips the cancel.
            if(activity.scanTimer != null) {
                activity.scanTimer.cancel();
            }
        } catch (Exception unused17) {
            Log.i("checkHotSpot", "initBluetooth:  onFinish countDown ");
        }
    }
    
    @Override
    public void onTick(long millisUntilFinished) {
       
        try {
            Log.i("checkHotSpot", "countDownScan onTick ");
            // Integer division truncates, so 20500 ms left shows as "20 sec".
            long seconds = millisUntilFinished / 1000;
            ((TextView) activity.getViewBinding().findViewById(R.id.hotRecClock)).setText(seconds + " sec");

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.i("checkHotSpot", "countDownScan 11111   ");
                WifiManager.LocalOnlyHotspotReservation reservation = activity.hotspotReservation;
                // Each missing piece returns early, so the countdown keeps running and the next
                // tick tries again.
                if (reservation == null) return;
                WifiConfiguration reservedConfig = reservation.getWifiConfiguration();
                if (reservedConfig == null || reservedConfig.SSID == null) return;
                Log.i("checkHotSpot", "countDownScan 22222   ");
                WifiManager.LocalOnlyHotspotReservation currentReservation = activity.hotspotReservation;
                WifiConfiguration config = currentReservation != null ? currentReservation.getWifiConfiguration() : null;
                // As in onFinish, the second read must still yield a config, or the
                // NullPointerException is only logged below.
                Intrinsics.checkNotNull(config);
                activity.wifiConfig = config;
                // An empty SSID counts as not ready yet, and the clock keeps running.
                if (activity.wifiConfig.SSID.length() == 0) return;

                ((LinearLayout) activity.getViewBinding().findViewById(R.id.hotRecClockLin)).setVisibility(View.GONE);
                ((LottieAnimationView) activity.getViewBinding().findViewById(R.id.lottieClockAnime)).pauseAnimation();
                SolReceiverHotspot.showHotspotInfo(activity, activity.wifiConfig);
                // With no scan timer held by the activity nothing is cancelled, so later ticks
                // that still find the SSID call showHotspotInfo again.
                if (activity.scanTimer == null) return;
                activity.scanTimer.cancel();
            } else {
                // Below Android 8, ready means the hotspot is on and an access-point config
                // exists; the config is then fetched once more below.
                if (!activity.isHotspotEnabled() || SolReceiverHotspot.getWifiApConfig(activity) == null) return;

                ((LinearLayout) activity.getViewBinding().findViewById(R.id.hotRecClockLin)).setVisibility(View.GONE);
                ((LottieAnimationView) activity.getViewBinding().findViewById(R.id.lottieClockAnime)).pauseAnimation();
                WifiConfiguration alternativeConfig = SolReceiverHotspot.getWifiApConfig(activity);
                Intrinsics.checkNotNull(alternativeConfig);
                activity.wifiConfig = alternativeConfig;
                SolReceiverHotspot.showHotspotInfo(activity, activity.wifiConfig);

                if (activity.scanTimer == null) return;
                activity.scanTimer.cancel();
            }
        } catch (Exception e) {
            Log.i("checkHotSpot", "countDownScan exception = " + e + "    ");
        }
    }
}
