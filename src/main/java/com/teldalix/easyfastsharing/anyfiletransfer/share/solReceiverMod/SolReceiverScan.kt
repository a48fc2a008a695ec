/*
 * Runs the receive screen for the Wi-Fi Direct way. onCreate makes the EASYSOLSHARE folder, the
 * list and dialogs, and registers transferReceiver for local transfer broadcasts and
 * WifiDirectReceiver for the system's Wi-Fi P2P broadcasts. It then asks for group info, clears
 * local services and service requests, and starts discovery and scanTimer. P2P results reach the
 * app.receiver.scan helpers, each given this activity. stopWifiDirect tears the P2P side down and
 * can finish the screen.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.FileItem
import app.filetype.FileUriHelper
import app.receiver.scan.*
import app.sender.adapter.SenderFileAdapter
import app.share.receive.FileReceiver
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import java.io.File

/**
 * Receive over Wi-Fi Direct: stays discoverable and, once a sender connects and this device is
 * group owner, serves port 8888 with FileReceiver (ConnectionInfoHandler) into EASYSOLSHARE.
 */
class SolReceiverScan : AppCompatActivity() {
    companion object {
        /** Set while the user is in a settings screen; RetryCountdownTimer then holds off. */
        @JvmField var isResumePending = false
        @JvmField var isSuccessAllowed = false

        /** A received row's Open / Play / Preview / Install (here and on the hotspot way): hands the file to the app for its type. */
        @JvmStatic fun openReceived(context: Context, file: File) {
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            try {
                // The read grant lets the chosen app open the provider URI; no matching app, or a
                // file outside the provider's paths, throws, and the exception is only printed.
                context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(FileUriHelper.getUriForFile(context, file), type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmField var wifiP2pManager: WifiP2pManager? = null
    @JvmField var channel: WifiP2pManager.Channel? = null
    @JvmField var wifiManager: WifiManager? = null
    /**
     * Set by stopWifiDirect once its stop requests are sent.
     */
    @JvmField var discoveryStopped = false
    /**
     * Set true in onCreate right after the clear requests are sent, not when their listeners
     * report back.
     */
    @JvmField var servicesCleared = false
    @JvmField var fileReceiver: FileReceiver? = null
    @JvmField var p2pInfo: WifiP2pInfo? = null
    @JvmField var teldaLixDirectory = ""
    /**
     * Not cancelable; stopWifiDirect(true) dismisses it before finishing the screen.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    @JvmField var scanTimer: CountDownTimer? = null
    @JvmField var retryTimer: CountDownTimer? = null
    /**
     * Built on the first showWifiDialog call; the lateinit views below are set only then.
     */
    lateinit var wifiDialog: AlertDialog
    lateinit var offHotspotRel: View
    lateinit var onHotspotRel: View
    lateinit var onWifiRel: View
    lateinit var locOnRel: View
    lateinit var offHotAllow: TextView
    lateinit var turnWifiOn: TextView
    lateinit var locOnAllow: TextView
    lateinit var backDialog: AlertDialog
    lateinit var successDialog: AlertDialog
    @JvmField val locationRequestCode = 21
    @JvmField val wifiRequestCode = 22

    /**
     * Kept so onDestroy can unregister the same object it registered.
     */
    private var wifiDirectReceiver: WifiDirectReceiver? = null
    private val received = ArrayList<FileItem>()
    private lateinit var receiveAdapter: SenderFileAdapter

    /** The receiving side of §1b: one row per announced file, success once the last one is in. */
    private val transferReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val number = intent.getIntExtra("singleFileNumber", 0)
            if (intent.action == "recFileStarted") {
                val item = FileItem()
                item.fileName = intent.getStringExtra("imageName")
                item.fileSize = intent.getStringExtra("fileReadSize")
                item.isApp = intent.getStringExtra("checkFileApp")
                // Starts empty and takes the path from the first later broadcast that carries
                // filePath.
                item.filePath = ""
                item.progress = "0"
                total = intent.getIntExtra("totalNumberFiles", 0)
                size = intent.getLongExtra("fileSize", 0L)
                received.add(item)
                receiveAdapter.notifyItemInserted(received.size - 1)
                return
            }
            // Later broadcasts all update the newest row; with no row yet they are ignored.
            val item = received.lastOrNull() ?: return
            intent.getStringExtra("filePath")?.let { item.filePath = it }
            val bytes = intent.getLongExtra("singleFileProgress", 0L)
            // The percentage stays below 100 until a done or already-present broadcast: 300 of
            // 1200 gives 25, 1199 of 1200 gives 99, and size 0 gives 100.
            item.progress = if (intent.action == "recFileProgress" && size > 0) (bytes * 100 / size).coerceAtMost(99).toString() else "100"
            receiveAdapter.notifyItemChanged(received.size - 1)
            // With total 1, the first finishing broadcast, number 0, opens the success dialog
            // because 0 + 1 >= 1.
            if (intent.action != "recFileProgress" && number + 1 >= total && !isFinishing) successDialog.show()
        }
    }
    /**
     * Declared after transferReceiver, which works because onReceive only runs after the activity
     * is fully constructed.
     */
    private var total = 0
    private var size = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solrecscan_activity)
        // FileReceiver writes here on R and later, and checks for existing files here below R.
        val base = if (Build.VERSION.SDK_INT >= 30) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) else Environment.getExternalStorageDirectory()
        // The result of mkdirs is not checked; an existing folder makes it return false and the
        // path is still used.
        teldaLixDirectory = File(base, "EASYSOLSHARE").apply { mkdirs() }.absolutePath
        fileReceiver = FileReceiver()
        receiveAdapter = SenderFileAdapter(received, this)
        receiveAdapter.listener = SenderFileAdapter.OnFileSelectedListener { file, _ -> openReceived(this, file) }
        findViewById<RecyclerView>(R.id.receiveListRecycler).apply { layoutManager = LinearLayoutManager(this@SolReceiverScan); adapter = receiveAdapter }
        // Setting a click listener makes this container clickable, so taps on it are taken here
        // and not by views beneath.
        findViewById<View>(R.id.receiverListShow).setOnClickListener(NoOpClickListeners.INSTANCE)

        scanTimer = ScanCountdownTimer(this)
        retryTimer = RetryCountdownTimer(this)
        progressDialog = ProgressDialog(this).apply { setMessage(getString(R.string.scan_wait)); setCancelable(false) }
        backDialog = twoButtonDialog(R.string.rec_exit, R.string.scan_yes, BackYesClickListener(this), R.string.scan_no, BackNoClickListener(this))
        successDialog = twoButtonDialog(R.string.rec_success, R.string.scan_done, SuccessDoneListener(this), R.string.scan_back, RecBackPressListener(this))
        findViewById<View>(R.id.retryRecButton).setOnClickListener(RetryClickListener(this))
        findViewById<View>(R.id.otherHotWay).setOnClickListener(OtherHotWayClickListener(this))
        findViewById<View>(R.id.recBack).setOnClickListener(ScanBackClickListener(this))

        LocalBroadcastManager.getInstance(this).registerReceiver(transferReceiver, IntentFilter().apply {
            listOf("recFileStarted", "recFileProgress", "recFileDone", "recAlreadyFile").forEach { addAction(it) }
        })

        // wifiManager comes from the application context; the P2P manager and channel below stay
        // null on a device without Wi-Fi P2P, and every later P2P call goes through ?. or let.
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        wifiP2pManager = getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager?
        channel = wifiP2pManager?.initialize(this, mainLooper, null)
        wifiDirectReceiver = WifiDirectReceiver(wifiP2pManager, channel, this)
        // These are system broadcasts, so the receiver is registered on the activity rather than
        // with LocalBroadcastManager, and onDestroy unregisters it.
        registerReceiver(wifiDirectReceiver, IntentFilter().apply {
            addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION)
        })
        // Group info and the clearing of local services and service requests are only requested
        // here; their listeners report back later, after discovery has been asked for.
        wifiP2pManager?.let {
            it.requestGroupInfo(channel, GroupInfoListener(this))
            it.clearLocalServices(channel, ClearServicesListener2())
            it.clearServiceRequests(channel, ClearRequestsListener())
        }
        servicesCleared = true
        startDiscovery()
        scanTimer?.start()
    }

    /**
     * Always builds two buttons; the dialog is not cancelable, so only the listeners close it.
     */
    private fun twoButtonDialog(text: Int, yes: Int, onYes: View.OnClickListener, no: Int, onNo: View.OnClickListener): AlertDialog {
        val view = layoutInflater.inflate(R.layout.solscan_dialog, null)
        view.findViewById<TextView>(R.id.dialogText).setText(text)
        view.findViewById<TextView>(R.id.dialogYes).apply { setText(yes); setOnClickListener(onYes) }
        view.findViewById<TextView>(R.id.dialogNo).apply { setText(no); setOnClickListener(onNo) }
        return AlertDialog.Builder(this).setView(view).setCancelable(false).create()
    }

    /** Guide toward the hotspot way: hotspot off (on below 26), Wi-Fi and location on. */
    fun showWifiDialog() {
        // Views and listeners are set up once, so repeat calls only show the same dialog again.
        if (!::wifiDialog.isInitialized) {
            val view = layoutInflater.inflate(R.layout.solrecscan_wifiguide, null)
            offHotspotRel = view.findViewById(R.id.offHotspotRel)
            onHotspotRel = view.findViewById(R.id.onHotspotRel)
            onWifiRel = view.findViewById(R.id.onWifiRel)
            locOnRel = view.findViewById(R.id.locOnRel)
            offHotAllow = view.findViewById<TextView>(R.id.offHotAllow).apply {
                // Flags the settings visit so RetryCountdownTimer holds off until onResume clears
                // it.
                setOnClickListener { isResumePending = true; startActivity(Intent("android.settings.WIRELESS_SETTINGS")) }
            }
            turnWifiOn = view.findViewById<TextView>(R.id.turnWifiOn).apply { setOnClickListener(WifiOnClickListener(this@SolReceiverScan)) }
            locOnAllow = view.findViewById<TextView>(R.id.locOnAllow).apply { setOnClickListener(LocOnClickListener(this@SolReceiverScan)) }
            view.findViewById<View>(R.id.wifiCross).setOnClickListener(WifiCrossClickListener(this))
            wifiDialog = AlertDialog.Builder(this).setView(view).setCancelable(false).create()
        }
        if (!isFinishing) wifiDialog.show()
    }

    fun isWifiEnabled(): Boolean = wifiManager?.isWifiEnabled == true

    /** This device's own tethering (Wi-Fi AP) is on. */
    fun isHotspotEnabled(): Boolean = try {
        // Read by reflection; any failure, including an absent method, counts as off.
        WifiManager::class.java.getMethod("isWifiApEnabled").invoke(wifiManager) as Boolean
    } catch (e: Exception) {
        false
    }

    fun isLocationEnabled(): Boolean {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        // Either GPS or network location counts as on.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Discovery keeps this device visible to the sender's peer list. */
    fun startDiscovery() {
        // With a null listener the outcome of the request is not reported.
        wifiP2pManager?.discoverPeers(channel, null)
    }

    /** Stops discovery, the group, the services and the server; with exit, finishes. */
    fun stopWifiDirect(exit: Boolean) {
        // The server stops first; with a null manager only the server stops, yet discoveryStopped
        // is still set.
        fileReceiver?.stopServer()
        wifiP2pManager?.let {
            it.stopPeerDiscovery(channel, null)
            it.removeGroup(channel, RemoveGroupListener())
            it.clearLocalServices(channel, ClearServicesListener())
            it.clearServiceRequests(channel, ClearServiceRequestsListener())
        }
        discoveryStopped = true
        if (exit) {
            // The wait dialog is dismissed before finish so it is not left attached to a finishing
            // window.
            progressDialog?.dismiss()
            finish()
        }
    }

    override fun onBackPressed() {
        if (!isFinishing) backDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Returning from settings clears the flag so RetryCountdownTimer resumes.
        isResumePending = false
    }

    override fun onDestroy() {
        // The timers go first so no tick runs against the destroyed screen; the P2P group itself
        // is removed only by stopWifiDirect.
        scanTimer?.cancel()
        retryTimer?.cancel()
        fileReceiver?.stopServer()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(transferReceiver)
        wifiDirectReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }
}
