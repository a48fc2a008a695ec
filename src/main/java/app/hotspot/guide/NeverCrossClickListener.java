/*
 * Close button of the never-ask permission dialog. It only dismisses that dialog and leaves the
 * screen, its flags and any other dialog as they are.
 */
package app.hotspot.guide;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class NeverCrossClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public NeverCrossClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        this.hotspot.getNeverAskDialog().dismiss();
    }
}
