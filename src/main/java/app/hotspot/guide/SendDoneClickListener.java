/*
 * Done button handler that ends the sending view by calling the activity's onBackPressed, the same
 * route the back buttons in this package take.
 */
package app.hotspot.guide;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

public final class SendDoneClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public SendDoneClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        this.hotspot.onBackPressed();
    }
}
