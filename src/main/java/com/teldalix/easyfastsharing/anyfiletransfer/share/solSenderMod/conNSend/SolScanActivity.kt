/*
 * Sends the selected items over Wi-Fi Direct: it finds peers, connects to the chosen peer as a
 * client and streams the items to the group owner's address through SolDataSendClass. onCreate
 * registers WifiDirectReceiver for the P2P system broadcasts, clears stale groups and services,
 * starts discovery once location permission is granted, and starts scanTimer. connectToGroupOwner,
 * given the owner's address, switches the screen to the list sheet and starts the send;
 * transferReceiver applies the progress broadcasts to eventListener rows. The companion flags are
 * static state, read by this class and its listener helpers; sendStarted decides whether a sticky
 * list replaces or extends the selection. onPause and onResume use the settings flags to set
 * resumed.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend

import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.net.wifi.WpsInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filesend.sender.*
import app.sender.data.SenderEntity
import app.sender.data.SenderRepository
import app.sender.data.SenderViewModel
import app.transfer.item.FileItem
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sender.adapter.SenderAdapter

/**
 * Send over Wi-Fi Direct: finds peers, connects to the tapped one as P2P client and streams the
 * selected items to the group owner (the receiver) with SolDataSendClass.
 */
class SolScanActivity : AppCompatActivity() {
    /**
     * Static, so the flags outlive an instance; onCreate and onResume reset the ones this class
     * depends on.
     */
    companion object {
        @JvmField var completionPending = false
        @JvmField var scanFlag = false
        /** True while the user is away in a settings screen; HotspotCheckTimer then holds off. */
        @JvmField var resumed = false
        /**
         * Guards connectToGroupOwner against a second start and switches onSendList to append
         * mode; onCreate resets it because it is static.
         */
        @JvmField var sendStarted = false
        @JvmField var wifiSettingsOpened = false
        @JvmField var isLocationSettingsOpen = false
        @JvmField var isAppSettingsOpen = false
        @JvmField var isSendMoreOpen = false
        @JvmField var isSettingsOpened = false
        @JvmField var returningFromSettings = false
    }

    @JvmField var wifiP2pManager: WifiP2pManager? = null
    @JvmField var channel: WifiP2pManager.Channel? = null
    @JvmField var wifiManager: WifiManager? = null
    @JvmField val peerListListener = PeerListUpdater(this)
    /**
     * Cleared by resetPeerViews.
     */
    @JvmField val peers = ArrayList<WifiP2pDevice>()
    @JvmField var connectionCount = 0
    /**
     * Set by exitScan once discovery is stopped.
     */
    @JvmField var isDiscoveryStopped = false
    @JvmField var wifiP2pInfo: WifiP2pInfo? = null
    @JvmField var wifiP2pGroup: WifiP2pGroup? = null
    @JvmField var scanTimer: CountDownTimer? = null
    @JvmField var connectTimer: CountDownTimer? = null
    @JvmField var hotspotCheckTimer: CountDownTimer? = null
    @JvmField var progressDialog: ProgressDialog? = null
    lateinit var exitDialog: AlertDialog
    lateinit var scanTimeoutDialog: AlertDialog
    lateinit var permissionDialog: AlertDialog
    lateinit var alertDialog: AlertDialog
    lateinit var wifiDialog: AlertDialog
    lateinit var wifiWarningView: View
    lateinit var hotspotWarningView: View
    lateinit var wifiStatusView: TextView
    lateinit var hotspotStatusView: TextView
    /**
     * The list shown and sent; the singleFileNumber in each broadcast is an index into it.
     */
    @JvmField var eventListener = ArrayList<FileItem>()
    @JvmField var hotspotStarted = false
    @JvmField var isSendMoreClicked = false
    @JvmField var showExitDialogOnBack = true
    /**
     * When true, exitScan reopens SolSenderActivity before finishing.
     */
    @JvmField var isSenderOpen = true
    @JvmField val iconOptions = RequestOptions()
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Of these request codes, only locationRequestCode is checked in onRequestPermissionsResult.
     */
    @JvmField val cameraRequestCode = 11
    @JvmField val locationSettingsRequestCode = 12
    @JvmField val wifiSettingsRequestCode = 13
    private val locationRequestCode = 14

    private val sender = SolDataSendClass()
    /**
     * The group owner's address, kept so a "send more" batch goes to the same receiver.
     */
    private var host: String? = null
    /**
     * Kept so onDestroy can unregister it.
     */
    private var wifiDirectReceiver: WifiDirectReceiver? = null
    private lateinit var sendAdapter: SenderAdapter
    private lateinit var viewModel: SenderViewModel

    /** Progress of the send chain (§1b): updates the list rows, records sent items, shows success. */
    private val transferReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val number = intent.getIntExtra("singleFileNumber", 0)
            // An index outside eventListener gives null, and no row changes.
            val item = eventListener.getOrNull(number)
            when (intent.action) {
                "fileStarted" -> item?.apply { progress = 1; extension = "0" }
                "fileProgress" -> if (item != null) {
                    // The final broadcast carries a totalDataTransfer of 0. Example: 750 of 1000
                    // bytes shows 75; a non-final 1000 of 1000 is held at 99.
                    val done = intent.getLongExtra("totalDataTransfer", 0L) == 0L
                    val percent = if (done || item.totalBytes <= 0) 100
                        else (intent.getLongExtra("singleFileProgress", 0L) * 100 / item.totalBytes).toInt().coerceIn(1, 99)
                    item.progress = percent
                    item.extension = percent.toString()
                    if (done) recordSent(item)
                }
                "alreadyFile" -> {
                    item?.apply { progress = -1; extension = "Skipped" }
                    // No connection could be made: the chain stopped, offer the retry state.
                    if (!sender.isConnected) connectTimer?.onFinish()
                }
                "allFilesDone" -> if (!isFinishing) alertDialog.show()
            }
            if (item != null) sendAdapter.notifyItemChanged(number)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solscan_activity)
        // Static flags left over from an earlier instance are reset here.
        sendStarted = false
        resumed = false
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(SenderViewModel::class.java)
        viewModel.repository = SenderRepository(application)
        // The adapter must exist before EventBus registration, because the sticky list is
        // delivered during register.
        sendAdapter = SenderAdapter(eventListener, this)
        // registered once the adapter exists: the sender's sticky list arrives during register
        EventBus.getDefault().register(this)
        findViewById<RecyclerView>(R.id.sendListRecycler).apply { layoutManager = LinearLayoutManager(this@SolScanActivity); adapter = sendAdapter }
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.sendListSheet))
        findViewById<View>(R.id.sendListHeader).setOnClickListener(CollapseSheetListener(this))

        scanTimer = ScanCountdownTimer(this)
        connectTimer = SendClockTimer(this)
        hotspotCheckTimer = HotspotCheckTimer(this)
        // Non-cancelable, so only code can dismiss it; exitScan does.
        progressDialog = ProgressDialog(this).apply { setMessage(getString(R.string.scan_wait)); setCancelable(false) }
        exitDialog = twoButtonDialog(R.string.scan_exit, R.string.scan_yes, ScanContinueClickListener(this), R.string.scan_no, ScanDismissClickListener(this))
        // The lambda reads scanTimeoutDialog only on click, after this assignment has run; it then
        // reuses RetryClickListener with the clicked view.
        scanTimeoutDialog = twoButtonDialog(R.string.scan_timeout, R.string.scan_back, ScanTimerCancelClickListener(this), R.string.scan_again, View.OnClickListener { scanTimeoutDialog.dismiss(); RetryClickListener(this).onClick(it) })
        permissionDialog = twoButtonDialog(R.string.scan_permission, R.string.scan_settings, AppSettingsClickListener(this), R.string.scan_no, ScanOptionsDismissListener(this))
        alertDialog = twoButtonDialog(R.string.scan_success, R.string.scan_done, DismissDialogClickListener(this), R.string.scan_send_more, SendMoreClickListener(this))
        // guideDialog also fills the warning and status view fields, so they are set before any
        // code reads them.
        wifiDialog = guideDialog()

        findViewById<View>(R.id.userOneLin).setOnClickListener(OneUserClickListener(this))
        findViewById<View>(R.id.userTwoLin).setOnClickListener(ConnectPeerClickListener(this))
        findViewById<View>(R.id.userThreeLin).setOnClickListener(ThreeUsersClickListener(this))
        findViewById<View>(R.id.userFourLin).setOnClickListener(ScanStartClickListener(this))
        findViewById<View>(R.id.retrySendButton).setOnClickListener(RetryClickListener(this))
        findViewById<View>(R.id.againRetryLin).setOnClickListener(RetryScanClickListener(this))
        findViewById<View>(R.id.otherHotWay).setOnClickListener(StartHotspotClickListener(this))
        findViewById<View>(R.id.scanBack).setOnClickListener(BackClickListener(this))

        LocalBroadcastManager.getInstance(this).registerReceiver(transferReceiver,
            IntentFilter().apply { listOf("fileStarted", "fileProgress", "alreadyFile", "allFilesDone").forEach { addAction(it) } })

        // The channel is initialized on the main looper, so P2P listener callbacks arrive on the
        // main thread.
        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        wifiP2pManager = getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager?
        channel = wifiP2pManager?.initialize(this, mainLooper, null)
        wifiDirectReceiver = WifiDirectReceiver(wifiP2pManager, channel, this)
        // Registered as a normal receiver, because these P2P actions are system broadcasts that a
        // local receiver would not get.
        registerReceiver(wifiDirectReceiver, IntentFilter().apply {
            addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
            addAction(WifiP2pManager.WIFI_P2P_DISCOVERY_CHANGED_ACTION)
        })
        wifiP2pManager?.let { manager ->
            // An old group or saved groups would make this device owner again; clear them first.
            manager.requestGroupInfo(channel, RemoveGroupInfoListener(this))
            try {
                // deletePersistentGroup is not public API and is found by name through reflection.
                // Ids 0 to 31 are tried for each matching method; the first call that throws ends
                // the loop, and the error is printed.
                WifiP2pManager::class.java.methods.filter { it.name == "deletePersistentGroup" }.forEach { m ->
                    for (id in 0..31) m.invoke(manager, channel, id, DeletePersistentGroupListener())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A pending connect from earlier is cancelled and local services and service requests
            // are cleared before discovery.
            manager.cancelConnect(channel, ConnectResultListener())
            manager.clearLocalServices(channel, ClearLocalServicesListener())
            manager.clearServiceRequests(channel, ClearServiceRequestsListener())
        }
        // Discovery needs fine location. Without it, permission is requested, and
        // onRequestPermissionsResult starts discovery when it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startPeerDiscovery()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), locationRequestCode)
        }
        // The scan countdown starts even while the permission request is still open.
        scanTimer?.start()
    }

    /**
     * Non-cancelable dialog from solscan_dialog, with one text and two buttons.
     */
    private fun twoButtonDialog(text: Int, yes: Int, onYes: View.OnClickListener, no: Int, onNo: View.OnClickListener): AlertDialog {
        val view = layoutInflater.inflate(R.layout.solscan_dialog, null)
        view.findViewById<TextView>(R.id.dialogText).setText(text)
        view.findViewById<TextView>(R.id.dialogYes).apply { setText(yes); setOnClickListener(onYes) }
        view.findViewById<TextView>(R.id.dialogNo).apply { setText(no); setOnClickListener(onNo) }
        return AlertDialog.Builder(this).setView(view).setCancelable(false).create()
    }

    /** The guide shown while waiting for Wi-Fi on, hotspot off and location on (hotspot way). */
    private fun guideDialog(): AlertDialog {
        val view = layoutInflater.inflate(R.layout.solscan_guide, null)
        wifiWarningView = view.findViewById(R.id.wifiWarningView)
        hotspotWarningView = view.findViewById(R.id.hotspotWarningView)
        wifiStatusView = view.findViewById<TextView>(R.id.wifiStatusView).apply { setOnClickListener(WifiSettingsClickListener(this@SolScanActivity)) }
        hotspotStatusView = view.findViewById(R.id.hotspotStatusView)
        view.findViewById<View>(R.id.locationStatusView).setOnClickListener(LocationSettingsClickListener(this))
        view.findViewById<View>(R.id.cameraStatusView).setOnClickListener(CameraPermissionClickListener(this))
        // Unlike the other dialogs this one is cancelable, and cancelling it stops
        // hotspotCheckTimer.
        return AlertDialog.Builder(this).setView(view).setOnCancelListener { hotspotCheckTimer?.cancel() }.create()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSendList(list: ArrayList<FileItem>) {
        // The activity's own list object is skipped, because clear() would empty it before addAll.
        if (list === eventListener) return
        if (!sendStarted) {
            eventListener.clear()
            eventListener.addAll(list)
        } else {
            // Send more: new items join the list and the chain resumes at the first of them.
            val paths = eventListener.map { it.path }.toSet()
            eventListener.addAll(list.filter { it.path !in paths })
            isSendMoreClicked = false
            if (alertDialog.isShowing) alertDialog.dismiss()
            host?.let { sender.startSending(it, eventListener, this) }
        }
        sendAdapter.notifyDataSetChanged()
    }

    private fun recordSent(item: FileItem) {
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(item.path).lowercase()) ?: ""
        val type = when {
            item.selected -> "apps"
            mime.startsWith("image/") -> "images"
            mime.startsWith("video/") -> "videos"
            mime.startsWith("audio/") -> "audios"
            else -> "others"
        }
        viewModel.insert(SenderEntity(item.name, item.path, type, item.mimeType, false, type == "others", item.selected, item.totalBytes, "default"))
    }

    fun isWifiEnabled(): Boolean = wifiManager?.isWifiEnabled == true

    /**
     * The hotspot check passes when this device's own tethering is off: SolSenderHotspot joins
     * the receiver's hotspot as a client.
     */
    fun isHotspotEnabled(): Boolean = try {
        // isWifiApEnabled is looked up by reflection. Example: tethering on makes it true, so this
        // returns false. Any reflection failure returns true, so the check passes.
        !(WifiManager::class.java.getMethod("isWifiApEnabled").invoke(wifiManager) as Boolean)
    } catch (e: Exception) {
        true
    }

    fun isLocationEnabled(): Boolean {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun startPeerDiscovery() {
        // The result is not observed; found peers arrive through the peers-changed broadcast.
        wifiP2pManager?.discoverPeers(channel, null)
    }

    /** The receiver serves only as group owner, so this side asks to be the client. */
    fun connectToDevice(device: WifiP2pDevice) {
        val config = WifiP2pConfig()
        config.deviceAddress = device.deviceAddress
        // Push-button WPS setup, so no PIN is needed.
        config.wps.setup = WpsInfo.PBC
        // 0 is the lowest group-owner intent on the 0 to 15 scale, so this side prefers to be the
        // client.
        config.groupOwnerIntent = 0
        wifiP2pManager?.connect(channel, config, ConnectResultListener())
    }

    fun connectToGroupOwner(hostAddress: String) {
        // Only the first call in a session starts sending; showRetryState clears the flag.
        if (sendStarted) return
        connectTimer?.cancel()
        scanTimer?.cancel()
        // sendStarted is set before the send starts, so repeated connection broadcasts cannot
        // start a second send.
        updateSendState(true)
        host = hostAddress
        findViewById<View>(R.id.wifiSendClockLin).visibility = View.GONE
        findViewById<View>(R.id.sendListSheet).visibility = View.VISIBLE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        sender.startSending(hostAddress, eventListener, this)
    }

    /** This device became owner, where no receiver serves: drop the group. */
    fun prepareGroupOwner() {
        connectTimer?.cancel()
        wifiP2pManager?.removeGroup(channel, RemoveGroupListener())
    }

    /** ... and offer the retry state, so the next connection asks again to be client. */
    fun startGroupOwner() {
        connectTimer?.onFinish()
    }

    fun updateSendState(sending: Boolean) {
        sendStarted = sending
    }

    fun resetPeerViews() {
        peers.clear()
        intArrayOf(R.id.userOneLin, R.id.userTwoLin, R.id.userThreeLin, R.id.userFourLin).forEach {
            // Rows are re-enabled and hidden, and icons reset, until new peers fill them.
            findViewById<View>(it).apply { isEnabled = true; visibility = View.GONE }
        }
        intArrayOf(R.id.userIconOne, R.id.userIconTwo, R.id.userIconThree, R.id.userIconFour).forEach {
            findViewById<android.widget.ImageView>(it).setImageResource(R.drawable.soluser_ico)
        }
    }

    fun showRetryState() {
        resetPeerViews()
        updateSendState(false)
        findViewById<View>(R.id.sendListSheet).visibility = View.GONE
        // Drops a connection that is still pending, so the next tap starts cleanly.
        wifiP2pManager?.cancelConnect(channel, ConnectStatusListener())
    }

    fun onNoDevicesFound() {
        if (!isFinishing) scanTimeoutDialog.show()
    }

    fun showWaitingState() {
        if (!isFinishing) wifiDialog.show()
    }

    /** Tears Wi-Fi Direct down; with leave, goes back to the sender screen and finishes. */
    fun exitScan(leave: Boolean) {
        scanTimer?.cancel()
        connectTimer?.cancel()
        hotspotCheckTimer?.cancel()
        // The send is cancelled before the P2P group and services are torn down.
        sender.cancelSending()
        wifiP2pManager?.let {
            it.stopPeerDiscovery(channel, null)
            it.cancelConnect(channel, ConnectStatusListener())
            it.removeGroup(channel, RemoveGroupListener())
            it.clearLocalServices(channel, ClearLocalServicesLogListener())
            it.clearServiceRequests(channel, ClearServiceRequestsLogListener())
        }
        isDiscoveryStopped = true
        progressDialog?.dismiss()
        if (leave) {
            // SolSenderActivity gets isFromScan=true, and only when isSenderOpen is set.
            if (isSenderOpen) startActivity(Intent(this, SolSenderActivity::class.java).putExtra("isFromScan", true))
            finish()
        }
    }

    override fun onBackPressed() {
        if (showExitDialogOnBack) exitDialog.show() else exitScan(true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != locationRequestCode) return
        // An empty result, as from a cancelled request, also shows the permission dialog.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) startPeerDiscovery() else permissionDialog.show()
    }

    override fun onPause() {
        super.onPause()
        // resumed becomes true only when one of the settings flags shows the user left for a
        // settings screen.
        resumed = wifiSettingsOpened || isLocationSettingsOpen || isAppSettingsOpen || isSettingsOpened || returningFromSettings
    }

    override fun onResume() {
        super.onResume()
        // After a trip to app settings, discovery restarts if location permission was granted
        // there.
        if (isAppSettingsOpen && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) startPeerDiscovery()
        resumed = false
        // All settings flags are cleared, so the next onPause computes resumed afresh.
        wifiSettingsOpened = false; isLocationSettingsOpen = false; isAppSettingsOpen = false
        isSettingsOpened = false; returningFromSettings = false; isSendMoreOpen = false
    }

    override fun onDestroy() {
        scanTimer?.cancel()
        connectTimer?.cancel()
        hotspotCheckTimer?.cancel()
        // The same three registrations made in onCreate are undone here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(transferReceiver)
        wifiDirectReceiver?.let { unregisterReceiver(it) }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
