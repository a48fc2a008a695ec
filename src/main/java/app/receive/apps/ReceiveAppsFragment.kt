/*
 * Lists received APK files found through MediaStore, shows them in a four-column grid, and lets
 * the user open one for installation or select several for deletion. getAppReceiveFiles queries
 * rows whose path contains a fixed marker, keeps non-empty .apk files, and fills each VideoItem
 * with a 150-pixel icon drawn from the archive by loadAppIcon. initRecyclerView binds an
 * AppsAdapter to receivedApps and registers the fragment as both its listener and its callback, so
 * taps reach onSendFile and check changes reach onSelectionChanged, which keeps selectedApps and
 * the select-all and delete icons in step. loadAppIcon and initRecyclerView read finalContext (and
 * initRecyclerView also viewFinal), so they need onCreateView to have run first.
 */
package app.receive.apps

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldalix.easyfastsharing.anyfiletransfer.share.R

import app.share.history.apps.AppsAdapter
import app.filetype.FileUriHelper
import app.transfer.share.VideoItem

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus

import java.io.File

/**
 * Implementing both adapter interfaces lets one instance receive item taps (onSendFile) and check
 * changes (onSelectionChanged) from the same adapter.
 */
class ReceiveAppsFragment : Fragment(), AppsAdapter.AppsAdapterListener, AppsAdapter.AppsAdapterCallback {

    lateinit var viewFinal: View
    lateinit var recyclerView: RecyclerView
    lateinit var recApSelectAll: ImageView
    lateinit var deleteApIcon: ImageView
    /**
     * allApps is the reference size for the select-all state: the icon turns on only when
     * selectedApps reaches this list's size.
     */
    @JvmField var allApps = ArrayList<VideoItem>()
    /**
     * The adapter is constructed with this exact list instance, so items added to or removed from
     * it are what the grid shows; assigning a new list here would leave the adapter on the old
     * one.
     */
    @JvmField var receivedApps = ArrayList<VideoItem>()
    /**
     * Holds the checked items in the order they were checked; unchecking removes the first entry
     * whose path matches.
     */
    @JvmField var selectedApps = ArrayList<VideoItem>()
    lateinit var appsAdapter: AppsAdapter
    @JvmField var selectionActive = false
    lateinit var finalContext: Context
    lateinit var progressDialog: ProgressDialog
    private lateinit var threadHandler: Handler
    lateinit var delAlertDialog: AlertDialog
    /**
     * Delay in milliseconds before refreshTask first runs after the view is inflated.
     */
    @JvmField val refreshDelay = 100
    private lateinit var delayHandler: Handler
    /**
     * The same instance is posted in onCreateView and removed in onDestroy; removeCallbacks only
     * cancels a post of this exact Runnable.
     */
    private val refreshTask = RefreshTask(this)


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Set first because the progress dialog, both companion helpers and every toast read it.
        finalContext = requireActivity() as Context
        progressDialog = ProgressDialog(finalContext)
        progressDialog.setMessage("Processing...")
        progressDialog.setCancelable(true)
        // A no-argument Handler binds to the calling thread's Looper, here the main thread that
        // runs onCreateView.
        threadHandler = Handler()
        resources.getDimension(R.dimen._17sdp)

        viewFinal = inflater.inflate(R.layout.solrec_app_frag, container, false)
        try{
            delayHandler = Handler()
            // The refresh runs on a later main-thread pass, after onCreateView has returned the
            // inflated view.
            delayHandler.postDelayed(refreshTask, refreshDelay.toLong())
            recApSelectAll = viewFinal.findViewById(R.id.recApSelectAll)
            deleteApIcon = viewFinal.findViewById(R.id.deleteApIcon)
            // Delete stays disabled until onSelectionChanged adds a first item to selectedApps.
            deleteApIcon.isEnabled = false
            recApSelectAll.setOnClickListener(SelectAllClickListener(this))
            deleteApIcon.setOnClickListener(DeleteClickListener(this))
        }catch (e:Exception){

        }

        return viewFinal
    }

    override fun onDestroyView() {
        // Only messages and callbacks posted with this fragment as their token are removed; the
        // refresh posted on delayHandler is cancelled in onDestroy instead.
        threadHandler.removeCallbacksAndMessages(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Everything is inside one try so that a failure in any cleanup step still lets
        // super.onDestroy() run.
        try{
            allApps.clear()
            receivedApps.clear()
            selectedApps.clear()
            EventBus.getDefault().unregister(this)
            EventBus.getDefault().removeStickyEvent(this)
            Job().cancel()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            // isInitialized guards each lateinit: the handler is only set if onCreateView reached
            // the try block, and delAlertDialog only exists after showDeleteDialog has run once.
            if (this::delayHandler.isInitialized){
                delayHandler.removeCallbacks(refreshTask)
            }
            if (this::progressDialog.isInitialized){
                if (progressDialog.isShowing){
                    progressDialog.dismiss()
                }
            }
            if (this::delAlertDialog.isInitialized) {
                if (delAlertDialog.isShowing){
                    delAlertDialog.dismiss()
                }
            }
        }catch (e:Exception){

        }
        super.onDestroy()
    }

    override fun onSendFile(file: File, fileType: String) {
        try {

            // Reads the package name straight from the archive; an unreadable archive yields null
            // and the tap does nothing.
            val packageInfo = finalContext.packageManager.getPackageArchiveInfo(file.absolutePath, 0)
            if (packageInfo != null) {
                if (packageInfo.packageName.isNotEmpty()) {
                    val appInstalled = FileUriHelper.isInstalled(finalContext, packageInfo.packageName)
                    // The installer chooser opens only when isInstalled returns false for that
                    // package; otherwise only a toast appears.
                    if (!appInstalled) {
                        openFile(file, finalContext)
                    } else {
                        Toast.makeText(finalContext.applicationContext, "App already installed", Toast.LENGTH_SHORT).show()
                    }

                }
            }
        } catch (e: Exception) {

        }
    }

    private fun openFile(url: File, context: Context) {

        try {
            val newIntent = Intent(Intent.ACTION_VIEW)
            // Assigning flags replaces any previous flags, leaving only read permission for the
            // Uri passed to the chosen app.
            newIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val mimeType = "*/*"

            if (Build.VERSION.SDK_INT >= 24) {
                newIntent.setDataAndType(FileUriHelper.getUriForFile(context, url), mimeType)
            } else {
                newIntent.setDataAndType(Uri.fromFile(url), mimeType)
            }

            // Checking for a resolving activity first keeps startActivity from throwing
            // ActivityNotFoundException; the user gets a toast instead.
            if (newIntent.resolveActivityInfo(context.packageManager, 0) != null)
                context.startActivity(Intent.createChooser(newIntent, "Open With"))
            else
                Toast.makeText(context.applicationContext, "No app found in this device to view this file", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {

        const val START_INDEX = 0

        @JvmStatic
        fun getAppReceiveFiles(context: Context, activity: ReceiveAppsFragment): ArrayList<VideoItem> {

            var fileName: String
            var filePath: String
            val itemsList = ArrayList<VideoItem>()
            itemsList.clear()
            var videoItem: VideoItem
            var file: File
            var sizeBytes: Long?
            var sizeStr: String
            var absolutePath: String
            var cursor: Cursor? = null

            try {

                // Newer API levels also restrict the query to non-media rows
                if (Build.VERSION.SDK_INT <= 27) {
                    val queryUri = MediaStore.Files.getContentUri("external")
                    val mSelectionClause = MediaStore.Files.FileColumns.DATA + " like ?"
                    val selection = mSelectionClause
                    // The % wildcards make LIKE match the marker anywhere in the stored path,
                    // matching case-insensitively for ASCII under SQLite's default LIKE.
                    val selectionArgs = arrayOf("%EASYSOLSHARE%")
                    val contentResolver = context.contentResolver


                    cursor = contentResolver.query(queryUri, null, selection, selectionArgs,
                            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")
                } else {
                    val queryUri = MediaStore.Files.getContentUri("external")
                    val mSelectionClause = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" +
                            MediaStore.Files.FileColumns.MEDIA_TYPE_NONE + " AND " +
                            MediaStore.Files.FileColumns.DATA + " like ?"
                    val selection = mSelectionClause
                    val selectionArgs = arrayOf("%EASYSOLSHARE%")
                    val contentResolver = context.contentResolver
                    cursor = contentResolver.query(queryUri, null, selection, selectionArgs,
                            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")
                }

                if (cursor != null) {

                    Log.i("receiveAppFiles", "getAppReceiveFiles: file = nooooo ")
                    // getColumnIndexOrThrow throws if the DATA column is absent, which the outer
                    // catch turns into an empty result.
                    val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    while (cursor.moveToNext()) {
                        filePath = cursor.getString(columnIndex)
                        videoItem = VideoItem()
                        file = File(filePath)
                        sizeStr = Formatter.formatShortFileSize(context, file.length())

                        // A row is skipped when its formatted size reads "0 B"; for example, a
                        // path whose file is missing gives file.length() of 0 and never reaches
                        // the .apk check.
                        if (!sizeStr.equals("0 B", ignoreCase = true)) {
                            if (filePath.isNotEmpty() && filePath.endsWith(".apk")) {
                                Log.i("receiveAppFiles", "getAppReceiveFiles: file = $filePath ")
                                fileName = file.name
                                videoItem.name = fileName
                                videoItem.path = filePath
                                videoItem.isSelected = false
                                sizeBytes = file.length()
                                absolutePath = file.getAbsolutePath()
                                // Parsing each archive for its icon happens here for every kept
                                // row, so the query's cost grows with the number of APKs found.
                                videoItem.icon = loadAppIcon(activity, absolutePath)
                                sizeStr = Formatter.formatShortFileSize(context, sizeBytes)
                                videoItem.sizeText = sizeStr
                                videoItem.size = sizeBytes
                                itemsList.add(videoItem)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.i("exceptionOther", "getLockConfirm: video count $e")
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close()
                }
            }
            return itemsList
        }

        fun loadAppIcon(fragment: ReceiveAppsFragment, sourceDir: String): Drawable {

            // The placeholder is returned whenever any later step fails or yields an empty bitmap.
            var appIcon: Drawable = fragment.finalContext.resources.getDrawable(R.drawable.solapp_placehold)
            try {
                val packageInfo: PackageInfo?
                if (sourceDir.endsWith(".apk")) {
                    packageInfo = fragment.finalContext.packageManager.getPackageArchiveInfo(sourceDir, 1)
                    if (packageInfo != null) {
                        val applicationInfo = packageInfo.applicationInfo
                        // Pointing both source dirs at the archive lets loadIcon read the icon
                        // from the uninstalled APK's resources instead of from an installed app.
                        applicationInfo.sourceDir = sourceDir
                        applicationInfo.publicSourceDir = sourceDir
                        val icon = applicationInfo.loadIcon(fragment.finalContext.packageManager)
                        var bitmap: Bitmap? = null
                        try {
                            // Drawn at the icon's intrinsic size; a drawable with no intrinsic
                            // size (-1) makes createBitmap throw, bitmap stays null and the
                            // placeholder is kept.
                            bitmap = Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            icon.setBounds(0, 0, canvas.width, canvas.height)
                            icon.draw(canvas)
                        } catch (e: Exception) {

                        }

                        if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                            // Every icon is normalised to 150 by 150 pixels, so a 192 by 192
                            // launcher icon is scaled down and a 48 by 48 one is scaled up, both
                            // with filtering.
                            val savedBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
                            if (savedBitmap != null && savedBitmap.width > 0 && savedBitmap.height > 0) {
                                appIcon = BitmapDrawable(fragment.finalContext.resources, savedBitmap)
                            }
                        }
                    }
                }
            } catch (e: Exception) {

            }

            return appIcon
        }

        fun initRecyclerView(fragment: ReceiveAppsFragment) {

            try {
                fragment.recyclerView = fragment.viewFinal.findViewById(R.id.recAppRecyclerView) as RecyclerView
                // The adapter receives receivedApps itself, not a copy made here, which is why
                // later edits to that list reach the grid.
                fragment.appsAdapterSol = AppsAdapter(
                    fragment.receivedApps,
                    fragment.finalContext
                )
                fragment.recyclerView.isDrawingCacheEnabled = true
                fragment.recyclerView.setAdapter(fragment.appsAdapterSol)
                fragment.appsAdapterSol.setOnFileClickListener(fragment)
                fragment.appsAdapterSol.setOnItemCheckListener(fragment)
                // Four columns per row; the grid layout is set after the adapter, and RecyclerView
                // lays out only once both are present.
                val layoutManager = GridLayoutManager(fragment.finalContext, 4)
                fragment.recyclerView.setLayoutManager(layoutManager)
            } catch (e: Exception) {

            }
        }

    }

    override fun onSelectionChanged(position: Int, appList: ArrayList<VideoItem>, imgPath: String, checked: Boolean) {
        try {

            // Unchecking always turns select-all off, since at least one item is now unselected.
            if (!checked) {
                recApSelectAll.tag = R.drawable.solunselected_ico
                recApSelectAll.setImageResource(R.drawable.solunselected_ico)
                appList[position].isSelected = false
                // Items are matched by path rather than by reference, so unchecking finds the entry
                // even if the list holds a different instance.
                val index = selectedApps.indexOfFirst { it.id == appList[position].id }

                if (index != -1) {
                    selectedApps.removeAt(index)
                }
                // Only the toggled row is redrawn rather than the whole grid.
                appsAdapterSol.notifyItemChanged(position)
                if (selectedApps.isEmpty()) {
                    deleteApIcon.setImageResource(R.drawable.soldelete_off)
                    deleteApIcon.isEnabled = false
                }
            } else {
                appList[position].isSelected = true
                selectedApps.add(appList[position])
                appsAdapterSol.notifyItemChanged(position)
                // Example: with five entries in allApps, checking the fifth item makes
                // selectedApps.size 5 and switches the select-all icon on.
                if (selectedApps.size == allApps.size) {
                    recApSelectAll.tag = R.drawable.solselected_ico
                    recApSelectAll.setImageResource(R.drawable.solselected_ico)
                }
                deleteApIcon.setImageResource(R.drawable.soldelete_on)
                deleteApIcon.isEnabled = true
            }
        } catch (e: Exception) {

        }
    }

    fun showDeleteDialog() {
        try {
            val inflater = finalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null parent because the AlertDialog supplies its own window as the
            // container.
            val dialogLayout = inflater.inflate(R.layout.soldelete_dialoglayout, null)
            val dialogBuilder = AlertDialog.Builder(finalContext)

            dialogBuilder.setCancelable(true)

            if (dialogLayout != null) {
                try {
                    dialogBuilder.setView(dialogLayout)

                    // Each call builds a new dialog and overwrites delAlertDialog, so onDestroy
                    // can only dismiss the most recent one.
                    delAlertDialog = dialogBuilder.create()

                    // A transparent window background lets the inflated layout's own shape and
                    // corners show instead of the default dialog frame.
                    delAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    val delCancelButton = dialogLayout.findViewById<View>(R.id.noDelete) as Button
                    val delayConfirmButton = dialogLayout.findViewById<View>(R.id.yesDelete) as Button

                    delCancelButton.setOnClickListener(DeleteCancelListener(this))
                    delayConfirmButton.setOnClickListener(DeleteConfirmListener(this))

                    delAlertDialog.show()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

// This screen names its adapter appsAdapterSol and VideoItem's fields as its package scan fills
// them: name = title, path (also the item's id) = subtitle, selected = enabled, size text = summary,
// size in bytes = timestamp.
private var ReceiveAppsFragment.appsAdapterSol
    get() = appsAdapter
    set(value) { appsAdapter = value }
/**
 * initRecyclerView passes the fragment here as the adapter's AppsAdapterListener through
 * setSenderListener.
 */
private fun AppsAdapter.setOnFileClickListener(listener: AppsAdapter.AppsAdapterListener) = setSenderListener(listener)
/**
 * initRecyclerView passes the fragment here as the adapter's AppsAdapterCallback through
 * setDeleteListener.
 */
private fun AppsAdapter.setOnItemCheckListener(callback: AppsAdapter.AppsAdapterCallback) = setDeleteListener(callback)
private var VideoItem.name: String
    get() = title
    set(value) { title = value }
private var VideoItem.path: String
    get() = subtitle
    set(value) { subtitle = value }
private var VideoItem.isSelected: Boolean
    get() = enabled
    set(value) { enabled = value }
private var VideoItem.sizeText: String
    get() = summary
    set(value) { summary = value }
private var VideoItem.size: Long
    get() = timestamp
    set(value) { timestamp = value }
/**
 * Read-only and derived from the path, so two entries for the same file count as the same item
 * when onSelectionChanged looks up its index.
 */
private val VideoItem.id: String get() = subtitle
