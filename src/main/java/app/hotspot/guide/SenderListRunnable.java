/*
 * Switches the hotspot screen from its top connecting area to the sender list by hiding one layout
 * and showing the other. ConnectRunnable posts it with runOnUiThread because it touches views.
 */
package app.hotspot.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class SenderListRunnable implements Runnable {
    public final SolSenderHotspot hotspot;

    public SenderListRunnable(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void run() {
        ((RelativeLayout) this.hotspot.getViewBinding().findViewById(R.id.sendHotTopRel)).setVisibility(View.GONE);
        ((LinearLayout) this.hotspot.getViewBinding().findViewById(R.id.senderListShow)).setVisibility(View.VISIBLE);
    }
}
