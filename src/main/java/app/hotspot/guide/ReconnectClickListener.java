/*
 * Reconnect button handler. It clears isConnecting before calling onBackPressed, so the activity's
 * back handling runs with isConnecting already false. Any exception is swallowed.
 */
package app.hotspot.guide;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class ReconnectClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public ReconnectClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.hotspot.isConnecting = false;
            this.hotspot.onBackPressed();
        } catch (Exception e) {
        }
    }
}
