/*
 * Click handler that restarts peer discovery from the retry view, reversing the layout that
 * SendClockTimer.onFinish sets. It re-enables the alternate-send controls, shows the scanning and
 * clock animations again and restarts scanTimer. Only when a WifiP2pManager exists does it open a
 * new channel and wipe stored groups. It then cancels any pending connect, clears local services
 * and service requests, and calls startPeerDiscovery. An exception outside the group wipe is
 * swallowed and ends the sequence where it occurred.
 */
package app.filesend.sender;

import android.net.wifi.p2p.WifiP2pManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public final class RetryScanClickListener implements View.OnClickListener {
    public final SolScanActivity activity;

    @Override
    public final void onClick(View view) {
        SolScanActivity activity = this.activity;
        boolean pending = SolScanActivity.completionPending;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.updateSendState(false);
            ((ImageView) activity.findViewById(R.id.otherHotWay)).setEnabled(true);
            ((TextView) activity.findViewById(R.id.sendQrTextView)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            ((LinearLayout) activity.findViewById(R.id.againRetryLin)).setVisibility(View.GONE);
            ((LinearLayout) activity.findViewById(R.id.wifiSendClockLin)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) activity.findViewById(R.id.lottieClockAnime)).playAnimation();
            ((LottieAnimationView) activity.findViewById(R.id.lottieScanning)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) activity.findViewById(R.id.lottieScanning)).playAnimation();
            ((ImageView) activity.findViewById(R.id.retrySendButton)).setVisibility(View.GONE);
            ((ImageView) activity.findViewById(R.id.userIconSend)).setVisibility(View.VISIBLE);
            ((ImageView) activity.findViewById(R.id.otherHotWay)).setVisibility(View.VISIBLE);
            // retrySendButton is now hidden, which lets PeerListUpdater fill rows again instead of
            // clearing each new peer list; a null scanTimer is skipped.
            CountDownTimer countDownTimer = activity.scanTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            WifiP2pManager manager = activity.wifiP2pManager;
            if (manager != null) {
                // initialize returns a new Channel, which replaces activity.channel; each
                // WifiP2pManager call below uses this new channel.
                activity.channel = manager.initialize(activity, activity.getMainLooper(), null);
                // Remove persisted Wi-Fi Direct groups 0..31 through the hidden deletePersistentGroup API
                try {
                    // Each public method named deletePersistentGroup is invoked reflectively with
                    // the channel, a group id and a null listener.
                    Method[] methods = WifiP2pManager.class.getMethods();
                    Intrinsics.checkNotNullExpressionValue(methods, "methods");
                    int length = methods.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        Method method = methods[i];
                        i++;
                        if (Intrinsics.areEqual(method.getName(), "deletePersistentGroup")) {
                            // The loop tests i3 = i2 + 1 after each call, so id 31 is still
                            // invoked and i3 = 32 then ends it: 32 calls per matching method.
                            int i2 = 0;
                            while (true) {
                                int i3 = i2 + 1;
                                Method method2 = method;
                                method2.invoke(this.activity.wifiP2pManager, this.activity.channel, Integer.valueOf(i2), null);
                                i2 = i3;
                                if (i3 > 31) {
                                    break;
                                }
                                method = method2;
                            }
                        } else {
                            continue;
                        }
                    }
                } catch (Exception e) {
                    // An exception from any invoke skips the remaining ids, but this catch is
                    // local, so the requests below still run.
                    e.printStackTrace();
                }
                // These three requests are asynchronous, and startPeerDiscovery is issued without
                // waiting for their callbacks.
                WifiP2pManager manager2 = activity.wifiP2pManager;
                if (manager2 != null) {
                    manager2.cancelConnect(activity.channel, new ConnectLogListener());
                }
                WifiP2pManager manager3 = activity.wifiP2pManager;
                if (manager3 != null) {
                    manager3.clearLocalServices(activity.channel, new ClearLocalServicesListener());
                }
                WifiP2pManager manager4 = activity.wifiP2pManager;
                if (manager4 != null) {
                    manager4.clearServiceRequests(activity.channel, new ClearServiceRequestsListener());
                }
                // Reached only with a non-null wifiP2pManager; without one, the click only resets
                // the UI and restarts scanTimer.
                activity.startPeerDiscovery();
            }
        } catch (Exception unused) {
        }
    }

    public RetryScanClickListener(SolScanActivity activity) {
        this.activity = activity;
    }
}
