/*
 * Handles the confirming button of the hotspot screen's back dialog. It closes the dialog, opens
 * SolSenderActivity with isFromScan set to true, turns off the transition animation and finishes
 * the hotspot screen so that screen leaves the back stack.
 */
package app.hotspot.guide;

import android.content.Intent;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

public final class BackYesClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public BackYesClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        this.hotspot.getBackDialog().dismiss();
        this.hotspot.startActivity(new Intent(this.hotspot, SolSenderActivity.class).putExtra("isFromScan", true));
        this.hotspot.overridePendingTransition(0, 0);
        this.hotspot.finish();
    }
}
