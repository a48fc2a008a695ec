package app.hotspot.guide;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

    /**
     * Click listener that only dismisses the dialog from getBackDialog(). The hotspot screen
     * itself is left as it is.
     */
    public final class BackNoClickListener implements View.OnClickListener {
        public final  SolSenderHotspot hotspot;

        public BackNoClickListener(SolSenderHotspot solSenderHotspot) {
            this.hotspot = solSenderHotspot;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            SolSenderHotspot hotspot = this.hotspot;
            SolSenderHotspot.Companion companion = SolSenderHotspot.Companion;
            hotspot.getBackDialog().dismiss();
        }
    }
