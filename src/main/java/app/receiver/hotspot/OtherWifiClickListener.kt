/*
 * Handles the receiver screen's "other Wi-Fi" click. If Wi-Fi is on and the hotspot is off, it
 * switches straight to SolReceiverScan. Otherwise it hides the receiver list and starts the
 * location check timer. It then opens a guide dialog that cannot be cancelled and lists only the
 * steps still needed: turn the hotspot off, turn Wi-Fi on, turn location on. The dialog and its
 * step views are stored on SolReceiverHotspot, and each step gets a listener that receives the
 * same activity.
 */
package app.receiver.hotspot

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog.Builder as AppAlertDialogBuilder
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan

internal class OtherWifiClickListener(private val hotspot: SolReceiverHotspot) : View.OnClickListener{
    override fun onClick(view: View) {
        // Only this combination goes straight to scanning; finishing the activity keeps Back from
        // returning to the hotspot screen.
        if (hotspot.isWifiOn && !hotspot.isHotspotEnabled){
            hotspot.startActivity(Intent(hotspot,SolReceiverScan::class.java))
            hotspot.finish()
        }else {
            hotspot.viewBinding.findViewById<LinearLayout>(R.id.receiverListShow).setVisibility(View.GONE)
            hotspot.viewBinding.findViewById<RelativeLayout>(R.id.receiverTopRel).setVisibility(View.GONE)
            // Null-safe because the timer field may not be set yet; the call is then skipped.
            hotspot.locationCheckTimer?.start()
            try {
                val inflater = hotspot.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with a null parent, because the dialog window hosts the layout rather
                // than a view group here.
                val dialogName = inflater.inflate(R.layout.solturnhot_wifiguide, null)
                val dn = AppAlertDialogBuilder(hotspot)
                // Non-cancelable, so Back and outside taps do nothing; the cross icon or a step
                // listener must close it.
                dn.setCancelable(false)
                if (dialogName != null) {
                    dn.setView(dialogName)
                    hotspot.wifiDialog = dn.create()
                    // A colour of 0 is fully transparent, so the layout's own background shows
                    // instead of the default dialog frame.
                    if (hotspot.wifiDialog.window != null) hotspot.wifiDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(0)
                    )
                    // The step listeners get only the activity, so storing the dialog's views on
                    // it is how they and later state checks reach these controls.
                    hotspot.turnWifiOnText= dialogName.findViewById(R.id.onWifiAllow)
                    hotspot.offHotAllowText = dialogName.findViewById(R.id.offHotAllow)
                    hotspot.offHotspotLayout = dialogName.findViewById(R.id.offHotspotRel)
                    hotspot.onWifiLayout = dialogName.findViewById(R.id.onWifiRel)
                    hotspot.locOnLayout = dialogName.findViewById(R.id.locOnRel)
                    hotspot.locOnAllowText = dialogName.findViewById(R.id.locOnAllow)
                    // only show the steps that still need to be done
                    if (!hotspot.isHotspotEnabled) {
                        hotspot.offHotspotLayout.visibility = View.GONE
                    }
                    if (hotspot.isWifiOn) {
                        hotspot.onWifiLayout.visibility = View.GONE
                    }
                    if (hotspot.isLocationEnabled) {
                        hotspot.locOnLayout.visibility = View.GONE
                    }
                    // Below API 26 (O) the hotspot step is relabelled as manual and given the
                    // disabled background; its click listener is still attached below.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        dialogName.findViewById<TextView>(R.id.offHotText).text = "Turn off hotspot (manually)"
                        hotspot.offHotAllowText.setBackgroundResource(R.drawable.soldisable_buttonback)
                    } else {
                        hotspot.offHotAllowText.isEnabled = true
                    }
                    dialogName.findViewById<ImageView>(R.id.wifiCross).setOnClickListener(CancelAndExitListener(hotspot))
                    hotspot.locOnAllowText.setOnClickListener(LocationSettingsListener(hotspot))
                    hotspot.offHotAllowText.setOnClickListener(HotspotEnableListener(hotspot))
                    hotspot.turnWifiOnText.setOnClickListener(WifiSettingsListener(hotspot))
                    hotspot.wifiDialog.show()
                }
            } catch (e: java.lang.Exception) {
                // If inflation or setup fails, the stack trace is printed and no dialog appears,
                // though the list is already hidden and the timer running.
                e.printStackTrace()
            }
        }
    }
}
