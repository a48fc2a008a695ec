/*
 * Handles the allow button of the dialog shown after a permission was denied for good. It marks
 * SolScanActivity as having opened settings, launches this app's system details screen, then
 * dismisses that dialog and, if it is showing, the wifi dialog. Any exception ends the handler
 * silently.
 */
package app.hotspot.guide;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;

public final class NeverAllowClickListener implements View.OnClickListener {
    public final SolSenderHotspot hotspot;

    public NeverAllowClickListener(SolSenderHotspot solSenderHotspot) {
        this.hotspot = solSenderHotspot;
    }

    @Override
    public final void onClick(View view) {
        try {
            SolScanActivity.isSettingsOpened = true;
            // Opens this app's details screen so the permission can be granted by hand
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package URI built from the app's own package name selects which app's details page
            // opens.
            Uri uri = Uri.fromParts("package", this.hotspot.getPackageName(), null);
            intent.setData(uri);
            this.hotspot.startActivity(intent);
            this.hotspot.getNeverAskDialog().dismiss();
            if (this.hotspot.wifiDialog != null && this.hotspot.getWifiDialog().isShowing()) {
                this.hotspot.getWifiDialog().dismiss();
            }
        } catch (Exception e) {
        }
    }
}
