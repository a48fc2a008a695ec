/*
 * Refreshes the sender screen after all items are selected or unselected. On Main, execute shows a
 * progress dialog for big lists, snapshots the list and shows the footer. It then hands itself to
 * SelectionUpdateCoroutine on IO and waits. Back on Main, it sets the footer, menu and Send label
 * from the size of activity.selectedFiles.
 */
package app.sender.listeners

import android.os.Handler
import android.util.Log
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.transfer.item.FileItem
import app.transfer.share.VideoItem
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class SelectCounterCoroutine(context:SolSenderActivity, imagesModel:ArrayList<VideoItem>, selecting:Boolean): CoroutineScope {
    /**
     * Shallow copy of imagesModel made in execute before the IO step, so that step works on a
     * fixed snapshot of the list.
     */
    @JvmField var clonedImages=ArrayList<VideoItem>()
    /**
     * A set, so the same FileItem is held once; emptied before and after the IO step.
     */
    @JvmField val selectedItems=HashSet<FileItem>()
    var job: Job = Job()
    private val activityReference= WeakReference(context)
    @JvmField val activity:SolSenderActivity=activityReference.get()!!
    var imagesModel:ArrayList<VideoItem> = imagesModel
    @JvmField var selecting:Boolean = selecting

    init {
        Handler()
        clonedImages.clear()
    }


    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main+job

    fun execute() {
        job = launch {
            try {
                Log.i("selectTime", "doInBackground: done Select Data Pre ")
                // Only lists over 100 items set a message and show activity.progressDialog. Smaller lists
                // finish without it.
                if (imagesModel.size > 100) {
                    if (selecting) {
                        activity.progressDialog.setMessage("Selecting files. Please wait...")
                    } else {
                        activity.progressDialog.setMessage("Unselecting files. Please wait...")
                    }
                    if (!activity.progressDialog.isShowing)
                        activity.progressDialog.show()
                }
                selectedItems.clear()
                clonedImages = ArrayList<VideoItem>(imagesModel)
                val transfer=activity.findViewById<LinearLayout>(R.id.senderFooter)
                transfer.visibility= LinearLayout.VISIBLE
            } catch (e: Exception) {
            }

            // the selection work itself runs off the main thread
            withContext(Dispatchers.IO) { SelectionUpdateCoroutine(this@SelectCounterCoroutine).execute() }

            try {
                // Views are left alone once the activity is finishing.
                if (!activity.isFinishing) {
                    selectedItems.clear()
                    // With 3 selected files the button reads "Send (3)", the footer shows and the
                    // menu hides; with none, the footer hides and the menu shows.
                    if(activity.selectedFiles.size>0){
                        val tx=activity.findViewById<TextView>(R.id.selectedSend)
                        tx.text="Send (${activity.selectedFiles.size})"
                        val transfw                  =activity.findViewById<LinearLayout>(R.id.senderFooter)
                        transfw.visibility          =LinearLayout.VISIBLE
                        val rev                      =activity.findViewById<RelativeLayout>(R.id.menuRel)
                        rev.visibility=RelativeLayout.GONE
                    }else{
                        val transfw                  =activity.findViewById<LinearLayout>(R.id.senderFooter)
                        transfw.visibility            =LinearLayout.GONE
                        val rew        =activity.findViewById<RelativeLayout>(R.id.menuRel)
                        rew.visibility= RelativeLayout.VISIBLE
                    }
                    val selectedName=activity.findViewById<LinearLayout>(R.id.senderReceiveLin)
                    selectedName.visibility=LinearLayout.GONE
                    // Closes the dialog opened for lists over 100 items, whatever the selection
                    // count.
                    if (activity.progressDialog.isShowing)
                        activity.progressDialog.dismiss()
                }
                Log.i("selectTime", "doInBackground: done Select Data ")
            } catch (e: Exception) {
            }
        }
    }


}
