/*
 * Shows a four-column grid of device videos, lets the user mark videos for deletion behind a
 * confirmation dialog, and opens a tapped video in an external player. loadVideos reads rows from
 * MediaStore into VideoItem objects. setupRecyclerView binds a VideosAdapter to sourceVideos and
 * routes the adapter's callbacks back to this fragment. onItemSelected keeps each item's enabled
 * flag, the selectedVideos list and the select-all and delete icons in step. onCreateView
 * schedules pendingRefresh, and onDestroyView cancels it, empties the lists and dismisses any open
 * dialog.
 */
package app.recvideo

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.history.videos.VideosAdapter
import app.events.listener.gallery.VideoClickListener
import app.transfer.share.DateItem
import app.transfer.share.VideoItem
import app.filetype.FileUriHelper
import kotlinx.coroutines.Job
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import java.io.File

class VideoListFragment : Fragment(), VideoClickListener, VideosAdapter.AdapterListener {
    /**
     * Root view inflated in onCreateView; setupRecyclerView looks up the grid inside it, so it
     * must be set first.
     */
    lateinit var viewFinal: View
    @JvmField var isSelectionMode = false
    /**
     * Nullable so onDestroyView can skip removing the refresh when onCreateView stopped before
     * creating the handler.
     */
    var uiHandler: Handler? = null
    lateinit var threadHandler: Handler
    lateinit var progressDialog: ProgressDialog
    lateinit var videosAdapterSol: VideosAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var recVdSelectAll: ImageView
    lateinit var deleteVdIcon: ImageView
    /**
     * Selection state is judged against this list: select-all lights up once selectedVideos
     * reaches its size.
     */
    @JvmField var videos = ArrayList<VideoItem>()
    @JvmField
    val selectedVideos = ArrayList<VideoItem>()
    @JvmField
    val sourceVideos = ArrayList<VideoItem>()

    lateinit var finalContext: Context
    @JvmField val delayMillis = 100
    /**
     * Held in a field so onDestroyView can remove this exact instance from uiHandler.
     */
    private val pendingRefresh: Runnable = RefreshRunnable(this)
    lateinit var delAlertDialog: AlertDialog

    /**
     * Inflates the confirmation layout and wires its two buttons to listeners that receive this
     * fragment. The dialog is kept in delAlertDialog so onDestroyView can dismiss it if it is
     * still open.
     */
    fun showDeleteDialog() {
        try {
            val inflater = finalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialoglayout = inflater.inflate(R.layout.soldelete_dialoglayout, null)
            val rateDial = AlertDialog.Builder(finalContext)
            rateDial.setCancelable(true)
            if (dialoglayout != null) {
                try {
                    rateDial.setView(dialoglayout)
                    delAlertDialog = rateDial.create()
                    if (delAlertDialog.window != null) {
                        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's
                        // own background is visible.
                        delAlertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
                    }
                    val canceldel = dialoglayout.findViewById<Button>(R.id.noDelete)
                    val okdel = dialoglayout.findViewById<Button>(R.id.yesDelete)
                    canceldel.setOnClickListener(DeleteCancelListener(this))
                    okdel.setOnClickListener(DeleteConfirmListener(this))
                    delAlertDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** update the selected items*/
    override fun onItemSelected(position: Int, videoList: ArrayList<VideoItem>, imgPath: String, isSelected: Boolean) {
        // Selecting sets the item's enabled flag, appends it to selectedVideos and redraws that
        // one cell. If videos holds 3 items and 2 are already selected, the third selection makes
        // the size 3, so the select-all icon switches on. Deselecting searches selectedVideos by
        // subtitle, the file path, rather than by object identity, and removes the first match. If
        // nothing matches, the index stays -1 and the list is left as it is. Exceptions such as an
        // out-of-range position are swallowed.
        try {
            if (isSelected) {
                videoList[position].enabled = true
                selectedVideos.add(videoList[position])
                videosAdapterSol!!.notifyItemRangeChanged(position, 1)
                if (selectedVideos.size == videos!!.size) {
                    // The tag mirrors the icon resource, so the current select-all state can be
                    // read back from the view itself.
                    recVdSelectAll!!.setTag(R.drawable.solselected_ico)
                    recVdSelectAll!!.setImageResource(R.drawable.solselected_ico)
                }
                deleteVdIcon!!.setImageResource(R.drawable.soldelete_on)
                deleteVdIcon!!.setEnabled(true)
            } else {
                // Any single deselection means not everything is selected, so select-all is
                // cleared unconditionally.
                recVdSelectAll!!.setTag(R.drawable.solunselected_ico)
                recVdSelectAll!!.setImageResource(R.drawable.solunselected_ico)
                videoList[position].enabled = false
                var index = -1
                for (i in selectedVideos.indices) {
                    val video_temp: VideoItem = selectedVideos.get(i)
                    if (video_temp.subtitle == videoList[position].subtitle) {
                        index = i
                        break
                    }
                }
                if (index != -1) selectedVideos.removeAt(index)
                videosAdapterSol!!.notifyItemRangeChanged(position, 1)
                // Delete stays enabled while at least one video remains selected.
                if (selectedVideos.isEmpty()) {
                    deleteVdIcon!!.setImageResource(R.drawable.soldelete_off)
                    deleteVdIcon!!.setEnabled(false)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onError(videoPath: String) {
        val file = File(videoPath)
        if (file.exists()) {
            val context: Context = finalContext
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileUriHelper.getUriForFile(
                        context,
                        file
                    ) else Uri.fromFile(file),
                    "video/*"
                )
                if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"))
                } else {
                    Toast.makeText(
                        context.applicationContext,
                        "No app found in this device to view this file",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireActivity throws if the fragment is not attached; the same activity context backs
        // both dialogs and the adapter.
        finalContext = requireActivity()
        progressDialog = ProgressDialog(finalContext)
        progressDialog.setMessage("Processing...")
        progressDialog.setCancelable(true)
        // A no-argument Handler binds to the calling thread's Looper, which is the main thread in
        // onCreateView.
        threadHandler = Handler()
        resources.getDimension(R.dimen._17sdp)
        viewFinal = inflater.inflate(R.layout.solrec_video_frag, container, false)
        try {
            uiHandler = Handler()
            // The first refresh is posted 100 ms after the view is built, and onDestroyView removes it if it
            // has not run yet.
            uiHandler!!.postDelayed(pendingRefresh, delayMillis.toLong())
            recVdSelectAll = viewFinal.findViewById(R.id.recVdSelectAll)
            deleteVdIcon = viewFinal.findViewById(R.id.deleteVdIcon)
            deleteVdIcon!!.setEnabled(false)
            recVdSelectAll!!.setOnClickListener(SelectAllClickListener(this))
            deleteVdIcon!!.setOnClickListener(DeleteClickListener(this))
        } catch (ignored: Exception) {
        }
        return viewFinal
    }

    /**
     * Removes everything posted to threadHandler with this fragment as its token.
     */
    override fun onDestroy() {
        threadHandler.removeCallbacksAndMessages(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        try {
            // Emptying all three lists means a recreated view starts with no stale items or
            // selections.
            videos.clear()
            sourceVideos.clear()
            selectedVideos.clear()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            // Cancels the first refresh if the view is torn down within delayMillis of being
            // created.
            uiHandler?.removeCallbacks(pendingRefresh)
            // The isInitialized checks are needed because the delete dialog exists only after
            // showDeleteDialog has run.
            if (::progressDialog.isInitialized && progressDialog.isShowing()) progressDialog.dismiss()
            if (::delAlertDialog.isInitialized && delAlertDialog.isShowing()) delAlertDialog.dismiss()
        } catch (ignored: Exception) {
        }
        super.onDestroyView()
    }

    /**
     * These adapter callbacks are accepted but ignored here.
     */
    override fun onUpdate(position: Int, videosListAdapter: ArrayList<VideoItem>, solDateListAdapter: ArrayList<DateItem>, isChecked: Boolean) {}
    override fun onSuccess(position: Int, videosListAdapter: ArrayList<VideoItem>, solDateListAdapter: ArrayList<DateItem>, isLoaded: Boolean) {}

    companion object {
        const val NO_POSITION = 0

        @JvmStatic
        fun loadVideos(context: Context): ArrayList<VideoItem> {
            val videosList = ArrayList<VideoItem>()
            var cursor: Cursor? = null
            try {
                val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val sortOrder: String = MediaStore.Video.Media.DATE_MODIFIED + " DESC"
                // A null projection returns every column, and wrapping the marker in % makes LIKE
                // match it anywhere in the stored path.
                cursor = context.contentResolver.query(videoUri, null, MediaStore.Video.Media.DATA + " like ?", arrayOf("%" + "EASYSOLSHARE" + "%"), sortOrder)
                if (cursor != null) {
                    val columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    while (cursor.moveToNext()) {
                        val absolutePathOfImage = cursor.getString(columnIndexData)
                        val videoItem = VideoItem()
                        val file = File(absolutePathOfImage)
                        // File.length() returns 0 for a missing file as well, so rows whose file
                        // has been deleted are skipped too.
                        val formattedSize: String = Formatter.formatShortFileSize(context, file.length())
                        // skip empty files
                        if (formattedSize.equals("0 B", true)) continue
                        videoItem.setTitle(file.name)
                        videoItem.setSubtitle(absolutePathOfImage)
                        videoItem.enabled = false
                        val fileSize: Long = file.length()
                        val size: String = Formatter.formatShortFileSize(context, fileSize)
                        videoItem.setSummary(size)
                        videoItem.timestamp = fileSize
                        videosList.add(videoItem)
                    }
                }
            } catch (e: Exception) {
                Log.i("exceptionvideo", "getLockConfirm: video count " + e.toString())
            } finally {
                if (cursor != null && !cursor.isClosed) cursor.close()
            }
            return videosList
        }

        @JvmStatic
        fun setupRecyclerView(activity: VideoListFragment) {
            try {
                activity.recyclerView = activity.viewFinal.findViewById(R.id.recVdRecyclerView)
                activity.videosAdapterSol = VideosAdapter(activity.sourceVideos, activity.finalContext)
                activity.recyclerView.setDrawingCacheEnabled(true)
                activity.recyclerView.setAdapter(activity.videosAdapterSol)
                activity.videosAdapterSol.setSelectListener(activity)
                activity.videosAdapterSol.setPreviewListener(activity)
                val gridLayoutManager = GridLayoutManager(activity.finalContext, 4)
                activity.recyclerView.setLayoutManager(gridLayoutManager)
            } catch (ignored: Exception) {
            }
        }
    }
}
