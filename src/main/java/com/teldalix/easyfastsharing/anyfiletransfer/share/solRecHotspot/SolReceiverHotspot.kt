/*
 * Runs the receive screen for the hotspot way. onCreate makes the EASYSOLSHARE folder and builds
 * the list, dialogs and timers. It then registers transferReceiver, starts HotspotPollTimer and
 * asks for a local-only hotspot, whose reservation arrives later on the main thread and is held in
 * hotspotReservation until a new request or onDestroy closes it. Each recFileStarted broadcast
 * appends a row and later broadcasts update the newest one.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.FileItem
import app.receiver.hotspot.*
import app.sender.adapter.SenderFileAdapter
import app.share.receive.FileReceiver
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan
import java.io.File

/**
 * Receive through this device's own hotspot: starts a local-only hotspot (API 26+; below, the
 * user turns tethering on), shows its details as a QR code (HotspotPollTimer -> HotspotConnector)
 * and serves port 8888 with FileReceiver into EASYSOLSHARE.
 */
class SolReceiverHotspot : AppCompatActivity() {
    /**
     * These fields are static, so they outlive one instance of the screen and are shared with the
     * helper classes that are given the activity.
     */
    companion object {
        /** Set while the user is in a settings screen; LocationCheckTimer then holds off. */
        @JvmField var resumePending = false
        @JvmField var isSessionActive = false

        /** A black-on-white QR code of text, w x h pixels. */
        @JvmStatic fun generateQrCode(activity: SolReceiverHotspot, text: String, w: Int, h: Int): Bitmap {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h)
            // Pixels go row by row: index it is column it % w and row it / w, so with w = 4, index
            // 9 is column 1 of row 2.
            val pixels = IntArray(w * h) { if (matrix.get(it % w, it / w)) Color.BLACK else Color.WHITE }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        }

        /** The tethering configuration set by the user (below API 26), or null. */
        @JvmStatic fun getWifiApConfig(activity: SolReceiverHotspot): WifiConfiguration? = try {
            // The method is called by reflection, so any failure, including the method being
            // absent on this device, returns null.
            WifiManager::class.java.getMethod("getWifiApConfiguration").invoke(activity.wifiManager) as WifiConfiguration?
        } catch (e: Exception) {
            null
        }

        /** Shows the QR code of the hotspot; the receiver starts once it is made. */
        @JvmStatic fun showHotspotInfo(activity: SolReceiverHotspot, config: WifiConfiguration) {
            // Reading the MAC address may throw or give null; either way an empty string is passed
            // on, as is an empty key when preSharedKey is null.
            val mac = try { activity.wifiManager?.connectionInfo?.macAddress ?: "" } catch (e: Exception) { "" }
            HotspotConnector(activity, config.SSID, config.preSharedKey ?: "", mac).generateBarcode()
        }
    }

    lateinit var viewBinding: View
    @JvmField var wifiManager: WifiManager? = null
    /**
     * Non-null only while a local-only hotspot is held; closing it releases the hotspot, which
     * startHotspot and onDestroy both do.
     */
    @JvmField var hotspotReservation: WifiManager.LocalOnlyHotspotReservation? = null
    lateinit var wifiConfig: WifiConfiguration
    /**
     * Set in onCreate to two thirds of the screen width, so a screen 1080 pixels wide gives 720.
     */
    @JvmField var dialogHeightPx = 0
    @JvmField var scanTimer: CountDownTimer? = null
    @JvmField var locationCheckTimer: CountDownTimer? = null
    lateinit var solDataReceiverClass: FileReceiver
    var shareFolderPath = ""
    lateinit var wifiDialog: AlertDialog
    lateinit var offHotspotLayout: View
    lateinit var onWifiLayout: View
    lateinit var locOnLayout: View
    lateinit var offHotAllowText: TextView
    lateinit var turnWifiOnText: TextView
    lateinit var locOnAllowText: TextView
    lateinit var backDialog: AlertDialog
    lateinit var offHotDialog: AlertDialog
    lateinit var successDialog: AlertDialog
    @JvmField val requestCodeWifi = 31
    @JvmField val requestCodeLocation = 32

    /**
     * Rows for receiveAdapter; this class only appends to the list and only changes its last row.
     */
    private val received = ArrayList<FileItem>()
    private lateinit var receiveAdapter: SenderFileAdapter
    /**
     * Both come from the latest recFileStarted broadcast: total is the batch's file count and size
     * the current file's fileSize, the divisor for its percentage.
     */
    private var total = 0
    private var size = 0L

    /** The receiving side of the transfer: one row per announced file, success after the last. */
    private val transferReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val number = intent.getIntExtra("singleFileNumber", 0)
            if (intent.action == "recFileStarted") {
                viewBinding.findViewById<View>(R.id.receiverTopRel).visibility = View.GONE
                viewBinding.findViewById<View>(R.id.receiverListShow).visibility = View.VISIBLE
                val item = FileItem()
                // Missing extras give null, which these String fields then hold instead of their
                // empty defaults.
                item.fileName = intent.getStringExtra("imageName")
                item.fileSize = intent.getStringExtra("fileReadSize")
                item.isApp = intent.getStringExtra("checkFileApp")
                item.progress = "0"
                total = intent.getIntExtra("totalNumberFiles", 0)
                size = intent.getLongExtra("fileSize", 0L)
                received.add(item)
                receiveAdapter.notifyItemInserted(received.size - 1)
                return
            }
            // Progress, done and already-present broadcasts all apply to the newest row, and are
            // dropped if no row exists yet.
            val item = received.lastOrNull() ?: return
            intent.getStringExtra("filePath")?.let { item.filePath = it }
            val bytes = intent.getLongExtra("singleFileProgress", 0L)
            // While a file is in progress the percentage is capped at 99, so 100 shows only after
            // recFileDone or recAlreadyFile; 750 of 1000 gives 75, and a size of 0 shows 100 at
            // once.
            item.progress = if (intent.action == "recFileProgress" && size > 0) (bytes * 100 / size).coerceAtMost(99).toString() else "100"
            receiveAdapter.notifyItemChanged(received.size - 1)
            // Success waits for a finishing broadcast on the last index: with total 3, number 2
            // gives 2 + 1 >= 3.
            if (intent.action != "recFileProgress" && number + 1 >= total && !isFinishing) successDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = layoutInflater.inflate(R.layout.solrechot_activity, null)
        setContentView(viewBinding)
        // FileReceiver writes here on R and later, and checks for existing files here below R.
        val base = if (Build.VERSION.SDK_INT >= 30) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) else Environment.getExternalStorageDirectory()
        // mkdirs returns false when the folder already exists; the result is not checked, so the
        // path is used either way.
        shareFolderPath = File(base, "EASYSOLSHARE").apply { mkdirs() }.absolutePath
        solDataReceiverClass = FileReceiver()
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        dialogHeightPx = resources.displayMetrics.widthPixels * 2 / 3
        receiveAdapter = SenderFileAdapter(received, this)
        // Tapping a row goes through SolReceiverScan.openReceived, so both receive ways open files
        // alike.
        receiveAdapter.listener = SenderFileAdapter.OnFileSelectedListener { file, _ -> SolReceiverScan.openReceived(this, file) }
        viewBinding.findViewById<RecyclerView>(R.id.receiveHotRecycler).apply { layoutManager = LinearLayoutManager(this@SolReceiverHotspot); adapter = receiveAdapter }

        // Both timers are made here, but only scanTimer is started in onCreate; onDestroy cancels
        // both.
        scanTimer = HotspotPollTimer(this)
        locationCheckTimer = LocationCheckTimer(this)
        backDialog = dialog(R.string.hot_rec_exit, R.string.hot_yes, BackYesClickListener(this), R.string.hot_no, BackNoClickListener(this))
        // A null second listener hides the second button, so the 0 text is never set.
        offHotDialog = dialog(R.string.hot_off_text, R.string.hot_got_it, GotItClickListener(this), 0, null)
        successDialog = dialog(R.string.hot_received, R.string.hot_done, SuccessDoneClickListener(this), R.string.hot_back, RecBackClickListener(this))
        viewBinding.findViewById<View>(R.id.recHotBack).setOnClickListener(ScanBackClickListener(this))
        viewBinding.findViewById<View>(R.id.retryHotButton).setOnClickListener(RetryClickListener(this))
        viewBinding.findViewById<View>(R.id.otherWifiWay).setOnClickListener(OtherWifiClickListener(this))

        // The same receiver object must be passed to unregisterReceiver in onDestroy; local
        // broadcasts stay within this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(transferReceiver, IntentFilter().apply {
            listOf("recFileStarted", "recFileProgress", "recFileDone", "recAlreadyFile").forEach { addAction(it) }
        })
        scanTimer?.start()
        startHotspot()
    }

    /**
     * Every dialog built here is not cancelable, so it closes only through its buttons' listeners.
     */
    private fun dialog(text: Int, yes: Int, onYes: View.OnClickListener, no: Int, onNo: View.OnClickListener?): AlertDialog {
        val view = layoutInflater.inflate(R.layout.solhot_dialog, null)
        view.findViewById<TextView>(R.id.dialogText).setText(text)
        view.findViewById<TextView>(R.id.dialogYes).apply { setText(yes); setOnClickListener(onYes) }
        view.findViewById<TextView>(R.id.dialogNo).apply { if (onNo == null) visibility = View.GONE else { setText(no); setOnClickListener(onNo) } }
        return AlertDialog.Builder(this).setView(view).setCancelable(false).create()
    }

    /** API 26+: a fresh local-only hotspot (HotspotPollTimer waits for it). Below, tethering is set by hand. */
    fun startHotspot() {
        // Local-only hotspots need API 26; below that nothing is requested and getWifiApConfig
        // reads the tethering the user set.
        if (Build.VERSION.SDK_INT < 26) return
        // Any held reservation is closed first, since asking again while one is active throws
        // IllegalStateException, which the catch below would only log.
        hotspotReservation?.close()
        hotspotReservation = null
        try {
            wifiManager?.startLocalOnlyHotspot(object : WifiManager.LocalOnlyHotspotCallback() {
                override fun onStarted(reservation: WifiManager.LocalOnlyHotspotReservation) {
                    // If the screen is already finishing when the hotspot comes up, the
                    // reservation is closed at once instead of kept.
                    if (isFinishing) reservation.close() else hotspotReservation = reservation
                }

                override fun onFailed(reason: Int) {
                    Log.i("checkHotSpot", "startLocalOnlyHotspot failed $reason")
                }
            }, Handler(Looper.getMainLooper()))
        } catch (e: Exception) {
            // A request that throws, for example with a SecurityException when location permission
            // is missing, is only logged and leaves no reservation.
            Log.i("checkHotSpot", "startLocalOnlyHotspot: $e")
        }
    }

    /** This device's Wi-Fi access point (tethering or the local-only hotspot) is on. */
    val isHotspotEnabled: Boolean
        get() = try {
            WifiManager::class.java.getMethod("isWifiApEnabled").invoke(wifiManager) as Boolean
        } catch (e: Exception) {
            false
        }

    val isWifiOn: Boolean
        get() = wifiManager?.isWifiEnabled == true

    val isLocationEnabled: Boolean
        get() {
            val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
            // Location counts as on when either the GPS or the network provider is enabled; no
            // LocationManager means off.
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

    fun showHotspotOffDialog() {
        if (!isFinishing) offHotDialog.show()
    }

    override fun onBackPressed() {
        if (!isFinishing) backDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Returning from any screen clears the flag, so LocationCheckTimer stops holding off.
        resumePending = false
    }

    override fun onDestroy() {
        // Timers are cancelled first so no tick runs against a closing screen, then the hotspot is
        // released and the server stopped.
        scanTimer?.cancel()
        locationCheckTimer?.cancel()
        hotspotReservation?.close()
        hotspotReservation = null
        // The isInitialized check covers an onCreate that ended before the receiver was created.
        if (::solDataReceiverClass.isInitialized) solDataReceiverClass.stopServer()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(transferReceiver)
        super.onDestroy()
    }
}
