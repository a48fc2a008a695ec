/*
 * Moves from the scan activity to the hotspot activity when the device is ready. Otherwise it
 * hides both scan panels, starts the retry timer and shows the Wi-Fi dialog. What counts as ready
 * depends on the API level.
 */
package app.receiver.scan;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;

public final class OtherHotWayClickListener implements View.OnClickListener {
    public final SolReceiverScan scanActivity;

    public OtherHotWayClickListener(SolReceiverScan scanActivity) {
        this.scanActivity = scanActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        CountDownTimer timer;
        // From API 26, ready means hotspot off, Wi-Fi on and location on; for example, hotspot off
        // with Wi-Fi off fails and falls through to the dialog path.
        if (Build.VERSION.SDK_INT >= 26) {
            if (!scanActivity.isHotspotEnabled() && scanActivity.isWifiEnabled() && scanActivity.isLocationEnabled()) {
                intent = new Intent(scanActivity, SolReceiverHotspot.class);
                scanActivity.startActivity(intent);
                // Returning right after finish skips the dialog path, so showWifiDialog runs only
                // when the device was not ready.
                scanActivity.finish();
                return;
            }
            ((RelativeLayout) scanActivity.findViewById(R.id.receiverTopRel)).setVisibility(View.GONE);
            ((RelativeLayout) scanActivity.findViewById(R.id.receiverListShow)).setVisibility(View.GONE);
            // The retry timer starts only if the activity has created it; the dialog is shown
            // either way.
            timer = scanActivity.retryTimer;
            if (timer != null) {
                timer.start();
            }
        } else {
            // Below API 26, ready means hotspot on and location on, with Wi-Fi not checked, which
            // is the opposite hotspot state from the newer branch.
            if (scanActivity.isHotspotEnabled() && scanActivity.isLocationEnabled()) {
                intent = new Intent(scanActivity, SolReceiverHotspot.class);
                scanActivity.startActivity(intent);
                scanActivity.finish();
                return;
            }
            ((RelativeLayout) scanActivity.findViewById(R.id.receiverTopRel)).setVisibility(View.GONE);
            ((RelativeLayout) scanActivity.findViewById(R.id.receiverListShow)).setVisibility(View.GONE);
            timer = scanActivity.retryTimer;
            if (timer != null) {
                timer.start();
            }
        }
        scanActivity.showWifiDialog();
    }
}
