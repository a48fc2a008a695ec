/*
 * Shows a four-column grid of images found through MediaStore whose paths contain a fixed folder
 * text, newest modified first, and lets the user select, open and delete them. onCreateView posts
 * a RefreshTask after refreshDelay ms; the task calls loadImagesList, which runs getAllImages,
 * stores the result in allImages (and dateItems) and then builds a new ImagesAdapter in
 * setupRecycler. Selection is kept in step in two places: each VideoItem's isSelected flag and the
 * selectedImages list. The select-all icon's tag and the delete icon's enabled state follow that
 * selection. The adapter reports taps back through onItemSelected and onError, and the delete icon
 * opens a confirmation dialog.
 */
package app.gallery

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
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
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.history.images.ImagesAdapter
import app.filetype.FileUriHelper
import app.events.listener.ImageActionListener
import app.transfer.share.DateItem
import app.transfer.share.VideoItem
import kotlinx.coroutines.Job
import java.io.File
import java.lang.ref.WeakReference

// This screen names VideoItem's fields as its MediaStore scan fills them: name = title,
// path = subtitle, selected = enabled, size text = summary, size in bytes = timestamp.
private var VideoItem.isSelected: Boolean
    get() = enabled
    set(value) { enabled = value }
private val VideoItem.path: String get() = subtitle
private fun VideoItem.setName(name: String) = setTitle(name)
private fun VideoItem.setPath(path: String) = setSubtitle(path)
private fun VideoItem.setSize(size: String) = setSummary(size)
private var VideoItem.sizeInBytes: Long
    get() = timestamp
    set(value) { timestamp = value }

class RecentImagesFragment : Fragment(), ImageActionListener, ImagesAdapter.DateSelectionListener {

    /**
     * Starts disabled and is enabled only while selectedImages is non-empty, so the delete dialog
     * cannot be opened with nothing selected.
     */
    lateinit var deleteIcon: ImageView
    lateinit var selectAllIcon: ImageView
    lateinit var imagesAdapter: ImagesAdapter
    lateinit var rootView: View
    lateinit var finalContext: Context
    lateinit var progressDialog: ProgressDialog
    lateinit var delAlertDialog: AlertDialog
    lateinit var recyclerView: RecyclerView

    /**
     * Created in onCreateView, so Handler() binds to that thread's looper, and the delayed refresh
     * runs the MediaStore query on that same thread.
     */
    private var uiHandler: Handler? = null
    lateinit var threadHandler: Handler
    private val refreshRunnable: Runnable = app.gallery.RefreshTask(this) // the paged load (SetListAtStart, SentLoadMoreListener)
    /**
     * Delay in milliseconds before the first load, passed to postDelayed in onCreateView.
     */
    @JvmField val refreshDelay = 100

    /**
     * The select-all handler only acts while this is false.
     */
    @JvmField var selectMode = false
    /**
     * Replaced by each successful load; after a non-empty load it is the same list object as
     * dateItems, so removing from one removes from the other.
     */
    @JvmField var allImages = ArrayList<VideoItem>()
    /**
     * Must mirror the items whose isSelected is true; select-all fills it with every item, and
     * onItemSelected adds or removes single items.
     */
    @JvmField var selectedImages = ArrayList<VideoItem>()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Kept as a field because the dialogs, the adapter and the MediaStore query all need a
        // Context after this method returns.
        finalContext = requireActivity()
        progressDialog = ProgressDialog(finalContext)
        progressDialog.setMessage("Processing...")
        progressDialog.setCancelable(true)
        threadHandler = Handler()
        resources.getDimension(R.dimen._17sdp)


        rootView = inflater.inflate(R.layout.solrec_image_frag, container, false)
        try {
            uiHandler = Handler()
            // The load is posted instead of run here, so the view is returned and laid out before
            // the query and adapter setup run.
            uiHandler?.postDelayed(refreshRunnable, refreshDelay.toLong())

            selectAllIcon = rootView.findViewById(R.id.recImgSelectAll)
            // the first tap selects all: the tag holds the current state from the start
            selectAllIcon.setTag(R.drawable.solunselected_ico)
            deleteIcon = rootView.findViewById(R.id.deleteIcon)
            deleteIcon.isEnabled = false


            selectAllIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (!selectMode) {
                        if (allImages.isNotEmpty()) {
                            // The tag holds the icon's current state, so it decides whether this
                            // tap selects everything or clears everything.
                            if (selectAllIcon.getTag() == R.drawable.solunselected_ico) {
                                selectAllIcon.setTag(R.drawable.solselected_ico)
                                selectAllIcon.setImageResource(R.drawable.solselected_ico)
                                deleteIcon.setImageResource(R.drawable.soldelete_on)
                                deleteIcon.isEnabled = true
                                // Both loops change only the items' flags, so one
                                // notifyDataSetChanged redraws the whole grid afterwards.
                                for (img in allImages)
                                    img.isSelected = true
                                imagesAdapter.notifyDataSetChanged()
                                // selectedImages is emptied first so items that were checked one
                                // by one earlier do not appear twice.
                                selectedImages.clear()
                                selectedImages.addAll(allImages)
                            } else {
                                selectAllIcon.setTag(R.drawable.solunselected_ico)
                                selectAllIcon.setImageResource(R.drawable.solunselected_ico)

                                deleteIcon.setImageResource(R.drawable.soldelete_off)
                                deleteIcon.isEnabled = false
                                for (img in allImages)
                                    img.isSelected = false
                                imagesAdapter.notifyDataSetChanged()

                                selectedImages.clear()

                            }
                        }
                    }
                }
            })

            deleteIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    showDeleteDialog()

                }
            })


        } catch (e: Exception) {
        }
        // An exception while wiring the views is swallowed, so the layout is still returned even
        // if some listeners were not set.
        return rootView
    }


    /**
     * Builds a new dialog on each call and stores it in delAlertDialog, which onDestroyView
     * dismisses if it is still showing.
     */
    fun showDeleteDialog() {
        try {

            val layoutInflater =
                finalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val mapScreen = layoutInflater.inflate(R.layout.soldelete_dialoglayout, null)

            val alertDialogue = AlertDialog.Builder(finalContext)
            alertDialogue.setCancelable(true)
            if (mapScreen != null) {
                try {
                    alertDialogue.setView(mapScreen)
                    delAlertDialog = alertDialogue.create()

                    // A transparent window background lets the inflated layout's own shape and
                    // corners show instead of the default dialog frame.
                    if (delAlertDialog.getWindow() != null) {
                        delAlertDialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }


                    val btnNo = mapScreen.findViewById<Button>(R.id.noDelete)
                    val btnYes = mapScreen.findViewById<Button>(R.id.yesDelete)

                    btnNo.setOnClickListener {
                        delAlertDialog.dismiss()
                    }

                    // What the Yes button does is left to YesDeleteListener, which gets this
                    // fragment; No only closes the dialog.
                    btnYes.setOnClickListener(YesDeleteListener(this))
                    delAlertDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes every selected item from allImages by matching its path, then clears the selection.
     * Example: allImages [a, b, c] and selectedImages [c, a]: c is found at index 2 and removed,
     * leaving [a, b]; then a is found at index 0 and removed, leaving [b].
     */
    private fun removeSelectedImages() {


        val it: MutableIterator<VideoItem> = selectedImages.iterator()

        while (it.hasNext()) {
            val next: VideoItem = it.next()

            // The index is searched again for each selected item, so it is always valid for the
            // list as it stands after the earlier removals; break stops at the first item with
            // that path.
            for (i in allImages.indices) {
                if (allImages[i].path == next.path) {
                    val p = i
                    allImages.removeAt(p)
                    imagesAdapter.notifyItemRemoved(p)
                    break
                }
            }

        }
        selectedImages.clear()

        // Called after the per-item removals so the whole grid is redrawn once the list has
        // settled.
        imagesAdapter.notifyDataSetChanged()


    }

    /**
     * Runs on every load and replaces any earlier adapter; it sets this fragment as both the
     * adapter's preview listener and its select listener.
     */
    fun setupRecycler() {
        try {
            recyclerView = rootView.findViewById(R.id.recImgRecyclerView)

            imagesAdapter = ImagesAdapter(dateItems, finalContext)
            recyclerView.isDrawingCacheEnabled = true
            recyclerView.adapter = imagesAdapter

            imagesAdapter.setImageActionListener(this)
            imagesAdapter.setDateSelectionListener(this)
            // Four columns per row.
            var layoutManager = GridLayoutManager(finalContext, 4) as RecyclerView.LayoutManager
            recyclerView.layoutManager = layoutManager
        } catch (e: IllegalStateException) {
        } catch (e: Exception) {
        }
    }

    // Holds the fragment weakly so a pending callback does not keep it alive
    private class RefreshTask(refImages: RecentImagesFragment) : Runnable {
        /**
         * Only a weak reference is held, so once the fragment is collected, a task still queued
         * does nothing.
         */
        private var wr: WeakReference<RecentImagesFragment> = WeakReference(refImages)

        override fun run() {
            try {
                val fragment = wr.get()
                if (fragment != null) {
                    // Any exception from the load is swallowed here, so a failed query leaves the
                    // screen without a grid rather than crashing.
                    fragment.loadImagesList()
                }
            } catch (ignored: java.lang.Exception) {
            }
        }
    }

    override fun onStop() {
        // Removes only callbacks and messages whose token is this fragment; the refresh task is
        // removed separately in onDestroyView.
        threadHandler.removeCallbacksAndMessages(this)
        super.onStop()
    }

    override fun onDestroyView() {
        try {
            // Clearing allImages also empties dateItems after a non-empty load, because both refer
            // to one list.
            allImages.clear()
            dateItems.clear()
            selectedImages.clear()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            // Stops a refresh that has not run yet, so it cannot touch a view that is already
            // gone.
            uiHandler?.removeCallbacks(refreshRunnable)
            // The isInitialized checks are needed because delAlertDialog exists only after
            // showDeleteDialog has run, and reading an unset lateinit throws.
            if (::progressDialog.isInitialized && progressDialog.isShowing)
                progressDialog.dismiss()
            if (::delAlertDialog.isInitialized && delAlertDialog.isShowing)
                delAlertDialog.dismiss()
        } catch (ignored: java.lang.Exception) {
        }
        super.onDestroyView()
    }

    @JvmField var dateItems = ArrayList<VideoItem>()
    private fun loadImagesList() {
        // Removed both before and after the query, so a second posting of the same task cannot run
        // again once this load has started.
        uiHandler?.removeCallbacks(refreshRunnable)

        val images = getAllImages(finalContext)
        // On an empty result allImages is cleared but dateItems keeps its earlier list, and
        // setupRecycler builds the adapter from that list.
        if (images.isNotEmpty()) {

            allImages = images
            dateItems = allImages

        } else
            allImages.clear()

        uiHandler?.removeCallbacks(refreshRunnable)
        setupRecycler()

    }


        /**
         * Opens the file in an external viewer chosen by the user, or shows a toast when no app
         * can handle an image.
         */
        fun openFileWithViewer(file: File?, context: Context) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // Lets the viewer read the content URI handed to it on newer releases.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val type = "image/*"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setDataAndType(FileUriHelper.getUriForFile(context, file), type)
                } else {
                    intent.setDataAndType(
                        Uri.fromFile(file),
                        type
                    )
                }
                if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"))
                } else {
                    Toast.makeText(
                        context.getApplicationContext(),
                        "No app found in this device to view this file",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Keeps the item's flag, selectedImages and both icons in step. Example: with 3 images and
         * 2 already checked, checking the third makes selectedImages.size equal 3, so the
         * select-all icon and its tag switch to the selected state.
         */
        override fun onItemSelected(
            position: Int,
            imageList: java.util.ArrayList<VideoItem>,
            imgPath: String,
            isChecked: Boolean
        ) {
            try {

                if (isChecked) {

                    imageList.get(position).isSelected = true
                    selectedImages.add(imageList.get(position))
                    imagesAdapter.notifyItemChanged(position)

                    if (selectedImages.size == allImages.size) {
                        selectAllIcon.setTag(R.drawable.solselected_ico)
                        selectAllIcon.setImageResource(R.drawable.solselected_ico)
                    }

                    deleteIcon.setImageResource(R.drawable.soldelete_on)
                    deleteIcon.isEnabled = true

                } else {
                    // Any uncheck means not everything is selected, so the select-all state is
                    // reset at once, before the item is removed from selectedImages.
                    selectAllIcon.setTag(R.drawable.solunselected_ico)
                    selectAllIcon.setImageResource(R.drawable.solunselected_ico)
                    var pos = -1
                    imageList[position].isSelected = false

                    // The match is by path, not by object, and only the first match is removed.
                    for (data in selectedImages) {
                        if (data.path == imageList.get(position).path) {
                            pos = selectedImages.indexOf(data)
                            break
                        }
                    }
                    if (pos != -1) {
                        selectedImages.removeAt(pos)
                    }

                    imagesAdapter.notifyItemChanged(position)
                    // The delete icon is turned off only when no selection is left; otherwise it
                    // stays enabled.
                    if (selectedImages.isEmpty()) {
                        deleteIcon.setImageResource(R.drawable.soldelete_off)
                        deleteIcon.isEnabled = false
                    }
                }

            } catch (e: Exception) {
            }
        }

        /**
         * Opens the image in a viewer only if the file still exists at that path; otherwise
         * nothing happens.
         */
        override fun onError(imagePath: String) {
            try {
                val file = File(imagePath)
                if (file.exists()) {
                    openFileWithViewer(file, finalContext)
                }
            } catch (e: java.lang.Exception) {
            }
        }

        override fun onSuccess(
            position: Int,
            solImgListAdapter: ArrayList<VideoItem?>,
            solDateListAdapter: ArrayList<DateItem>,
            selected: Boolean
        ) {
        }

        override fun onUpdate(
            position: Int,
            solImgListAdapter: ArrayList<VideoItem?>,
            solDateListAdapter: ArrayList<DateItem>,
            selected: Boolean
        ) {
        }

        companion object {
            const val DEFAULT_POSITION = 0

            /**
             * Returns images whose stored path contains the folder text given as the selection
             * argument, newest modified first, skipping files whose size formats as zero. On any
             * exception it logs and returns the items collected so far.
             */
            fun getAllImages(context: Context): ArrayList<VideoItem> {
                val result = ArrayList<VideoItem>()
                var cr: Cursor? = null
                try {
                    val orderBy = MediaStore.Images.Media.DATE_MODIFIED + " DESC"

                    // A null projection asks for all columns; only the DATA column is read below.
                    cr = context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        MediaStore.Images.Media.DATA + " like ?",
                        arrayOf<String?>("%EASYSOLSHARE%"),
                        orderBy
                    )
                    if (cr != null) {
                        val column_index_data: Int =
                            cr.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        while (cr.moveToNext()) {
                            val imagePath: String = cr.getString(column_index_data)
                            val videoItem: VideoItem = VideoItem()
                            val file: File = File(imagePath)
                            val fileSize: String =
                                Formatter.formatShortFileSize(context, file.length())
                            // File.length() is 0 for an empty or missing file, which formats as "0
                            // B", so such rows are dropped. Example: a row whose file was deleted
                            // outside MediaStore has length 0 and is skipped.
                            if (!fileSize.equals("0 B", true)) {
                                Log.i("checkRecImages", "getAllImages:  ${"File Name = " + file.getName() + " "}")
                                videoItem.setName(file.getName())
                                videoItem.setPath(imagePath)
                                videoItem.isSelected = false
                                val sizeInBytes = file.length()
                                videoItem.setSize(
                                    Formatter.formatShortFileSize(
                                        context,
                                        sizeInBytes
                                    )
                                )
                                // The byte count is kept as a number next to the formatted text,
                                // stored in the field the extension maps it to.
                                videoItem.sizeInBytes=sizeInBytes
                                result.add(videoItem)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    Log.i(
                        "exceptionImage",
                        "getLockConfirm: image count $e"
                    )
                } finally {
                    // The finally block closes the cursor whether the loop ends or throws, so it
                    // does not stay open.
                    if (cr != null && !cr.isClosed) {
                        cr!!.close()
                    }
                }
                return result
            }
        }
    }

// ImagesAdapter takes the open listener as its preview listener and the date listener as its select listener.
private fun ImagesAdapter.setImageActionListener(listener: ImageActionListener) = setPreviewListener(listener)
private fun ImagesAdapter.setDateSelectionListener(listener: ImagesAdapter.DateSelectionListener) = setSelectListener(listener)
