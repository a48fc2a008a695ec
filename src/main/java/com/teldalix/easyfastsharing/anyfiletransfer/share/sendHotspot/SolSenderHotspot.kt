/*
 * Reads the receiver's QR code from the camera preview, joins the Wi-Fi hotspot it names and
 * streams the selected items to that receiver through SolDataSendClass. The camera path runs
 * surfaceCreated or onResume, then startCamera, previewCallback, onBarcodeRead and joinHotspot,
 * whose network callback leads to onHotspotNetworkConnected, which binds the process to the
 * network and posts a delayed runnable a second later; connectToServer, given the receiver's
 * address, starts the send. Progress comes back as local broadcasts that transferReceiver applies
 * to sendList rows and records in SenderViewModel. serverIp is the shared switch: null means no
 * transfer yet, so a sticky list replaces sendList, while non-null makes a new list an appended
 * "send more" batch.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Camera
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filesend.sender.SolDataSendClass
import app.hotspot.guide.*
import app.sender.data.SenderEntity
import app.sender.data.SenderRepository
import app.sender.data.SenderViewModel
import app.transfer.item.FileItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sender.adapter.SenderAdapter

/**
 * Send through the receiver's hotspot: reads the receiver's QR code (SSID|Acme|PASS|AcmeMac|MAC)
 * from the camera preview, joins that hotspot and streams the selection to its DHCP server
 * (the receiver) with SolDataSendClass.
 */
class SolSenderHotspot : AppCompatActivity(), SurfaceHolder.Callback {
    /**
     * Static flags, so helper classes outside the activity reach them without an instance.
     */
    companion object {
        /** True while the user is away in a settings screen; RetryTimer then holds off. */
        @JvmField var isPaused = false
        /**
         * Static and shared across instances; onResume clears it.
         */
        @JvmField var isSendMoreOpened = false

        /** Below Q: the joined Wi-Fi is the hotspot read from the code. */
        @JvmStatic fun isConnectedToHotspot(hotspot: SolSenderHotspot): Boolean =
            hotspot.wifiManager?.connectionInfo?.ssid?.trim('"') == hotspot.hotspotSsid

        /** The hotspot is joined: route this app's sockets through it, then connect to the receiver. */
        @JvmStatic fun onHotspotNetworkConnected(hotspot: SolSenderHotspot, network: Network) {
            // Stored so gateway() can read this network's link properties when DhcpInfo gives no
            // address.
            hotspot.network = network
            try {
                // Binding makes sockets opened by this process use the hotspot instead of the
                // default network. On Q+ the request drops the internet capability, so without
                // binding the traffic could leave over another network.
                hotspot.connectivityManager?.bindProcessToNetwork(network)
            } catch (e: Exception) {
                // A failed bind is only logged; the delayed runnable below is still posted.
                Log.i("checkHotSpot", "bindProcessToNetwork: $e")
            }
            // The DHCP lease may still be on its way: give it a moment.
            hotspot.handler.postDelayed(DelayedConnectRunnable(hotspot), 1000)
        }
    }

    /**
     * Root view inflated in onCreate; every findViewById in this class goes through it.
     */
    lateinit var viewBinding: View
    @JvmField var wifiManager: WifiManager? = null
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Counts joinHotspot calls, one per attempt, and is never reset here.
     */
    @JvmField var connectAttempts = 0
    /**
     * Set by the first accepted code; while true, previewCallback and onBarcodeRead ignore all
     * further frames.
     */
    @JvmField var isBarcodeHandled = false
    /**
     * True from an accepted code until connectToServer runs.
     */
    @JvmField var isConnecting = false
    @JvmField var isNetworkUnavailable = false
    /**
     * While false, onDestroy cancels the running send.
     */
    @JvmField var isAllSent = false
    @JvmField var isSendingMore = false
    @JvmField var hotspotTimer: CountDownTimer? = null
    @JvmField var connectTimer: CountDownTimer? = null
    @JvmField var retryTimer: CountDownTimer? = null
    /**
     * Shared with SenderAdapter and handed to the sender; the singleFileNumber in each broadcast
     * is an index into this list, so its order must stay as sent.
     */
    @JvmField var sendList = ArrayList<FileItem>()
    lateinit var wifiDialog: AlertDialog
    lateinit var onWifiLayout: View
    lateinit var locOnLayout: View
    lateinit var turnWifiOnLayout: View
    lateinit var turnWifiOnText: TextView
    lateinit var locOnAllowView: TextView
    lateinit var backDialog: AlertDialog
    lateinit var neverAskDialog: AlertDialog
    lateinit var transferSuccessDialog: AlertDialog
    /**
     * Of the three request codes, only cameraRequestCode is checked in onRequestPermissionsResult.
     */
    @JvmField val wifiRequestCode = 41
    @JvmField val locationRequestCode = 42
    @JvmField val cameraRequestCode = 43
    /** The camera showing the preview in sendSurfaceView while the code is read. */
    @JvmField var camera: Camera? = null

    /**
     * Set by joinHotspot and compared in isConnectedToHotspot.
     */
    private var hotspotSsid = ""
    private var network: Network? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Main-looper handler for the delayed connect; onDestroy removes all its callbacks, so a
     * pending one does not run after destruction.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until connectToServer; non-null marks a started transfer. connectToServer then ignores
     * repeat calls and onSendList appends. onBarcodeRead resets it for a new code.
     */
    private var serverIp: String? = null
    /**
     * Kept so a later joinHotspot or onDestroy can unregister it.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * The camera preview needs a live surface; startCamera returns early while this is false.
     */
    private var surfaceReady = false
    /**
     * Set by allFilesDone; onBackPressed then leaves without the confirm dialog.
     */
    private var transferDone = false
    private val sender = SolDataSendClass()
    private lateinit var sendAdapter: SenderAdapter
    private lateinit var viewModel: SenderViewModel

    /** Progress of the send chain: updates the list rows, records sent items, shows success. */
    private val transferReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing index defaults to 0; getOrNull gives null for an index outside sendList,
            // so such a broadcast changes no row.
            val number = intent.getIntExtra("singleFileNumber", 0)
            val item = sendList.getOrNull(number)
            when (intent.action) {
                "fileStarted" -> item?.apply { progress = 1; extension = "0" }
                "fileProgress" -> if (item != null) {
                    // A totalDataTransfer of 0, or a missing one, is read as the end of the
                    // current file.
                    val done = intent.getLongExtra("totalDataTransfer", 0L) == 0L
                    // Example: with totalBytes 2000 and singleFileProgress 500, percent is 25. A
                    // progress of 0 rises to 1, and 2000 of 2000 before the end is held at 99, so
                    // 100 only appears when done. When totalBytes is 0 or less, 100 is used and no
                    // division happens.
                    val percent = if (done || item.totalBytes <= 0) 100
                        else (intent.getLongExtra("singleFileProgress", 0L) * 100 / item.totalBytes).toInt().coerceIn(1, 99)
                    item.progress = percent
                    // The percent is also stored as text in extension, like the "0" set on
                    // fileStarted.
                    item.extension = percent.toString()
                    // Runs once per file, on the final progress broadcast.
                    if (done) recordSent(item)
                }
                "alreadyFile" -> {
                    // A progress of -1 and the "Skipped" text mark the row.
                    item?.apply { progress = -1; extension = "Skipped" }
                    // No connection could be made: the chain stopped, back from the list to the retry state.
                    if (!sender.isConnected) {
                        // The list sheet is hidden and the top panel shown again.
                        viewBinding.findViewById<View>(R.id.senderListShow).visibility = View.GONE
                        viewBinding.findViewById<View>(R.id.sendHotTopRel).visibility = View.VISIBLE
                        // Calling onFinish directly runs the timeout handling at once instead of
                        // waiting out the countdown.
                        connectTimer?.onFinish()
                    }
                }
                "allFilesDone" -> {
                    transferDone = true
                    if (!isFinishing) transferSuccessDialog.show()
                }
            }
            // Only a row that exists is refreshed.
            if (item != null) sendAdapter.notifyItemChanged(number)
        }
    }

    /** Each preview frame is searched for the receiver's QR code until one is read. */
    @JvmField val previewCallback = Camera.PreviewCallback { data, cam ->
        if (isBarcodeHandled || data == null) return@PreviewCallback
        try {
            // The preview size gives the frame dimensions. PlanarYUVLuminanceSource reads the
            // first width×height bytes as luminance, which matches the default NV21 preview
            // format.
            val size = cam.parameters.previewSize
            val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
            // decode throws when the frame holds no QR code; the catch below swallows that, so
            // scanning goes on with the next frame.
            onBarcodeRead(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        } catch (e: Exception) {
            // No code in this frame.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and then set as the content view.
        viewBinding = layoutInflater.inflate(R.layout.solsendhot_activity, null)
        setContentView(viewBinding)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(SenderViewModel::class.java)
        // The repository is assigned by hand after the ViewModel is created; recordSent's insert
        // depends on it.
        viewModel.repository = SenderRepository(application)
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        sendAdapter = SenderAdapter(sendList, this)
        // registered once the adapter exists: the sender's sticky list arrives during register
        EventBus.getDefault().register(this)
        // The recycler shows sendList through the same adapter the broadcasts notify.
        viewBinding.findViewById<RecyclerView>(R.id.hotSendRecycler).apply { layoutManager = LinearLayoutManager(this@SolSenderHotspot); adapter = sendAdapter }
        bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.findViewById(R.id.senderListShow))
        bottomSheetBehavior?.addBottomSheetCallback(SheetStateCallback())
        viewBinding.findViewById<View>(R.id.hotListHeader).setOnClickListener(NextPageState(this))

        // All three timers are created here, but only hotspotTimer is started, at the end of
        // onCreate.
        hotspotTimer = ProgressTimer(this)
        connectTimer = HotspotTimeoutTimer(this)
        retryTimer = RetryTimer(this)
        // Both dialogs are built once and reused. They are not cancelable, so only their buttons
        // close them.
        backDialog = dialog(R.string.hot_send_exit, R.string.hot_yes, BackYesClickListener(this), R.string.hot_no, BackNoClickListener(this))
        // Only the success dialog passes a cross handler, so only it shows the cross.
        transferSuccessDialog = dialog(R.string.hot_sent, R.string.hot_done, SendDoneClickListener(this), R.string.hot_send_more, SendMoreClickListener(this), SuccessDoneClickListener(this))
        val never = layoutInflater.inflate(R.layout.never_perm_dialog, null)
        never.findViewById<TextView>(R.id.neverPermText).setText(R.string.hot_camera_never)
        never.findViewById<View>(R.id.neverAllow).setOnClickListener(NeverAllowClickListener(this))
        never.findViewById<View>(R.id.neverCross).setOnClickListener(NeverCrossClickListener(this))
        // Shown when camera permission was denied with "don't ask again".
        neverAskDialog = AlertDialog.Builder(this).setView(never).setCancelable(false).create()

        viewBinding.findViewById<View>(R.id.hotBack).setOnClickListener(HotBackClickListener(this))
        viewBinding.findViewById<View>(R.id.hotListBack).setOnClickListener(SendBackClickListener(this))
        viewBinding.findViewById<View>(R.id.hotConnectCancel).setOnClickListener(ReconnectClickListener(this))
        viewBinding.findViewById<View>(R.id.retrySendButton).setOnClickListener(RetrySendClickListener(this))
        viewBinding.findViewById<View>(R.id.otherWifiWay).setOnClickListener(WifiGuideClickListener(this))
        // The camera opens once this surface exists and camera permission is granted.
        viewBinding.findViewById<SurfaceView>(R.id.sendSurfaceView).holder.addCallback(this)

        // The four actions the send chain broadcasts locally; onDestroy unregisters this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(transferReceiver,
            IntentFilter().apply { listOf("fileStarted", "fileProgress", "alreadyFile", "allFilesDone").forEach { addAction(it) } })
        // The answer arrives in onRequestPermissionsResult, which starts the camera when
        // permission is granted.
        if (!hasCameraPermission()) ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), cameraRequestCode)
        hotspotTimer?.start()
    }

    /**
     * Builds a non-cancelable dialog from solhot_dialog; the cross button is shown only when
     * onCross is given.
     */
    private fun dialog(text: Int, yes: Int, onYes: View.OnClickListener, no: Int, onNo: View.OnClickListener, onCross: View.OnClickListener? = null): AlertDialog {
        val view = layoutInflater.inflate(R.layout.solhot_dialog, null)
        view.findViewById<TextView>(R.id.dialogText).setText(text)
        view.findViewById<TextView>(R.id.dialogYes).apply { setText(yes); setOnClickListener(onYes) }
        view.findViewById<TextView>(R.id.dialogNo).apply { setText(no); setOnClickListener(onNo) }
        if (onCross != null) view.findViewById<View>(R.id.dialogCross).apply { visibility = View.VISIBLE; setOnClickListener(onCross) }
        return AlertDialog.Builder(this).setView(view).setCancelable(false).create()
    }

    /** The selection, posted sticky by the screen that opened this one, or more of it (send more). */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSendList(list: ArrayList<FileItem>) {
        // A post of this activity's own list object is skipped: clear() would empty that same list
        // before addAll, leaving it empty.
        if (list === sendList) return
        val ip = serverIp
        // No transfer yet, so the posted list replaces the selection.
        if (ip == null) {
            sendList.clear()
            sendList.addAll(list)
        } else {
            // Send more: new items join the list and the chain resumes at the first of them.
            val paths = sendList.map { it.path }.toSet()
            sendList.addAll(list.filter { it.path !in paths })
            isSendingMore = false
            transferDone = false
            if (transferSuccessDialog.isShowing) transferSuccessDialog.dismiss()
            // The whole sendList is passed again along with the same receiver address.
            sender.startSending(ip, sendList, this)
        }
        sendAdapter.notifyDataSetChanged()
    }

    private fun recordSent(item: FileItem) {
        // The MIME type comes from the path's extension, lowercased; an unknown extension gives
        // "", which falls to "others". Example: clip.MP4 gives mp4, then video/mp4, so the item is
        // recorded as "videos".
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(item.path).lowercase()) ?: ""
        val type = when {
            // A selected item counts as "apps" before any MIME check.
            item.selected -> "apps"
            mime.startsWith("image/") -> "images"
            mime.startsWith("video/") -> "videos"
            mime.startsWith("audio/") -> "audios"
            else -> "others"
        }
        // The "others" type also decides one of the entity's boolean fields.
        viewModel.insert(SenderEntity(item.name, item.path, type, item.mimeType, false, type == "others", item.selected, item.totalBytes, "default"))
    }

    /** A read code: SSID|Acme|PASS|AcmeMac|MAC. Join that hotspot. */
    fun onBarcodeRead(text: String) {
        // Text without the "|Acme|" separator is ignored, and the preview keeps decoding.
        if (isBarcodeHandled || !text.contains("|Acme|")) return
        // Set before anything else, so the frames that follow stop here.
        isBarcodeHandled = true
        // Cleared so connectToServer accepts the receiver named by this code.
        serverIp = null
        // Example: "Hot1|Acme|pw12|AcmeMac|x" gives ssid Hot1 and pass pw12. Without "|AcmeMac|",
        // the whole rest of the text becomes the pass. The part after "|AcmeMac|" is not used.
        val ssid = text.substringBefore("|Acme|").trim('"')
        val pass = text.substringAfter("|Acme|").substringBefore("|AcmeMac|").trim('"')
        runOnUiThread(ShowConnectingRunnable(this))
        runOnUiThread(UpdateUiRunnable(this))
        // The scan timer stops and the connect timeout starts.
        hotspotTimer?.cancel()
        connectTimer?.start()
        isConnecting = true
        isNetworkUnavailable = false
        joinHotspot(ssid, pass)
    }

    /** Q+: a network request for that hotspot; below: a saved network, then wait for Wi-Fi to join it. */
    fun joinHotspot(ssid: String, pass: String) {
        hotspotSsid = ssid
        // The previous callback is unregistered first, so a retry never leaves two callbacks
        // registered. Errors such as an already-unregistered callback are ignored.
        connectAttempts++
        networkCallback?.let { try { connectivityManager?.unregisterNetworkCallback(it) } catch (e: Exception) { } }
        val callback = SenderNetworkCallback(this)
        networkCallback = callback
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // An empty pass builds a specifier without a passphrase, for an open network.
                val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid).apply { if (pass.isNotEmpty()) setWpa2Passphrase(pass) }.build()
                // Removing the internet capability lets the request match a hotspot that offers no
                // internet. On Q+ the system asks the user to approve the network.
                val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(specifier).build()
                connectivityManager?.requestNetwork(request, callback)
            } else {
                val config = WifiConfiguration()
                // WifiConfiguration expects the SSID and key in double quotes.
                config.SSID = "\"" + ssid + "\""
                if (pass.isEmpty()) config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE) else config.preSharedKey = "\"" + pass + "\""
                // addNetwork returns -1 on failure, and a null WifiManager also gives -1.
                val netId = wifiManager?.addNetwork(config) ?: -1
                wifiManager?.disconnect()
                wifiManager?.enableNetwork(netId, true)
                wifiManager?.reconnect()
                // This callback hears about any Wi-Fi network, not only the hotspot.
                connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), callback)
            }
        } catch (e: Exception) {
            Log.i("checkHotSpot", "joinHotspot: $e")
            // Any failure to start the join goes to the network-unavailable UI.
            runOnUiThread(NetworkUnavailableRunnable(this))
        }
    }

    /** Little-endian IPv4 int (DhcpInfo) as dotted text. */
    fun formatIpAddress(ip: Int): String = Formatter.formatIpAddress(ip)

    fun setServerIp(ip: String) {
        serverIp = ip
    }

    /** Streams the selection to the receiver at ip (port 8888). */
    fun connectToServer(ip: String) {
        // Once per read code; a join approved after the connect timeout still sends (the list is shown by then).
        if (serverIp != null) return
        hotspotTimer?.cancel()
        // With a requested network DhcpInfo may be empty; the network's gateway is the receiver then.
        val host = if (ip == "0.0.0.0") gateway() ?: ip else ip
        connectTimer?.cancel()
        isConnecting = false
        setServerIp(host)
        // The list sheet is expanded before sending starts, so progress rows are visible.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        sender.startSending(host, sendList, this)
    }

    private fun gateway(): String? = try {
        // Takes the first default route that has a gateway on the bound network; any exception
        // gives null.
        connectivityManager?.getLinkProperties(network)?.routes?.firstOrNull { it.isDefaultRoute && it.gateway != null }?.gateway?.hostAddress
    } catch (e: Exception) {
        null
    }

    fun isWifiEnabled(): Boolean = wifiManager?.isWifiEnabled == true

    fun isLocationEnabled(): Boolean {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        // Either the GPS or the network provider is enough.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** Opens the camera onto sendSurfaceView; each frame goes to previewCallback. */
    fun startCamera() {
        // Called from surfaceCreated, the permission result and onResume; the guards make every
        // call after the first, or one made too early, return without doing anything.
        if (camera != null || !surfaceReady || !hasCameraPermission()) return
        try {
            // Camera.open() returns null when there is no back-facing camera, and then camera 0 is
            // opened.
            val cam = Camera.open() ?: Camera.open(0)
            camera = cam
            // Rotation changes only the on-screen preview, not the frame bytes given to
            // previewCallback; QR decoding does not depend on orientation.
            cam.setDisplayOrientation(90)
            cam.setPreviewDisplay(viewBinding.findViewById<SurfaceView>(R.id.sendSurfaceView).holder)
            cam.setPreviewCallback(previewCallback)
            cam.startPreview()
        } catch (e: Exception) {
            Log.i("checkHotSpot", "startCamera: $e")
            // Releases a camera that was opened but failed part-way through setup.
            stopCamera()
        }
    }

    fun stopCamera() {
        val cam = camera ?: return
        // Cleared before release, so startCamera can reopen even if release throws.
        camera = null
        try {
            // The callback is removed before stopping, so no frame reaches previewCallback after
            // release.
            cam.setPreviewCallback(null)
            cam.stopPreview()
            cam.release()
        } catch (e: Exception) {
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        // The preview has to stop before the surface goes away.
        stopCamera()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != cameraRequestCode) return
        // An empty result array, as from a cancelled request, counts as a denial.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            if (!isFinishing) neverAskDialog.show()
        } else {
            Toast.makeText(applicationContext, R.string.hot_camera_needed, Toast.LENGTH_SHORT).show()
        }
    }

    /** Once everything is sent, back (and the success dialog's Done) leaves without asking. */
    override fun onBackPressed() {
        if (!transferDone) {
            if (!isFinishing) backDialog.show()
            return
        }
        transferSuccessDialog.dismiss()
        // Runs the exit dialog's Yes action directly; a null view is passed.
        BackYesClickListener(this).onClick(null)
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        isSendMoreOpened = false
        // Covers a permission granted in system settings while away; the guards in startCamera
        // prevent a second open.
        startCamera()
    }

    override fun onDestroy() {
        hotspotTimer?.cancel()
        connectTimer?.cancel()
        retryTimer?.cancel()
        // Drops a pending delayed connect, so it never runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        stopCamera()
        if (!isAllSent) sender.cancelSending()
        networkCallback?.let { try { connectivityManager?.unregisterNetworkCallback(it) } catch (e: Exception) { } }
        try {
            // Unbinding returns this process's traffic to the default network.
            connectivityManager?.bindProcessToNetwork(null)
        } catch (e: Exception) {
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(transferReceiver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
