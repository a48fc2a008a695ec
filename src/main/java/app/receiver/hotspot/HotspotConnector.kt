/*
 * Builds a QR code for the receiver's hotspot off the main thread, then shows it on the receiver
 * screen and starts the data receiver. The connector keeps the hotspot name, password and MAC and
 * passes itself to TextToBarcodeTask on an IO thread. Afterwards, on the main thread, it reads
 * qrBitmap, and the receiver is started only when qrBitmap is non-null and the activity is not
 * finishing. Each call to generateBarcode replaces job with the new coroutine.
 */
package app.receiver.hotspot

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotspotConnector(
    context: SolReceiverHotspot,
    hotspotName: String,
    hotspotPass: String,
    hotspotMac: String
) : CoroutineScope {

    @JvmField
    var qrBitmap: Bitmap? = null
    private val contextRef = WeakReference(context)
    @JvmField
    var activity: SolReceiverHotspot = contextRef.get()!!
    /**
     * Replaced by every generateBarcode launch; because coroutineContext reads it each time, a new
     * launch becomes a child of the previous job, and cancelling job cancels the latest one.
     */
    var job: Job = Job()

    /**
     * Coroutines started from this scope run on the main thread, so the view work after
     * withContext touches the UI safely from Main.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    @JvmField
    var hotspotName: String = ""
    @JvmField
    var hotspotPass: String = ""
    @JvmField
    var hotspotMac: String = ""

    init {
        this.hotspotName = hotspotName
        this.hotspotPass = hotspotPass
        this.hotspotMac = hotspotMac
    }

    fun generateBarcode() {
        job = launch {
            val result = withContext(Dispatchers.IO) {
                // Blocks only this coroutine, not the main thread, while the barcode task runs on
                // the IO dispatcher with this connector as input.
                TextToBarcodeTask(this@HotspotConnector).execute()
            }
            try {
                // The activity may close while the barcode is built, so nothing is touched once it
                // is finishing.
                if (!activity.isFinishing) {
                    if (qrBitmap != null) {
                        val width = qrBitmap?.width
                        // A zero-width bitmap leaves the progress bar visible and shows no image,
                        // yet the receiver below still starts because qrBitmap is non-null.
                        if (width != null && width > 0) {
                            activity.viewBinding.findViewById<ProgressBar>(R.id.receiveHotProgress).visibility =
                                View.GONE
                            val imageView =
                                activity.viewBinding.findViewById<ImageView>(R.id.barcodeImage)
                            imageView.visibility = View.VISIBLE
                            // Disk caching is off, so Glide draws the in-memory bitmap without
                            // writing it to disk.
                            Glide.with(activity)
                                .asBitmap()
                                .load(qrBitmap)
                                .apply(
                                    RequestOptions.diskCacheStrategyOf(
                                        DiskCacheStrategy.NONE
                                    )
                                )
                                .into(imageView)
                        }
                        activity.solDataReceiverClass.startReceiver(
                            activity,
                            activity.shareFolderPath,
                            activity
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the view or receiver steps are only logged, so the screen may
                // stay on the progress bar.
                Log.i("checkHotSpot", "doInBackground: $e")
            }
        }
    }
}
