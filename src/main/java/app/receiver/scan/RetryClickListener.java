/*
 * Restarts the receiver's Wi-Fi Direct scan when retry is tapped. It stops the current Wi-Fi
 * Direct work, restarts the scan timer and gets a new channel. It then shows the scanning views
 * and hides the retry button, clears local services and service requests on the new channel, and
 * starts discovery again.
 */
package app.receiver.scan;

import android.net.wifi.p2p.WifiP2pManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class RetryClickListener implements View.OnClickListener {
    public final SolReceiverScan scanActivity;

    public RetryClickListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // stopWifiDirect runs first so the old session ends before a new channel is made; here
            // it gets false, while the back and close handlers pass true.
            scanActivity.stopWifiDirect(false);
            CountDownTimer timer = scanActivity.scanTimer;
            if (timer != null) {
                timer.start();
            }
            WifiP2pManager manager = scanActivity.wifiP2pManager;
            // The activity's channel is replaced with a fresh one on the main looper with no
            // channel listener; without a manager it becomes null.
            scanActivity.channel = manager != null ? manager.initialize(scanActivity, scanActivity.getMainLooper(), null) : null;
            ((LinearLayout) scanActivity.findViewById(R.id.wifiRecClockLin)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) scanActivity.findViewById(R.id.lottieClockAnime)).playAnimation();
            ((ImageView) scanActivity.findViewById(R.id.userIconRec)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) scanActivity.findViewById(R.id.lottieReceiverScan)).setVisibility(View.VISIBLE);
            ((LottieAnimationView) scanActivity.findViewById(R.id.lottieReceiverScan)).playAnimation();
            ((ImageView) scanActivity.findViewById(R.id.retryRecButton)).setVisibility(View.GONE);
            // Both clears use the new channel and report only to logging listeners, and
            // startDiscovery is called right after them without waiting for their results.
            WifiP2pManager localServicesManager = scanActivity.wifiP2pManager;
            if (localServicesManager != null) {
                localServicesManager.clearLocalServices(scanActivity.channel, new ClearServicesListener());
            }
            WifiP2pManager requestsManager = scanActivity.wifiP2pManager;
            if (requestsManager != null) {
                requestsManager.clearServiceRequests(scanActivity.channel, new ClearServiceRequestsListener());
            }
            scanActivity.startDiscovery();
        } catch (Exception e) {
            // Ignored.
        }
    }
}
