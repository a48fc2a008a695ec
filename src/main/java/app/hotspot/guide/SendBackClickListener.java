/*
 * Back button on the sending view. It passes the tap to the activity's onBackPressed, so on-screen
 * back and system back share one handling path.
 */
package app.hotspot.guide;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class SendBackClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public SendBackClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        this.hotspot.onBackPressed();
    }
}
