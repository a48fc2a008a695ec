/*
 * Disables the other-Wi-Fi option on the hotspot screen and greys its label.
 * ProgressTimer.onFinish does the reverse: it re-enables the option and sets the label back to the
 * primary color.
 */
package app.hotspot.guide;

import android.widget.ImageView;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

    public final class UpdateUiRunnable implements Runnable {
        public final  SolSenderHotspot hotspot;

        public UpdateUiRunnable(SolSenderHotspot solSenderHotspot) {
            this.hotspot = solSenderHotspot;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // This changes views directly, so it must run on the UI thread. Unlike ProgressTimer,
            // it catches no exception.
            SolSenderHotspot hotspot = this.hotspot;
            SolSenderHotspot.Companion companion = SolSenderHotspot.Companion;
            ((ImageView) hotspot.getViewBinding().findViewById(R.id.otherWifiWay)).setEnabled(false);
            ((TextView) hotspot.getViewBinding().findViewById(R.id.sendWifiTextView))
                    .setTextColor(hotspot.getResources().getColor(R.color.dim_grey_color));
        }
    }
