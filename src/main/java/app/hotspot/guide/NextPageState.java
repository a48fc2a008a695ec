/*
 * Click listener that collapses the hotspot screen's bottom sheet. When no behavior has been set
 * on the screen, the click does nothing.
 */
package app.hotspot.guide;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

    public final class NextPageState implements View.OnClickListener {
        public final  SolSenderHotspot hotspot;

        public NextPageState(SolSenderHotspot solSenderHotspot) {
            this.hotspot = solSenderHotspot;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            SolSenderHotspot hotspot = this.hotspot;
            SolSenderHotspot.Companion companion = SolSenderHotspot.Companion;
            // Any exception from reading the behavior or changing its state is swallowed. The
            // click then has no effect instead of crashing the screen.
            try {
                BottomSheetBehavior behavior = hotspot.bottomSheetBehavior;
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            } catch (Exception unused) {
            }
        }
    }
