/*
 * Runs the sender screen. onCreate builds the navigation drawer, the tabbed file pager and the
 * search list, registers for sticky EventBus file lists, and wires its buttons to listener objects
 * built with this activity. Selections pass through the shared view model: a search row tap in
 * singleSearchItemClicked posts a one-item VideoItem to the LiveData for its category, and the
 * view model's selected, deselected and back-press values come back through observers. Activity
 * state such as selectedFiles, selectedPaths, allFiles and the lateinit dialogs is shared with
 * those listeners, so onCreate has to run before any of them fire. onBackPressed works through
 * search, child fragments, pending selections, the drawer and a rating prompt before it finishes,
 * and onDestroy cancels fetch jobs, unregisters and dismisses any dialog that was created.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod

import android.Manifest
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.files.tabs.SenderPagerAdapter
import app.files.audiolist.SearchAdapter
import app.share.fetch.FileRepository
import app.filetype.FileTypeChecker
import app.filetype.FileUriHelper
import app.events.payload.EventBusAllFiles
import app.transfer.item.FileItem
import app.transfer.share.VideoItem
import app.sender.listeners.ReceiverButtonListener
import app.sender.listeners.RatingTextListener as RatingChangeListener
import app.sender.listeners.RateUsListener as RateAllowListener
import app.sender.listeners.RateLaterListener as RateNoListener
import app.sender.listeners.SearchCloseListener as SearchBackListener
import app.sender.listeners.SenderSearchClickListener as SearchIconListener
import app.sender.listeners.UnselectAllObserver
import app.sender.listeners.BackPressObserver
import app.sender.listeners.SearchTextWatcher
import app.sender.listeners.SendButtonListener as SelectedSendListener
import app.sender.listeners.ClearSelectionListener as SendBackGoListener
import app.sender.listeners.DismissClickListener as SendBackNoListener
import app.sender.listeners.DismissMenuListener as StorageCrossListener
import app.sender.listeners.DismissPopupListener as StorageOkListener
import app.sender.listeners.OpenWifiSettingsListener as TurnWifiOnListener
import app.sender.listeners.DismissDialogListener2 as WifiCrossListener
import app.sender.listeners.CancelDialogListener as PrivacyButtonListener
import app.sender.listeners.RetryClickListener as PrivacyIconListener
import app.sender.listeners.PrivacyLoadTask as PrivacyLoader
import app.sender.listeners.DismissDialogListener as GpsNoListener
import app.sender.listeners.LocationSettingsListener as GpsYesListener
import app.sender.listeners.HistoryButtonListener as HistoryIconListener
import app.sender.listeners.MenuToggleListener as MenuOpenListener
import app.sender.listeners.FooterButtonListener as CancelSendListener
import app.sender.listeners.HideReceiverListener as SenderButtonListener
import app.sender.listeners.StartupAnimationTask as AnimationRunnable
import app.sender.listeners.SelectAllObserver as ViewModelFilesObserver
import app.viewmodel.AlbumViewModel as SolImgShareViewModel

import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout

import me.zhanghai.android.materialratingbar.MaterialRatingBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.io.File

// The search rows are app.transfer.share.VideoItem; these are its fields under the names this
// screen uses (path = subtitle, selected = enabled, app = visible, MIME group = type,
// document = shared).
private var VideoItem.isSelected: Boolean get() = enabled; set(value) { enabled = value }
private val VideoItem.path: String get() = subtitle
private fun VideoItem.setPath(path: String) = setSubtitle(path)
private val VideoItem.isApp: Boolean get() = visible
private val VideoItem.mimeType: String get() = type
private var VideoItem.isDocument: Boolean get() = shared; set(value) { shared = value }
private val EventBusAllFiles.items: ArrayList<VideoItem> get() = files

/**
 * Implements both the drawer's item callback and the search adapter's selection callback, so
 * drawer taps arrive in onNavigationItemSelected and row toggles arrive in onSelectionChanged.
 */
class SolSenderActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, SearchAdapter.SearchClickListener {

    companion object {
        const val NO_REQUEST = 0
        const val defaultZero = 0
    }
    /**
     * Read from the launching intent. When true, onBackPressed skips the send-back, drawer and
     * rating checks and finishes unless a child fragment took the press.
     */
    var isSendMore = false
    /**
     * Read from the intent extra of the same name and false when that extra is missing; onDestroy
     * resets it to false.
     */
    var isHotSpot = false
    var drawerToggle: ActionBarDrawerToggle? = null
    var drawerLayout: DrawerLayout? = null
    var toolbar: Toolbar? = null
    var navigationView: NavigationView? = null
    /**
     * Shared-storage root plus FASTSHAREFILES. onCreate creates this folder only below API 30.
     */
    val internalSharePath: String =
        Environment.getExternalStorageDirectory().absolutePath + File.separatorChar + "FASTSHAREFILES"
    /**
     * Public Downloads folder plus FASTSHAREFILES, used from API 30 up. The storage dialog shows
     * this path or the one above, with a trailing slash added.
     */
    val downloadsSharePath: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .toString() + "/FASTSHAREFILES"
    /**
     * Files picked for sending. onCreate clears the list, and while it is non-empty a back press
     * shows the send-back dialog instead of leaving.
     */
    @JvmField val selectedFiles: ArrayList<FileItem> = ArrayList()
    /**
     * Request code sent with the three-permission request in requestRequiredPermissions.
     */
    val permissionRequestCode = 323
    lateinit var viewPager: ViewPager
    lateinit var viewModel: SolImgShareViewModel
    lateinit var pagerAdapter: SenderPagerAdapter
    /**
     * Handler created in onCreate that runs animationRunnable four seconds after a launch without
     * extras; onDestroy removes that callback.
     */
    lateinit var delayAnimationPlus: Handler
    /**
     * Created in onCreate as non-cancelable, so the back key does not close it; onDestroy
     * dismisses it if it is still showing.
     */
    lateinit var progressDialog: ProgressDialog
    lateinit var wifiManager: WifiManager
    lateinit var tabLayout: TabLayout
    /**
     * Each of these dialogs is assigned only when its show method runs, so onDestroy checks
     * isInitialized before reading it.
     */
    lateinit var rateDialog: AlertDialog
    lateinit var sendBackDialog: AlertDialog
    lateinit var storageDirDialog: AlertDialog
    lateinit var wifiDialog: AlertDialog
    lateinit var alertDialogGps: AlertDialog
    lateinit var alertPrivacy: AlertDialog
    /**
     * The "shareAllShared" preferences. This class reads firstTimeRateUs, rateUsClicked and
     * sendRecClick from it and writes only firstTimeRateUs.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var searchEditText: EditText
    lateinit var searchRecyclerView: RecyclerView
    lateinit var searchAdapter: SearchAdapter
    /**
     * Rows shown in the search list. setupSearchAdapter builds the adapter from this list, and
     * onBackPressed empties it and rebuilds the adapter when search closes.
     */
    @JvmField var searchResults = ArrayList<VideoItem>()
    /**
     * The full list from the latest non-empty EventBusAllFiles event, with every entry's selection
     * flag reset. Each such event replaces it as a whole.
     */
    @JvmField var allFiles = ArrayList<VideoItem>()
    /**
     * Paths of chosen files; both onCreate and onDestroy clear this set.
     */
    @JvmField val selectedPaths: HashSet<String> = HashSet()
    /**
     * Set in onCreate to ShareAll.apk inside apkShareAll under the app's internal files directory.
     * The Bluetooth drawer item sends it only if the field is set and the file exists.
     */
    lateinit var apkFile: File
    /**
     * One shared instance, so the removeCallbacks call in onDestroy matches the exact runnable
     * posted in onCreate.
     */
    val animationRunnable = AnimationRunnable(this)

    /**
     * Builds a cancelable confirmation from solsender_backdialog and gives both of its buttons
     * listeners that hold this activity. onBackPressed calls it while selectedFiles is non-empty.
     * Any exception is printed, and the dialog may then not appear.
     */
    fun showSendBackDialog() {
        try {
            val binder =
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val viewRate: View? = binder.inflate(R.layout.solsender_backdialog, null)
            val rateDial = AlertDialog.Builder(this)
            rateDial.setCancelable(true)
            if (viewRate != null) {
                try {
                    rateDial.setView(viewRate)
                    sendBackDialog = rateDial.create()
                    if (sendBackDialog.window != null) {
                        // A transparent window background, so only the inflated layout's own
                        // background is drawn.
                        sendBackDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val goBackDialog: Button = viewRate.findViewById(R.id.goBack)
                    val noDialog: Button = viewRate.findViewById(R.id.noBack)
                    noDialog.setOnClickListener(SendBackNoListener(this))
                    goBackDialog.setOnClickListener(SendBackGoListener(this))
                    sendBackDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns false only when both the GPS and network providers are off, and in that case it also
     * shows a prompt to enable location. Example: GPS off and network on gives true with no
     * dialog. If the location service throws, the error is printed and true is returned, so
     * callers carry on as if location were on.
     */
    fun isLocationEnabled(): Boolean {
        try {
            var isLocationEnabled = true
            val locationManager: LocationManager = this.getSystemService(
                Context.LOCATION_SERVICE
            ) as LocationManager
            val isEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!isEnabled && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                isLocationEnabled = false
                val builderGps = AlertDialog.Builder(this)
                builderGps.setMessage(
                    "Need location enabled to discover nearby devices and to perform functionality properly. Want to turn on?"
                )
                builderGps.setCancelable(true)
                builderGps.setPositiveButton("Yes", GpsYesListener(this))
                // The negative button uses the listener's shared INSTANCE rather than a new
                // object, since it is not given this activity.
                builderGps.setNegativeButton("No", GpsNoListener.INSTANCE)
                alertDialogGps = builderGps.create()
                alertDialogGps.show()
            }
            return isLocationEnabled
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Starts a background thread running PrivacyLoader with an empty StringBuilder and the
     * privacyData text view before the dialog is created or shown. The dialog is non-cancelable,
     * so back presses and outside taps do not close it; the privacyButton's listener is given this
     * activity.
     */
    fun showPrivacyDialog() {
        try {
            val privacyDialog = AlertDialog.Builder(this)
            val privacyView: View = this.layoutInflater.inflate(R.layout.solprivacy_dialog, null)
            privacyDialog.setView(privacyView)
            privacyDialog.setCancelable(false)
            val privacyText: TextView = privacyView.findViewById(R.id.privacyData)
            val sBuilder = StringBuilder()
            Thread(PrivacyLoader(this,sBuilder,privacyText)).start()
            try {
                // If create throws here, the error is printed and the show call below uses
                // whatever alertPrivacy already holds. When it holds nothing, the outer catch
                // takes the exception.
                alertPrivacy = privacyDialog.create()
                alertPrivacy.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            privacyView.findViewById<TextView>(R.id.privacyButton)
                .setOnClickListener(PrivacyButtonListener(this))
            alertPrivacy.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a non-cancelable rating dialog built from solrateus_dialog. It is opened from the
     * drawer, from onCreate on the second counted launch, and from onBackPressed.
     */
    fun showRateUsDialog() {
        try {
            val binder =
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val viewRate: View? = binder.inflate(R.layout.solrateus_dialog, null)
            val rateDial = AlertDialog.Builder(this)
            rateDial.setCancelable(false)


            if (viewRate != null) {
                try {

                    rateDial.setView(viewRate)
                    rateDialog = rateDial.create()
                    if (rateDialog.window != null) {
                        rateDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }

                    val allowRateUs: TextView = viewRate.findViewById(R.id.rateUsAllow)
                    val noRateUs: ImageView = viewRate.findViewById(R.id.noThanks)
                    val ratingBar: MaterialRatingBar = viewRate.findViewById(R.id.rateStars)
                    noRateUs.setOnClickListener(RateNoListener(this))
                    // The star bar's change listener and the allow button's listener both hold the
                    // same allowRateUs text view. The allow listener also receives the rating bar,
                    // so it can read the chosen stars.
                    ratingBar.setOnRatingChangeListener(RatingChangeListener(allowRateUs))

                    allowRateUs.setOnClickListener(RateAllowListener(this, allowRateUs, ratingBar))
                    rateDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a new adapter over searchResults each time it is called, with a vertical
     * LinearLayoutManager. It sets this activity as the adapter's listener so row toggles reach
     * onSelectionChanged. Failures are ignored without logging.
     */
    fun setupSearchAdapter() {
        try {
            searchAdapter = SearchAdapter(searchResults, this)
            searchRecyclerView.layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            searchRecyclerView.adapter = searchAdapter
            searchAdapter.listener = this
        } catch (e: Exception) {
        }
    }

    /**
     * Marks the tapped row and refreshes it, then posts a new VideoItem that carries only the
     * path, the new flag and a document marker to at most one category LiveData. The tests run in
     * this order: app flag, then MIME group image, video, audio ignoring case, then by path
     * document, ebook, archive. Example: a row typed "VIDEO" with the app flag false goes to
     * videoSearch with isDocument false. A row whose path passes none of the three checks is
     * updated but nothing is posted.
     */
    fun singleSearchItemClicked(position: Int, searchAdapList : ArrayList<VideoItem>, isSelected: Boolean) {
        try {
            val newVideo = VideoItem()
            newVideo.isSelected = isSelected
            newVideo.setPath(searchAdapList[position].path)

            // The row itself is updated and redrawn before the post, so the list matches the new
            // state whichever branch follows.
            searchAdapList[position].isSelected = isSelected
            searchAdapter.notifyItemChanged(position)
            when {
                // The app flag comes before any MIME test, so an app row is sent to appSearch
                // whatever its type says.
                searchAdapList[position].isApp -> {
                    newVideo.isDocument = false
                    viewModel.appSearch.value = newVideo
                    Log.i("sendTypeCheck", "singleSearchItemClicked: app// ")
                }
                // The true argument makes the comparison case-insensitive, so "Image" and "IMAGE"
                // both match.
                searchAdapList[position].mimeType.equals("image", true) -> {
                    newVideo.isDocument = false
                    viewModel.imageSearch.value = newVideo
                    Log.i("sendTypeCheck", "singleSearchItemClicked: image// ")

                }
                searchAdapList[position].mimeType.equals("video", true) -> {
                    newVideo.isDocument = false
                    viewModel.videoSearch.value = newVideo
                    Log.i("sendTypeCheck", "singleSearchItemClicked: video// ")

                }
                searchAdapList[position].mimeType.equals("audio", true) -> {
                    newVideo.isDocument = false
                    viewModel.audioSearch.value = newVideo
                    Log.i("sendTypeCheck", "singleSearchItemClicked: audio// ")

                }
                else -> {
                    Log.i("sendTypeCheck", "singleSearchItemClicked: other// ")

                    // This inner when has no else branch. An unmatched path logs "other" only and
                    // leaves every category LiveData untouched.
                    when {
                        FileTypeChecker.isDocument(searchAdapList[position].path) -> {
                            newVideo.isDocument = true
                            viewModel.docsSearch.value = newVideo
                            Log.i("sendTypeCheck", "singleSearchItemClicked: isDocSupported// ")
                        }
                        FileTypeChecker.isEbook(searchAdapList[position].path) -> {
                            newVideo.isDocument = true
                            viewModel.ebookSearch.value = newVideo
                            Log.i("sendTypeCheck", "singleSearchItemClicked: isEbookSupported// ")
                        }
                        FileTypeChecker.isArchive(searchAdapList[position].path) -> {
                            newVideo.isDocument = true
                            viewModel.archiveSearch.value = newVideo
                            Log.i("sendTypeCheck", "singleSearchItemClicked: isArchiveSupported// ")

                        }
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Shows a non-cancelable dialog naming the share folder. From API 30 it is the Downloads-based
     * FASTSHAREFILES path, otherwise the storage-root one, which is the same cutoff onCreate uses
     * when it creates the folder. Both of its controls get listeners that hold this activity.
     */
    fun showStorageDirDialog() {
        try {
            val binder =
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dirLayout: View? = binder.inflate(R.layout.solstorage_dir_layout, null)
            val rateDial = AlertDialog.Builder(this)
            rateDial.setCancelable(false)

            if (dirLayout != null) {
                try {
                    rateDial.setView(dirLayout)
                    storageDirDialog = rateDial.create()
                    if (storageDirDialog.window != null) {
                        storageDirDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val okStorage: Button = dirLayout.findViewById(R.id.storageOk)
                    val noStorage: ImageView = dirLayout.findViewById(R.id.storageCross)
                    val storageData: TextView = dirLayout.findViewById(R.id.directoryPath)
                    storageData.text =
                        if (Build.VERSION.SDK_INT >= 30)
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                .toString() + "/FASTSHAREFILES/"
                        else
                            Environment.getExternalStorageDirectory().toString() + "/FASTSHAREFILES/"
                    noStorage.setOnClickListener(StorageCrossListener(this))
                    okStorage.setOnClickListener(StorageOkListener(this))
                    storageDirDialog.show()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every drawer item, whether handled or not, closes the drawer and returns true, so
     * NavigationView marks that item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.drawerRate -> {
                try {
                    showRateUsDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.drawerShare -> {

                try {
                    // Plain-text ACTION_SEND through a chooser. The text is a store link built
                    // from this app's package name.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Recommended for you")
                    val shareBody =
                        "https://play.google.com/store/apps/details?id=" + this.packageName
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody) //To share link in our case
                    this.startActivity(Intent.createChooser(shareIntent, "Share via"))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.drawerPolicy -> {
                // ACTION_VIEW on the policy page. If no app can open it, the
                // ActivityNotFoundException is only printed.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/privacypolicy.html"))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.drawerStorage -> {
                try {
                    showStorageDirDialog()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.drawerBluetooth -> {

                try {

                    // isInitialized covers an onCreate that threw before apkFile was assigned, and
                    // exists() covers a missing copy. Either case shows the reopen toast instead
                    // of sending.
                    if (this::apkFile.isInitialized && apkFile.exists()) {
                        shareViaBluetooth(apkFile)
                    } else {
                        Toast.makeText(applicationContext,"Close and reopen this app and try again",Toast.LENGTH_SHORT).show()
                        Log.i("sourceApk", "onResume: sourceApk Apk does not exists ")
                    }
                } catch (e: Exception) {
                    Log.i("sourceApk", "onResume: sourceApk Apk 12121 $e ")
                    e.printStackTrace()
                }
            }
        }
        drawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Shows a non-cancelable prompt from solwifi_dialoglayout. Its cross and turn-on controls get
     * listeners that hold this activity, and onDestroy dismisses the prompt if it is still
     * showing.
     */
    fun requestWifi() {
        try {
            val binder =
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val wifiLayout: View? = binder.inflate(R.layout.solwifi_dialoglayout, null)
            val rateDial = AlertDialog.Builder(this)
            rateDial.setCancelable(false)

            if (wifiLayout != null) {
                try {
                    rateDial.setView(wifiLayout)
                    wifiDialog = rateDial.create()
                    if (wifiDialog.window != null) {
                        wifiDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val okWifi: Button = wifiLayout.findViewById(R.id.turnWifiOn)
                    val noWifi: ImageView = wifiLayout.findViewById(R.id.wifiCross)
                    noWifi.setOnClickListener(WifiCrossListener(this))
                    okWifi.setOnClickListener(TurnWifiOnListener(this))
                    wifiDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sticky subscription on the main thread, so the last posted EventBusAllFiles arrives as soon
     * as onCreate registers, as well as on later posts. A non-empty payload becomes allFiles after
     * each item's selection flag is set to false. An empty payload leaves allFiles as it was, and
     * nothing runs once the activity is finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventBusImage(eventBusAllFiles: EventBusAllFiles) {
        if (!this.isFinishing) {
            try {
                if (eventBusAllFiles.items.size > 0) {


                    // Both branches end the same way: allFiles points to the payload's list, with
                    // every flag cleared.
                    if (allFiles.size > 0) {

                        val freshItems = eventBusAllFiles.items
                        for (i in freshItems.indices) {
                            freshItems[i].isSelected = false
                        }
                        allFiles = freshItems

                    } else {
                        allFiles.clear()
                        val freshItems = eventBusAllFiles.items
                        for (i in freshItems.indices) {
                            freshItems[i].isSelected = false
                        }
                        allFiles = freshItems
                    }
                }
            } catch (e: Exception) {
                Log.i("searchLogCat", "singleSearchItemClicked: EventBusAllFiles outside $e ")
            }
        }
    }

    /**
     * Checks run in this order: an open search area closes, and the query, keyboard, results and
     * adapter are reset. Otherwise, visible fragments with child back entries each pop one. In
     * send-more mode only such a pop stops the finish. Otherwise pending selections show the
     * send-back dialog, an open drawer closes, a rating prompt may appear, and only if none of
     * these apply does the activity finish. Exceptions are swallowed, so a failure leaves the
     * screen open.
     */
    override fun onBackPressed() {
        try {


            if (findViewById<RelativeLayout>(R.id.searchArea).visibility == View.VISIBLE) {
                findViewById<RelativeLayout>(R.id.searchArea).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.mainArea).visibility = View.VISIBLE
                searchEditText.text.clear()
                hideKeyboard()
                searchResults.clear()
                setupSearchAdapter()
            } else {
                // visible fragments with their own back stack consume the back press first
                var isBackConsumed = false
                val fragmentManager1 = this.supportFragmentManager
                val allFragments = fragmentManager1.fragments

                // There is no break in this loop, so every visible fragment with child back
                // entries pops one entry on the same press.
                for (frag in allFragments) {
                    if (frag.isVisible) {

                        run {
                            Log.i("backEntry", "onBackPressed: back parent visible ")

                            val childFragMan = frag.childFragmentManager
                            if (childFragMan.backStackEntryCount > 0) {
                                Log.i(
                                    "backEntry",
                                    "onBackPressed: back child  ${childFragMan.backStackEntryCount} "
                                )

                                isBackConsumed = true
                                childFragMan.popBackStack()
                            }
                        }
                    }
                }
                if (isSendMore) {
                    if (isBackConsumed) {
                        return
                    }
                } else {
                    if (isBackConsumed) {
                        return
                    } else {
                        // Example: with two files selected, the press shows the confirmation and
                        // returns, and the activity stays open.
                        if (selectedFiles.size > 0) {
                            showSendBackDialog()
                            return
                        }
                        if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                            drawerLayout?.closeDrawer(GravityCompat.START)
                            return
                        }
                        // The prompt needs sendRecClick true and rateUsClicked false. Example:
                        // sendRecClick true and rateUsClicked false shows the dialog and keeps the
                        // screen; if either differs, the activity falls through to finish.
                        if (!sharedPref.getBoolean("rateUsClicked", false) && sharedPref.getBoolean("sendRecClick", false)
                        ) {
                            showRateUsDialog()
                            return
                        }
                    }
                }
                finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the screen in stages: share folder, EventBus, intent flags and launch counting,
     * drawer, search list, view-model observers, pager and button listeners. The layout is set
     * first because every later step looks views up in it. The first try block swallows failures,
     * so later steps still run with whatever was assigned. The search, view-model and button steps
     * are outside any try, so an exception there propagates out of onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solactivity_sender)
        try {

            // Only the path is fixed here; the Bluetooth drawer item checks whether the file
            // exists at tap time.
            apkFile = File("${this.filesDir}/apkShareAll/ShareAll.apk")
            delayAnimationPlus = Handler()
            wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            // API 30 and up uses the Downloads-based folder, and older levels use the storage
            // root. mkdirs also creates missing parents, and its result is not checked.
            val shareFile = if (Build.VERSION.SDK_INT >= 30)
                File(downloadsSharePath)
            else
                File(internalSharePath)
            if (!shareFile.exists()) {
                shareFile.mkdirs()
            }

            try {
                // EventBus throws if the same subscriber registers twice, so registration is
                // checked first. Registering also delivers any sticky file list straight to
                // eventBusImage.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            sharedPref = getSharedPreferences("shareAllShared", Context.MODE_PRIVATE)

            try {
                // A missing extra reads as false.
                isSendMore = if (intent != null)
                    intent.getBooleanExtra("isSendMore", false)
                else
                    false
                isHotSpot = if (intent != null)
                    intent.getBooleanExtra("isHotSpot", false)
                else
                    false
                // Any launch that carries extras takes this branch and skips the fetch start, the
                // launch counter, the rating check and both animations. Of those extras, only
                // isFromScan changes the send label.
                if (intent != null && intent.extras != null) {
                    Log.i("isScanOpen", "onCreate:  inside")
                    val extras = intent.extras

                    if (extras!!.getBoolean("isFromScan")) {
                        Log.i("isScanOpen", "onCreate:  inside 2222")
                        val selectedSend = findViewById<TextView>(R.id.selectedSend)
                        selectedSend.text = "Send"
                    }
                } else {
                    Log.i("isScanOpen", "onCreate:  outSide")
                    // Starts the fetcher when any of the five category states read from
                    // FileRepository is "stop", and does nothing more when none is.
                    if (FileRepository.appState == "stop" || FileRepository.imgState == "stop"
                        || FileRepository.vidState == "stop" || FileRepository.audState == "stop"
                        || FileRepository.otherState == "stop"
                    ) {
                        FileRepository.startFetcher(this)
                    }
                    // The counter stops at 3: the first three counted launches store 1, 2 and 3,
                    // and later launches leave 3.
                    if (sharedPref.getInt("firstTimeRateUs", 0) < 3) {
                        val rateUsCount: Int = sharedPref.getInt("firstTimeRateUs", 0)
                        val increaseInt: Int = rateUsCount + 1
                        sharedPref.edit().putInt("firstTimeRateUs", increaseInt).apply()
                    }
                    // The value is checked after the increment, so the rating dialog appears on
                    // the second counted launch only, and not at all if rateUsClicked is already
                    // true.
                    if (sharedPref.getInt("firstTimeRateUs", 0) == 2) {
                        val rateBoolean: Boolean = sharedPref.getBoolean("rateUsClicked", false)
                        if (!rateBoolean) {
                            showRateUsDialog()
                        }
                    }
                    startDefaultAnimation()

                    // animationRunnable runs 4000 ms later on delayAnimationPlus; onDestroy
                    // removes it if the activity closes first.
                    delayAnimationPlus.postDelayed(animationRunnable, 4000)
                }

                val searchBackPressed: ImageView = findViewById(R.id.searchBackPress)
                searchBackPressed.setOnClickListener(SearchBackListener(this))
                val searchIcon: ImageView = findViewById(R.id.senderSearchIcon)
                searchIcon.setOnClickListener(SearchIconListener(this))

            } catch (e: Exception) {
                Log.i(
                    "isScanOpen",
                    "onCreate:  outSide  $e"
                )
            }
            selectedFiles.clear()
            selectedPaths.clear()

            toolbar = this.findViewById(R.id.mainToolbar)
            this.delegate.setSupportActionBar(toolbar as Toolbar?)
            drawerLayout = this.findViewById(R.id.drawerLayout)
            // The toggle links the drawer to the toolbar's navigation button. syncState sets its
            // icon to match whether the drawer is currently open.
            drawerToggle = ActionBarDrawerToggle(
                this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close
            )
            drawerToggle!!.syncState()

            navigationView = this.findViewById(R.id.navigationView)
            navigationView?.setNavigationItemSelectedListener(this)
            // A null tint list lets the drawer's menu icons keep their own colors instead of the
            // default tint.
            navigationView?.itemIconTintList = null

            progressDialog = ProgressDialog(this)
            progressDialog.setCancelable(false)
        } catch (e: Exception) {
            Log.i("animeIssue", "startDefaultAnimation: SolSender 222 = $e ")
        }

        searchEditText = findViewById(R.id.searchEditText)
        searchRecyclerView = findViewById(R.id.searchRecyclerView)
        // This call comes after both views are found, because it sets the recycler view's adapter
        // and layout manager.
        setupSearchAdapter()
        searchEditText.addTextChangedListener(SearchTextWatcher(this))

        // The view model is scoped to this activity, so fragments that request it with the
        // activity as owner share the same LiveData.
        viewModel = ViewModelProvider(this).get(SolImgShareViewModel::class.java)
        viewModel.selectedItems.observe(this,ViewModelFilesObserver(this))
        // Items a tab unticks leave the send list; a true back flag from a tab is a back press.
        viewModel.deselectedItems.observe(this, UnselectAllObserver(this))
        viewModel.backPressed.observe(this, BackPressObserver(this))


        tabLayout = this.findViewById(R.id.senderTabLayout)

        viewPager = this.findViewById(R.id.senderViewPager)
        try {
            // Keeps up to five pages on each side of the current one alive, so switching tabs does
            // not recreate them.
            viewPager.offscreenPageLimit = 5
            val fragmentManager = this.supportFragmentManager
            pagerAdapter = SenderPagerAdapter(fragmentManager)
            viewPager.adapter = pagerAdapter
            // The tabs take their titles and selection from the pager adapter.
            tabLayout.setupWithViewPager(viewPager)
            val historyIcon: ImageView = this.findViewById(R.id.historyIcon)
            historyIcon.setOnClickListener(HistoryIconListener(this))

            val privacyIcon: ImageView = this.findViewById(R.id.privacyIcon)
            privacyIcon.setOnClickListener(PrivacyIconListener(this))
        } catch (e: java.lang.Exception) {
        }

        val senderButton1: TextView = this.findViewById(R.id.senderButton)
        senderButton1.setOnClickListener(SenderButtonListener(this))

        val receiverButton1: TextView = this.findViewById(R.id.receiverButton)

        receiverButton1.setOnClickListener(ReceiverButtonListener(this))
        val sendButton: TextView = this.findViewById(R.id.selectedSend)
        sendButton.setOnClickListener(SelectedSendListener(this))
        val cancelButton: TextView = this.findViewById(R.id.cancelSend)
        cancelButton.setOnClickListener(CancelSendListener(this))
        val menuOpen: ImageView = this.findViewById(R.id.menuOpen)
        menuOpen.setOnClickListener(MenuOpenListener(this))
    }

    /**
     * Reverses onCreate: flags and paths are cleared, repository jobs are cancelled, EventBus is
     * unregistered, each dialog is dismissed if it was ever created and is still showing, and the
     * delayed animation is removed. super.onDestroy runs after the try, even when cleanup throws.
     */
    override fun onDestroy() {

        try {
            isSendMore = false
            isHotSpot = false
            selectedPaths.clear()
            val catList = ArrayList<VideoItem>()
            val mixItems: HashSet<String> = HashSet()

            val mainHandler = Handler()
            FileRepository.cancelJobs()

            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
                EventBus.getDefault().removeStickyEvent(this)
            }

            // Reading a lateinit dialog that was never assigned would throw, so each dismissal is
            // guarded by isInitialized.
            if (this::wifiDialog.isInitialized && wifiDialog.isShowing) {
                wifiDialog.dismiss()
            }
            if (this::progressDialog.isInitialized && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            if (this::sendBackDialog.isInitialized && sendBackDialog.isShowing) {
                sendBackDialog.dismiss()
            }
            if (this::alertDialogGps.isInitialized && alertDialogGps.isShowing) {
                alertDialogGps.dismiss()
            }
            if (this::storageDirDialog.isInitialized && storageDirDialog.isShowing) {
                storageDirDialog.dismiss()
            }
            if (this::alertPrivacy.isInitialized && alertPrivacy.isShowing) {
                alertPrivacy.dismiss()
            }
            if (this::rateDialog.isInitialized && rateDialog.isShowing) {
                rateDialog.dismiss()
            }
            if (this::delayAnimationPlus.isInitialized) {
                delayAnimationPlus.removeCallbacks(animationRunnable)
            }

        }
        catch (e:Exception){
            Log.i("isSenderOpen","onDestroy: isSenderOpen Exception $e ")
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The receiver button is re-enabled each time the screen returns to the foreground.
        this.findViewById<TextView>(R.id.receiverButton).isEnabled = true

    }
    /**
     * Adapter callback that passes the adapter's own list and the new flag to
     * singleSearchItemClicked; any exception is dropped.
     */
    override fun onSelectionChanged(position:Int, searchAdaptList: ArrayList<VideoItem>,isSelected: Boolean) {
        try {
            singleSearchItemClicked(position, searchAdaptList,isSelected)
        }catch (e:Exception){}
    }

    /**
     * Hides the soft keyboard using the search field's window token; any failure is ignored.
     */
    fun hideKeyboard() {
        try {
            val inputService: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputService.hideSoftInputFromWindow(searchEditText.windowToken, 0)
        }catch (e:Exception){}
    }

    /**
     * True only when fine location, read storage and write storage are all granted. The checks use
     * the application context.
     */
    fun hasPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            this.applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this.applicationContext,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this.applicationContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true if wifiManager is unset or the call throws, so callers act as if Wi-Fi were on.
     */
    fun isWifiEnabled(): Boolean {
        try {
            return wifiManager.isWifiEnabled
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return true
    }


    /**
     * Requests the same three permissions hasPermissions checks, under permissionRequestCode.
     * Below API 23 nothing is requested, because runtime permission requests begin at that level.
     */
    fun requestRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            this.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), permissionRequestCode
            )
        }
    }

    /**
     * Sends the file with ACTION_SEND addressed only to the com.android.bluetooth package, with
     * read access to the content URI built by FileUriHelper. If that package is absent or the URI
     * cannot be built, the error is only logged.
     */
    fun shareViaBluetooth(apkFileToShare: File) {

        try {
            val shareIntent = Intent()
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "*/*"
            shareIntent.setPackage("com.android.bluetooth")
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileUriHelper.getUriForFile(this, apkFileToShare))
            startActivity(shareIntent)
        }catch (e:Exception){
            Log.i("sourceApk", "startBluetoothShare: error bluetooth = $e ")

        }
    }

    /**
     * Bounces the menu icon on every call. The sender and receiver row plays its enter animation
     * only when a call finds it not visible, so later calls do not replay it.
     */
    fun startDefaultAnimation() {
        try {
            val bounceAnimation = AnimationUtils.loadAnimation(this,  R.anim.bounce)
            findViewById<ImageView>(R.id.menuOpen).startAnimation(bounceAnimation)
            if (findViewById<LinearLayout>(R.id.senderReceiveLin).visibility != View.VISIBLE) {
                findViewById<LinearLayout>(R.id.senderReceiveLin).visibility = View.VISIBLE
                val enterAnimation =
                    AnimationUtils.loadAnimation(this,  R.anim.receiver_enter_anim)
                findViewById<LinearLayout>(R.id.senderReceiveLin).startAnimation(enterAnimation)
            }
        }catch (e:Exception){
            Log.i("animeIssue", "startDefaultAnimation: SolSender = $e ")

        }
    }
}
