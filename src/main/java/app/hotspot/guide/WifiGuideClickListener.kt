/*
 * Handles a click on the hotspot send screen. When Wi-Fi and location are both on, it hands the
 * send list to the scan screen and closes the current one. Otherwise it hides the send views,
 * starts the retry timer if there is one, and opens a guide dialog that offers only the settings
 * still off. The dialog and its views are stored on the SolSenderHotspot activity, and its buttons
 * are wired to other listeners that take the same activity.
 */
package app.hotspot.guide

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity
import org.greenrobot.eventbus.EventBus

class WifiGuideClickListener(private val hotspotActivity: SolSenderHotspot) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (hotspotActivity.isWifiEnabled() && hotspotActivity.isLocationEnabled()) {
            hotspotActivity.isAllSent = true
            // Posted sticky so that SolScanActivity, which does not exist yet, still receives the
            // list once it registers with EventBus.
            EventBus.getDefault().postSticky(hotspotActivity.sendList)
            hotspotActivity.startActivity(Intent(hotspotActivity, SolScanActivity::class.java))
            hotspotActivity.finish()
        } else {
            hotspotActivity.viewBinding.findViewById<LinearLayout>(R.id.senderListShow).visibility = View.GONE
            hotspotActivity.viewBinding.findViewById<RelativeLayout>(R.id.sendHotTopRel).visibility = View.GONE
            hotspotActivity.retryTimer?.start()
            try {
                val inflater = hotspotActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogLayout: View? = inflater.inflate(R.layout.solturnhot_wifiguide, null)
                val alertDialog = AlertDialog.Builder(hotspotActivity)
                // The dialog cannot be cancelled, so it can only be left through its own views,
                // such as the cross button.
                alertDialog.setCancelable(false)
                if (dialogLayout != null) {
                    alertDialog.setView(dialogLayout)
                    hotspotActivity.wifiDialog = alertDialog.create()
                    hotspotActivity.wifiDialog.apply {
                        // A transparent window background lets the inflated layout supply the
                        // dialog's visible shape.
                        if (window != null) {
                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                    }
                    hotspotActivity.turnWifiOnText = dialogLayout.findViewById(R.id.onWifiAllow)
                    hotspotActivity.turnWifiOnLayout = dialogLayout.findViewById(R.id.offHotspotRel)
                    hotspotActivity.onWifiLayout = dialogLayout.findViewById(R.id.onWifiRel)
                    hotspotActivity.locOnLayout = dialogLayout.findViewById(R.id.locOnRel)
                    hotspotActivity.locOnAllowView = dialogLayout.findViewById(R.id.locOnAllow)
                    // The turn-on-Wi-Fi row is always hidden, and the Wi-Fi and location rows are
                    // hidden when already enabled; e.g. with Wi-Fi on and location off, only the
                    // location row remains.
                    hotspotActivity.turnWifiOnLayout.visibility = View.GONE
                    if (hotspotActivity.isWifiEnabled()) {
                        hotspotActivity.onWifiLayout.visibility = View.GONE
                    }
                    if (hotspotActivity.isLocationEnabled()) {
                        hotspotActivity.locOnLayout.visibility = View.GONE
                    }
                    dialogLayout.findViewById<ImageView>(R.id.wifiCross).setOnClickListener(ScanOpenSenderClickListener(hotspotActivity))
                    hotspotActivity.locOnAllowView.setOnClickListener(LocationSettingsClickListener(hotspotActivity))
                    hotspotActivity.turnWifiOnText.setOnClickListener(HotspotWifiClickListener(hotspotActivity))
                    hotspotActivity.wifiDialog.show()
                }
            } catch (e: Exception) {
                // A failure while building the dialog is only printed; the send list and top bar
                // stay hidden.
                e.printStackTrace()
            }
        }
    }
}
