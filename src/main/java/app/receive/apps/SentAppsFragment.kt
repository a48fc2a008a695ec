/*
 * Shows sent app packages in a four-column grid and lets the user select them for deletion or open
 * one with an installer. onCreate points the activity-scoped SenderViewModel at a new repository
 * and its apps LiveData; onCreateView inflates the layout, wires the icons and observes that
 * LiveData with app.receive.apps.ListObserver. onSelectionChanged keeps `selectedApps`, each
 * item's `enabled` flag and the select-all and delete icons in step. The @JvmField and lateinit
 * fields are the shared state that the companion helpers, observers, click listeners and the
 * delete coroutine read and replace.
 */
package app.receive.apps

import android.annotation.SuppressLint
import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filetype.FileUriHelper
import app.sender.data.SenderRepository
import app.sender.data.SenderViewModel
import app.share.history.apps.AppsAdapter
import app.transfer.share.VideoItem
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Job
import java.io.File

/**
 * Lists the sent apps (history rows of type apps). It lets the user select them for deletion, or
 * open one with the package installer.
 */
@SuppressLint("StaticFieldLeak")
class SentAppsFragment : Fragment(), AppsAdapter.AppsAdapterListener, AppsAdapter.AppsAdapterCallback {

    companion object {
        const val DEFAULT_MODE = 0

        /**
         * Returns the placeholder unless the path ends in ".apk" and the archive parses; otherwise
         * it draws the package icon into a bitmap and scales it to 150x150. Example: an icon with
         * intrinsic width -1 makes createBitmap throw, the catch leaves `bitmap` null, and the
         * placeholder is returned.
         */
        @JvmStatic
        fun loadAppIcon(frag: SentAppsFragment, packageName: String): Drawable? {
            var icon = frag.finalContext.resources.getDrawable(R.drawable.solapp_placehold)
            if (packageName.endsWith(".apk")) {
                val packInfo = frag.finalContext.packageManager.getPackageArchiveInfo(
                    packageName,
                    PackageManager.GET_ACTIVITIES
                )
                if (packInfo != null) {
                    val app = packInfo.applicationInfo
                    //This two line code is necessary
                    app.sourceDir = packageName
                    app.publicSourceDir = packageName

                    val icono = app.loadIcon(frag.finalContext.packageManager)
                    var bitmap: Bitmap? = null
                    try {
                        bitmap = Bitmap.createBitmap(
                            icono.intrinsicWidth,
                            icono.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )

                        val canvas = Canvas(bitmap)
                        icono.setBounds(0, 0, canvas.width, canvas.height)
                        icono.draw(canvas)
                    } catch (e: java.lang.Exception) {
                    }

                    // Both bitmaps are size-checked so a zero-sized result never replaces the
                    // placeholder.
                    if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                        val scaled = Bitmap.createScaledBitmap(bitmap, 150, 150, true)

                        if (scaled != null && scaled.width > 0 && scaled.height > 0) {
                            icon = BitmapDrawable(frag.finalContext.resources, scaled)
                        }
                    }
                }
            }

            return icon
        }

        /**
         * Creates a new adapter over `sentApps` on each call, with the fragment as both sender and
         * delete listener. If `viewFinal` is not yet set, the uninitialized-property exception is
         * caught and nothing changes.
         */
        fun setupRecyclerView(frag: SentAppsFragment) {
            try {
                frag.recyclerView = frag.viewFinal.findViewById<RecyclerView>(R.id.sentAppRecyclerView)
                frag.appsAdapterSol = AppsAdapter(frag.sentApps, frag.finalContext)
                frag.recyclerView.isDrawingCacheEnabled = true
                frag.recyclerView.adapter = frag.appsAdapterSol

                frag.appsAdapterSol.setSenderListener(frag)
                frag.appsAdapterSol.setDeleteListener(frag)
                val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(frag.finalContext, 4)
                frag.recyclerView.layoutManager = mLayoutManager

            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * On deselect, resets the select-all icon, clears the item's flag and removes the first
     * selected entry with the same subtitle. It turns the delete icon off when nothing remains
     * selected. On select, it adds the item and shows select-all once the counts match. Example:
     * with 3 apps and 2 selected, selecting the third gives size 3 == 3, so the select-all icon
     * switches on.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onSelectionChanged(
        position: Int,
        appList: ArrayList<VideoItem>,
        imgPath: String,
        isSelected: Boolean
    ) {
        try {
            if (isSelected == false) {
                // The tag is kept equal to the shown drawable so the icon's state can be read back
                // from the view.
                sentApSelectAll.tag = R.drawable.solunselected_ico
                sentApSelectAll.setImageResource(R.drawable.solunselected_ico)

                appList[position].enabled = false

                // find yields null when no selected entry matches, and then nothing is removed.
                val findToDelete = selectedApps.withIndex()
                    .find { it.value.subtitle == appList[position].subtitle }?.index

                if (findToDelete != -1 && findToDelete != null) {
                    selectedApps.removeAt(findToDelete)
                }


                appsAdapterSol.notifyItemChanged(position)

                if (selectedApps.isEmpty()) {
                    sentDeleteApIcon.setImageResource(R.drawable.soldelete_off)
                    sentDeleteApIcon.isEnabled = false
                }
            } else {
                appList[position].enabled = true

                selectedApps.add(appList[position])



                appsAdapterSol.notifyItemChanged(position)

                // The count is compared with `allApps`, not `sentApps`.
                if (selectedApps.size == allApps.size) {
                    sentApSelectAll.tag = R.drawable.solselected_ico
                    sentApSelectAll.setImageResource(R.drawable.solselected_ico)
                }

                sentDeleteApIcon.setImageResource(R.drawable.soldelete_on)
                sentDeleteApIcon.isEnabled = true

            }

        } catch (exception: java.lang.Exception) {

        }
    }


    /**
     * Rebuilds the list from scratch on every emission, dropping any current selection.
     * Not used: onCreate observes app.receive.apps.ListObserver (first emission only, with icons).
     */
    class ListObserver(private val frag: SentAppsFragment) : Observer<List<VideoItem?>?> {
        /**
         * Clears `sentApps` and the selection, then adopts the emitted list through an ArrayList
         * cast. If the cast fails, it throws into the catch and leaves the lists empty. After a
         * previous emission, `sentApps` and `allApps` are one object, so the first clear also
         * empties `allApps`.
         */
        override fun onChanged(appInformation: List<VideoItem?>?) {
            try {

                frag.sentApps.clear()
                frag.selectedApps.clear()
                frag.allSelected = false
                frag.allApps = appInformation as ArrayList<VideoItem>


                // From here on, `sentApps` and `allApps` are the same list, so a change to one
                // shows in the other.
                frag.sentApps = frag.allApps
                frag.sentApSelectAll.tag = R.drawable.solunselected_ico
                frag.sentApSelectAll.setImageResource(R.drawable.solunselected_ico)

                // The adapter is rebuilt over the new list instead of being notified.
                setupRecyclerView(frag)

                if (frag.sentApps.size > 0) {
                    frag.view?.findViewById<LinearLayout>(R.id.emptyLinRecAp)?.visibility = View.GONE
                    frag.view?.findViewById<RelativeLayout>(R.id.topRecApRel)?.visibility = View.VISIBLE
                } else {
                    frag.view?.findViewById<TextView>(R.id.emptyRecAppText)?.text = frag.getString(R.string.no_app_available)
                    frag.view?.findViewById<LinearLayout>(R.id.emptyLinRecAp)?.visibility = View.VISIBLE
                    frag.view?.findViewById<RelativeLayout>(R.id.topRecApRel)?.visibility = View.GONE
                }

            } catch (e: java.lang.Exception) {
            }
        }
    }

    lateinit var recyclerView: RecyclerView
    lateinit var appsAdapter: AppsAdapter
    lateinit var finalContext: Context
    lateinit var viewFinal: View
    /**
     * `allApps` holds the full list, `sentApps` is the list the adapter shows, and `selectedApps`
     * holds the items marked for deletion.
     */
    @JvmField var allApps = ArrayList<VideoItem>()
    @JvmField var sentApps = ArrayList<VideoItem>()
    @JvmField var selectedApps = ArrayList<VideoItem>()
    @JvmField var allSelected = false
    @JvmField val maxSelection = 100
    lateinit var sentApSelectAll: ImageView
    lateinit var sentDeleteApIcon: ImageView
    /**
     * This is created on the main thread in onCreateView, so posts run there. onDestroyView
     * removes only the entries that use this fragment as the token.
     */
    lateinit var threadHandler: Handler

    @JvmField var loadCount = 0

    lateinit var progressDialog: ProgressDialog

    lateinit var solSendViewModel: SenderViewModel

    lateinit var delAlertDialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to the activity, so other fragments in the same activity share
        // this ViewModel. The call throws when the fragment has no activity.
        solSendViewModel = activity?.let { ViewModelProvider(it).get(SenderViewModel::class.java) } ?: throw Exception("Invalid Call")
        solSendViewModel.repository = SenderRepository(solSendViewModel.getApplication<Application>())
        // If the repository or its DAO is null, `appsItems` stays null, nothing is observed and
        // the list is never filled.
        solSendViewModel.appsItems = solSendViewModel.repository?.dao?.apps
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity serves as the context for the companion helpers, the dialogs and the
        // package manager calls.
        finalContext = requireActivity()
        progressDialog = ProgressDialog(finalContext)
        progressDialog.setMessage("Processing...")
        progressDialog.setCancelable(true)
        threadHandler = Handler()
        val statusBarHeight = resources.getDimension(R.dimen._17sdp)
        viewFinal = inflater.inflate(R.layout.solsent_app_frag, container, false)

        try {
            sentApSelectAll = viewFinal.findViewById(R.id.sentApSelectAll)
            sentDeleteApIcon = viewFinal.findViewById(R.id.sentDeleteApIcon)

            // The delete icon stays disabled until onSelectionChanged selects an item.
            sentDeleteApIcon.isEnabled = false

            sentApSelectAll.setOnClickListener(ToggleSelectClickListener(this))
            sentDeleteApIcon.setOnClickListener(ReloadClickListener(this))
        } catch (e: java.lang.Exception) {
        }
        // LiveData delivers only while the view is at least STARTED. That comes after
        // onCreateView, so the lateinit views are set by then.
        solSendViewModel.appsItems?.observe(viewLifecycleOwner, app.receive.apps.ListObserver(this))
        return viewFinal
    }

    /**
     * Builds a new confirmation dialog on each call and replaces `delAlertDialog`. Its buttons get
     * listeners that hold the fragment. Errors are only printed.
     */
    fun showDeleteDialog() {
        try {
            val dialogInflater = finalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = dialogInflater.inflate(R.layout.soldelete_dialoglayout, null)
            val rateDial = AlertDialog.Builder(finalContext)
            rateDial.setCancelable(true)
            if (dialogView != null) {
                try {
                    rateDial.setView(dialogView)
                    delAlertDialog = rateDial.create()
                    if (delAlertDialog.window != null) {
                        // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                        // background shows.
                        delAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                    }
                    val noButton = dialogView.findViewById<Button>(R.id.noDelete)
                    val yesButton = dialogView.findViewById<Button>(R.id.yesDelete)
                    dialogView.findViewById<TextView>(R.id.deleteText).text = "You want to delete these items?"
                    noButton.setOnClickListener(DismissClickListener(this))
                    yesButton.setOnClickListener(ConfirmClickListener(this))
                    delAlertDialog.show()
                } catch (exception: java.lang.Exception) {
                    exception.printStackTrace()
                }
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * removeCallbacksAndMessages with `this` removes only the messages tagged with this fragment.
     */
    override fun onDestroyView() {
        threadHandler.removeCallbacksAndMessages(this)
        // The next view gets the list again from its own observer, as on the first load.
        loadCount = 0
        // When `sentApps` is the same list as `allApps`, as ListObserver here leaves them, this
        // also empties `allApps`.
        sentApps.clear()
        selectedApps.clear()
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDestroy() {
        try {
            loadCount = 0
            allApps.clear()
            sentApps.clear()
            selectedApps.clear()

            EventBus.getDefault().unregister(this)
            EventBus.getDefault().removeStickyEvent(this)

            Job().cancel()
            Job().cancel()
            Job().cancel()
            Job().cancel()

            // The isInitialized checks avoid an uninitialized-property exception when onCreateView
            // or showDeleteDialog never ran.
            if (this::progressDialog.isInitialized && progressDialog.isShowing) {
                progressDialog.dismiss()
            }

            if (this::delAlertDialog.isInitialized && delAlertDialog.isShowing) {
                delAlertDialog.dismiss()
            }
        } catch (e: java.lang.Exception) {
        }
        super.onDestroy()
    }

    fun openFile(file: File, context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            try {
                val fileUri: Uri
                fileUri = if (Build.VERSION.SDK_INT >= 24) {
                    FileUriHelper.getUriForFile(context, file)
                } else {
                    Uri.fromFile(file)
                }
                intent.setDataAndType(fileUri, "*/*")
                if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"))
                } else {
                    Toast.makeText(context.applicationContext, "No app found in this device to view this file", Toast.LENGTH_SHORT).show()
                }
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onSendFile(file: File, fileType: String) {
        try {
            val packInfo = finalContext.packageManager.getPackageArchiveInfo(file.absolutePath, 0)
            if (packInfo != null) {
                if (packInfo.packageName.isNotEmpty()) {
                    val appInstalled = FileUriHelper.isInstalled(finalContext, packInfo.packageName)
                    if (!appInstalled) {
                        openFile(file, finalContext)
                    } else {
                        Toast.makeText(finalContext.applicationContext, "App already installed", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }
}

// This screen names its adapter appsAdapterSol.
private var SentAppsFragment.appsAdapterSol
    get() = appsAdapter
    set(value) { appsAdapter = value }
