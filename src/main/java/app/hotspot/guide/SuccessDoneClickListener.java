/*
 * Done button of the transfer success dialog. It only dismisses that dialog and leaves the hotspot
 * screen open, with no change to flags or navigation.
 */
package app.hotspot.guide;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class SuccessDoneClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public SuccessDoneClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        this.hotspot.getTransferSuccessDialog().dismiss();
    }
}
