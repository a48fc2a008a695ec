/*
 * Click handler that passes a tap on the hotspot screen's back control to the activity's own
 * onBackPressed, so the same back handling runs as for the system back key.
 */
package app.hotspot.guide;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class HotBackClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public HotBackClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        this.hotspot.onBackPressed();
    }
}
