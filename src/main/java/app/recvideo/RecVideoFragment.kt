/*
 * Shows recorded videos in a four-column grid and lets the user pick videos, open one in an
 * outside player and ask to delete the picked set. onCreate takes the activity-scoped
 * SenderViewModel and observes its video list. onCreateView builds the progress dialog, inflates
 * the layout and hooks the select-all and delete icons to listener objects. onItemSelected keeps
 * selectedVideos, the select-all icon and the delete icon in step with each tap, and onDestroyView
 * empties the lists and dismisses any open dialog so a recreated view starts from nothing.
 */
package app.recvideo

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sender.data.SenderViewModel
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.history.videos.VideosAdapter
import app.filetype.FileUriHelper
import app.events.listener.gallery.VideoClickListener
import app.transfer.share.VideoItem
import app.transfer.share.DateItem
import java.io.File
import kotlinx.coroutines.Job

class RecVideoFragment : Fragment(), VideoClickListener, VideosAdapter.AdapterListener {

    lateinit var viewFinal: View
    lateinit var progressDialog: ProgressDialog
    lateinit var finalContext: Context
    lateinit var threadHandler: Handler
    lateinit var solSendViewModel: SenderViewModel
    lateinit var recyclerView: RecyclerView
    lateinit var videosAdapter: VideosAdapter
    lateinit var delAlertDialog: AlertDialog
    /**
     * Compared in size with selectedVideos to decide when the select-all icon shows as selected.
     */
    @JvmField
    val allVideos = ArrayList<VideoItem>()
    /**
     * Items the user has ticked; on unticking, an entry is found by matching subtitle, not by
     * identity.
     */
    @JvmField
    val selectedVideos = ArrayList<VideoItem>()
    /**
     * Backing list handed to the adapter in setUpRecyclerView.
     */
    @JvmField
    val videoItems = ArrayList<VideoItem>()
    @JvmField
    var loadCount = 0

    @JvmField
    val maxSelectable = 100
    @JvmField
    var allSelected = false

    lateinit var recVdSelectAll: ImageView
    lateinit var deleteVdIcon: ImageView

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Builds the adapter over videoItems in a four-column grid, with this fragment as both select
     * and preview listener; any failure, such as a missing view, is swallowed.
     */
    fun setUpRecyclerView() {
        try {
            recyclerView = viewFinal.findViewById<View>(R.id.recVdRecyclerView) as RecyclerView
            videosAdapter = VideosAdapter(videoItems, finalContext)
            recyclerView.isDrawingCacheEnabled = true
            recyclerView.adapter = videosAdapter
            videosAdapter.setSelectListener(this)
            videosAdapter.setPreviewListener(this)
            val manager = GridLayoutManager(finalContext, 4)
            recyclerView.layoutManager = manager
        } catch (e: Exception) {
        }
    }

    fun showDeleteDialog() {
        try {
            val inflater = finalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView: View? = inflater.inflate(R.layout.soldelete_dialoglayout, null)
            val dialog = AlertDialog.Builder(finalContext)
            dialog.setCancelable(true)
            if (dialogView != null) {
                try {
                    dialog.setView(dialogView)
                    delAlertDialog = dialog.create()
                    // A transparent window background lets only the inflated layout's own shape
                    // show.
                    if (delAlertDialog.window != null) {
                        delAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val noDelete = dialogView.findViewById<View>(R.id.noDelete) as Button
                    val yesDelete = dialogView.findViewById<View>(R.id.yesDelete) as Button
                    val deleteText = dialogView.findViewById<View>(R.id.deleteText) as TextView
                    deleteText.setText("You want to delete these items?")
                    // The dialog is kept in delAlertDialog so onDestroyView can dismiss it if it
                    // is still showing.
                    noDelete.setOnClickListener(FragmentDismissClickListener(this@RecVideoFragment))
                    yesDelete.setOnClickListener(ReloadClickListener(this@RecVideoFragment))
                    delAlertDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity shares one SenderViewModel with other fragments of that
        // activity; a detached fragment throws instead.
        solSendViewModel = activity?.let { ViewModelProvider(it).get(SenderViewModel::class.java) }
            ?: throw Exception("Invalid Call")
        solSendViewModel.init()
        // The fragment, not its view, is the lifecycle owner, so this observer outlives view
        // recreation.
        solSendViewModel.videosItems?.observe(this,ListChangeObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        finalContext = requireActivity()
        progressDialog = ProgressDialog(finalContext)
        progressDialog.setMessage("Processing...")
        progressDialog.setCancelable(true)
        // Handler() binds to the looper of the calling thread, here the one running onCreateView.
        threadHandler = Handler()
        val imgSize = resources.getDimension(R.dimen._17sdp)
        viewFinal = inflater.inflate(R.layout.solrec_video_frag, container, false)
        try {
            this.recVdSelectAll = viewFinal.findViewById<View>(R.id.recVdSelectAll) as ImageView
            this.deleteVdIcon = viewFinal.findViewById<View>(R.id.deleteVdIcon) as ImageView
            // Deletion stays off until onItemSelected adds the first selection.
            deleteVdIcon.setEnabled(false)
            recVdSelectAll.setOnClickListener(SelectAllClickListener2(this@RecVideoFragment))
            deleteVdIcon.setOnClickListener(FragmentPagerRefreshClickListener(this@RecVideoFragment))
        } catch (ignored: Exception) {
        }
        // A recreated view gets no new emission from the observer registered in onCreate.
        solSendViewModel.videosItems?.value?.let { ListChangeObserver(this).onChanged(it) }
        return viewFinal
    }

    override fun onDestroy() {
        // Only callbacks and messages posted with this fragment as their token are removed.
        threadHandler.removeCallbacksAndMessages(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        try {
            // Resets every list and the load counter so a recreated view starts empty.
            loadCount = 0
            allVideos.clear()
            videoItems.clear()
            selectedVideos.clear()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            // The isInitialized guards skip dialogs that were never built, such as delAlertDialog
            // before any delete was asked for.
            if (this::progressDialog.isInitialized && progressDialog.isShowing()) {
                    progressDialog.dismiss()
            }
            if (this::delAlertDialog.isInitialized && delAlertDialog.isShowing()) {
                    delAlertDialog.dismiss()
            }
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    /**
     * Opens the file at videoPath in an outside app through a chooser; a missing file does
     * nothing, and a failed launch is only logged.
     */
    override fun onError(videoPath: String) {
        val targetFile: File = File(videoPath)
        if (targetFile.exists()) {
            val context = finalContext
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                // From API 24 a content URI from FileUriHelper is used, since exposing a file URI
                // to another app there throws FileUriExposedException; the read-grant flag lets
                // the chosen app open it.
                intent.setDataAndType(
                    if (Build.VERSION.SDK_INT >= 24) FileUriHelper.getUriForFile(context, targetFile)
                    else Uri.fromFile(targetFile),
                    "video/*"
                )
                if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"))
                } else {
                    Toast.makeText(
                        context.applicationContext, "No app found in this device to view this file",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onItemSelected(position:Int, videoList: ArrayList<VideoItem>, imgPath: String, selected: Boolean) {
        var pos = -1
        try {
            // Unticking: the select-all icon always reverts, the item is marked off, and the first
            // selected entry with the same subtitle is removed, if there is one.
            if (!selected) {
                // The tag records the drawable id alongside the image shown.
                recVdSelectAll.setTag(R.drawable.solunselected_ico)
                recVdSelectAll.setImageResource(R.drawable.solunselected_ico)
                videoList[position].enabled = false
                var i = 0
                for (data in selectedVideos) {
                    if (data.subtitle == videoList[position].subtitle) {
                        pos = i
                        break
                    } else {
                        i++
                    }
                }
                if (pos != -1) {
                    selectedVideos.removeAt(pos)
                }
                videosAdapter.notifyItemChanged(position)
                // With the last selection gone, deletion is switched off again.
                if (selectedVideos.isEmpty()) {
                    deleteVdIcon.setImageResource(R.drawable.soldelete_off)
                    deleteVdIcon.setEnabled(false)
                }
            } else {
                // Ticking adds the item with no duplicate check; with 3 videos in allVideos, the
                // third tick makes both sizes 3 and the select-all icon turns selected.
                videoList[position].enabled = true
                selectedVideos.add(videoList[position])
                videosAdapter.notifyItemChanged(position)
                if (selectedVideos.size == allVideos.size) {
                    recVdSelectAll.setTag(R.drawable.solselected_ico)
                    recVdSelectAll.setImageResource(R.drawable.solselected_ico)
                }
                deleteVdIcon.setImageResource(R.drawable.soldelete_on)
                deleteVdIcon.setEnabled(true)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Both adapter callbacks have empty bodies, so these events change nothing in this fragment.
     */
    override fun onUpdate(
        position:Int,
        videosListAdapter: ArrayList<VideoItem>,
        solDateListAdapter: ArrayList<DateItem>,
        selected: Boolean
    ) {
    }

    override fun onSuccess(position: Int,
        videosListAdapter: ArrayList<VideoItem>,
        solDateListAdapter: ArrayList<DateItem>,
        selected: Boolean
    ) {
    }

}
