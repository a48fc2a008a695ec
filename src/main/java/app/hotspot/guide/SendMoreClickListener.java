/*
 * Handles the send more button. It sets the instance flag isSendingMore and the static flag
 * isSendMoreOpened, then opens SolSenderActivity with the isSendMore and isHotSpot extras and no
 * transition animation. The hotspot screen is not finished, so it stays underneath. Exceptions are
 * ignored.
 */
package app.hotspot.guide;

import android.content.Intent;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

public final class SendMoreClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public SendMoreClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.hotspot.isSendingMore = true;
            SolSenderHotspot.isSendMoreOpened = true;
            this.hotspot.startActivity(new Intent(this.hotspot, SolSenderActivity.class).putExtra("isSendMore", true)
                    .putExtra("isHotSpot", true));
            this.hotspot.overridePendingTransition(0, 0);
        } catch (Exception e) {
        }
    }
}
