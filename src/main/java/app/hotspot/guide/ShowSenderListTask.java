/*
 * UI-thread task that hides the hotspot screen's top layout and shows the sender list layout in
 * its place.
 */
package app.hotspot.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;

    public final class ShowSenderListTask implements Runnable {
        public final  SolSenderHotspot hotspot;

        public ShowSenderListTask(SolSenderHotspot solSenderHotspot) {
            this.hotspot = solSenderHotspot;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Both views come from getViewBinding(), and nothing is caught here. A missing ID or a
            // wrong type throws on the UI thread.
            SolSenderHotspot hotspot = this.hotspot;
            ((RelativeLayout) hotspot.getViewBinding().findViewById(R.id.sendHotTopRel)).setVisibility(View.GONE);
            ((LinearLayout) hotspot.getViewBinding().findViewById(R.id.senderListShow)).setVisibility(View.VISIBLE);
        }
    }
