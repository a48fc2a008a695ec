/*
 * Shows images in a four-column grid, lets the user pick items for deletion, and opens an image
 * path in another app. onCreate takes the activity-scoped SenderViewModel and points its
 * audiosItems at the repository's image query. onCreateView then inflates the layout, wires the
 * select-all and delete icons, and observes that data with ImageListObserver for the view's
 * lifetime. Three lists hold state shared with helper classes: allImages is the full set,
 * shownImages the page handed to the adapter, and selectedImages the current picks.
 * setupRecyclerView needs onCreateView to have run first, and onDestroyView empties the lists and
 * closes any open dialog.
 */
package app.gallery

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job
import app.events.listener.ImageActionListener
import app.filetype.FileUriHelper
import app.history.images.ImagesAdapter
import app.sender.data.SenderRepository
import app.sender.data.SenderViewModel
import app.transfer.share.DateItem
import app.transfer.share.VideoItem
import java.io.File

class RecImagesFragment : Fragment() ,
    ImageActionListener, ImagesAdapter.DateSelectionListener {

    @JvmField var isRefreshing = false

    /**
     * Assigned only by setupRecyclerView, so a new adapter replaces it on each rebuild; the
     * imagesAdapter property reads and writes this same field.
     */
    lateinit var imagesAdapterSol: ImagesAdapter
    // the paging, delete and select-all helpers use these names
    var imagesAdapter: ImagesAdapter
        get() = imagesAdapterSol
        set(value) { imagesAdapterSol = value }
    val selectAllIcon get() = recImgSelectAll

            /**
             * The full image set; the select-all icon turns on when selectedImages reaches this
             * size.
             */
            @JvmField val allImages=ArrayList<VideoItem>()
            /**
             * Items the user has ticked, in the order they were picked; unticking removes an entry
             * by matching its subtitle.
             */
            @JvmField val selectedImages=ArrayList<VideoItem>()
            /**
             * The part of allImages given to the adapter; the refresh job fills it with the first
             * pageSize items.
             */
            @JvmField val shownImages=ArrayList<VideoItem>()
            /**
             * Items per page: with 250 images, the first page holds indices 0 to 99.
             */
            @JvmField val pageSize=100

    /**
     * Reset to 0 in onDestroyView together with the lists.
     */
    @JvmField var loadedCount=0



    lateinit var viewFinal: View

    lateinit var progressDialog: ProgressDialog

    /**
     * Bound to the thread that runs onCreateView; onDestroy drops every message still pending on
     * it.
     */
    private lateinit var threadHandler: Handler
    lateinit var finalContext: Context
           lateinit var delAlertDialog: AlertDialog


    lateinit var recyclerView: RecyclerView
    lateinit var recImgSelectAll: ImageView
    lateinit var deleteIcon:ImageView

    /**
     * Obtained through the activity's ViewModelProvider, so fragments of the same activity share
     * one instance.
     */
    lateinit var solSendViewModel: SenderViewModel






    companion object{

        const val DEFAULT_POSITION=0

        /**
         * Rebuilds the adapter and layout manager on every call. It needs viewFinal and
         * finalContext set by onCreateView first; otherwise the lateinit access throws and the catch hides
         * it.
         */
        fun setupRecyclerView(l:RecImagesFragment) {
            try {
                l.recyclerView= l.viewFinal.findViewById(R.id.recImgRecyclerView)

                // The adapter draws from shownImages, which should already hold the first page
                // when this runs.
                l.imagesAdapterSol = ImagesAdapter(l.shownImages, l.finalContext)
                l.recyclerView.setDrawingCacheEnabled(true)
                l.recyclerView.setAdapter(l.imagesAdapterSol)
                // Selection and preview callbacks both route back to this fragment.
                l.imagesAdapterSol.setDateSelectionListerner(l)
               l. imagesAdapterSol.previewListener=l

                // Four columns per row.
                val layoutManager = GridLayoutManager(l.finalContext, 4)
                l.recyclerView.setLayoutManager(layoutManager)
            } catch (e: Exception) {

            }
        }
    }


    /**
     * The dialog is kept in delAlertDialog so onDestroyView can dismiss it if it is still showing.
     */
    fun showDeleteDialog() {

        try {
            val inflater = finalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A custom layout is used instead of builder messages; if it inflates to null, no
            // dialog is shown.
            val dialogView: View? = inflater.inflate(R.layout.soldelete_dialoglayout, null)
            val rateDial = AlertDialog.Builder(finalContext)
            // Cancelable lets a back press dismiss the dialog without either button.
            rateDial.setCancelable(true)

            if (dialogView != null) {
                try {
                    rateDial.setView(dialogView)
                    this@RecImagesFragment.delAlertDialog = rateDial.create()

                    // A transparent window background leaves only the layout's own shape visible.
                    if (this@RecImagesFragment.delAlertDialog.getWindow() != null) this@RecImagesFragment.delAlertDialog.getWindow()!!
                        .setBackgroundDrawable(ColorDrawable(0))

                    val button = dialogView.findViewById<Button>(R.id.noDelete)
                    val button1 = dialogView.findViewById<Button>(R.id.yesDelete)
                    dialogView.findViewById<TextView>(R.id.deleteText).setText("You want to delete these items?")

                    // noDelete and yesDelete each get their own listener holding this fragment.
                    button.setOnClickListener(DialogDismissListener(this@RecImagesFragment))
                    button1.setOnClickListener(DismissClickListener(this@RecImagesFragment))

                    this@RecImagesFragment.delAlertDialog.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } // 。。。。end of show delete Dialogue




    /**
     * Throws if getActivity() yields null, because the view model cannot be created without it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {


            super.onCreate(savedInstanceState)
            // Instantiate ViewModel

             solSendViewModel = activity
                ?.let { ViewModelProvider(it).get(SenderViewModel::class.java) }
                ?: throw Exception("Invalid Call")


            // Subscribe for any new images and set up observer
            solSendViewModel.apply {

                // A new repository is built on every onCreate from the view model's application.
                repository = SenderRepository(getApplication())

                // Stays null when the repository or its dao is null, and then the safe call in
                // onCreateView skips observing.
                audiosItems = repository?.dao?.images


            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        finalContext= requireActivity()


            progressDialog = ProgressDialog(finalContext)

            progressDialog!!.setMessage("Processing...")
            progressDialog.setCancelable(true)
            // With no looper argument, Handler binds to the current thread, which here is the main
            // thread.
            threadHandler = Handler()
        var padding = resources.getDimension(R.dimen._17sdp).toInt()
        viewFinal = inflater.inflate(R.layout.solrec_image_frag, container, false)
        // Any failure while finding or wiring the icons is swallowed; the rest of this block is
        // skipped, but the view is still returned.
        try{

        recImgSelectAll=viewFinal.findViewById(R.id.recImgSelectAll)
        deleteIcon=viewFinal.findViewById(R.id.deleteIcon)
        //init seen state for delete icon
        deleteIcon.setEnabled(false)


            recImgSelectAll.setOnClickListener(ListItemSelectListener(this))

        deleteIcon.setOnClickListener(ViewPagerClickListener(this))}
        catch (e: Exception){}
        // The observer is registered with the view's lifecycle owner.
        solSendViewModel.audiosItems?.observe(viewLifecycleOwner, ImageListObserver(this@RecImagesFragment))
        return viewFinal
    }


    override fun onDestroy() {
        // A null token removes every callback and message, so nothing posted runs after
        // destruction.
        threadHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    override fun onDestroyView() {

        try {
            // The lists live on the fragment, not the view, so they would otherwise carry over
            // into the next onCreateView.
            loadedCount=0
            allImages.clear()
            shownImages.clear()
            selectedImages.clear()
            Job().cancel()
            Job().cancel()
            // The isInitialized checks avoid touching a dialog that was never created, such as
            // delAlertDialog before the first delete request.
            if (::progressDialog.isInitialized)
            {
                if(progressDialog.isShowing)
                    progressDialog.dismiss()

            }


            if (::delAlertDialog.isInitialized)
            {
                if(delAlertDialog.isShowing)
                    delAlertDialog.dismiss()

            }

        } catch (ex: Exception) {
        }
        super.onDestroyView()
    }

    override fun onSuccess(position: Int, solImgListAdapter: ArrayList<VideoItem>, solDateListAdapter: ArrayList<DateItem>, refresh: Boolean) {

    }

    override fun onUpdate(position: Int, solImgListAdapter: ArrayList<VideoItem>, solDateListAdapter: ArrayList<DateItem>, refresh: Boolean) {

    }





    /**
     * Keeps selectedImages, the item's enabled flag and both toolbar icons in step for one tick or
     * untick at position.
     */
    override fun onItemSelected(position: Int, imageList: ArrayList<VideoItem>, imgPath: String, selected: Boolean) {
        try {
            if (selected) {


                imageList[position].enabled=true
                selectedImages.add(imageList[position])

                imagesAdapterSol.notifyItemChanged(position)

                // Select-all turns on only when the counts match, for example 12 of 12; the tag
                // records the drawable id so the current state can be read back.
                if (selectedImages.size == allImages.size) {
                    recImgSelectAll.setTag(R.drawable.solselected_ico)
                    recImgSelectAll.setImageResource(R.drawable.solselected_ico)

                }

                    deleteIcon.setImageResource(R.drawable.soldelete_on)
                // Any selection enables delete.
                deleteIcon.setEnabled(true)

            }else{

                // Any untick turns select-all off, even if other items stay selected.
                recImgSelectAll.setTag(R.drawable.solunselected_ico)
                recImgSelectAll.setImageResource(R.drawable.solunselected_ico)
                imageList[position].enabled=false
                //Un select item and remove it from list
                val itemPosition =
                    selectedImages.indexOfFirst {it.getSubtitle() == (imageList[position].getSubtitle()) }
                if (itemPosition != -1) {
                    selectedImages.removeAt(itemPosition)


                }
                imagesAdapterSol.notifyItemChanged(position)


                // Delete is disabled only once the last selection is gone.
                if(selectedImages.isEmpty()) {

                    deleteIcon.setImageResource(R.drawable.soldelete_off)

                    deleteIcon.setEnabled(false)
                }
            }
        }catch (e: java.lang.Exception){}
    }

    /**
     * Opens the file at imagePath with an app that can view images; a path that does not exist
     * does nothing.
     */
    override fun onError(imagePath: String) {

        val file= File(imagePath)
        if(file.exists()){
            val context = finalContext
            try {
                val intent = Intent(Intent.ACTION_VIEW)

                // Lets the receiving app read the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val fme: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val fileUri = FileUriHelper.getUriForFile(context, file)
                    fileUri
                } else {
                    val fileUri = Uri.fromFile(file)
                    fileUri
                }
                intent.setDataAndType(fme, "image/*")
                // resolveActivityInfo returns null when no app handles the intent, and the toast
                // then replaces the launch.
                if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    // The chooser asks each time instead of going to a default app.
                    context.startActivity(Intent.createChooser(intent, "Open With"))
                } else {
                    Toast.makeText(
                        context.getApplicationContext(),
                        "No app found in this device to view this file",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }


}

// ImagesAdapter takes the date listener as its select listener.
private fun ImagesAdapter.setDateSelectionListerner(listener: ImagesAdapter.DateSelectionListener) = setSelectListener(listener)
