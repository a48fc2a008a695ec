package app.image.select

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.transfer.share.VideoItem
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives each new image list and starts a load task on it, showing the progress overlay first so
 * it covers the list until the task finishes.
 */
class ImageListObserver(private val activity: ImageSelectFragment2) :
    Observer<List<VideoItem>> {
    override fun onChanged(list: List<VideoItem>) {
        // The cast assumes the emitted list is an ArrayList; any other List implementation throws
        // ClassCastException here.
        val asyncTask = ImageSelectFragment(activity, list as ArrayList<VideoItem>)
        // Every lookup uses view!!, so this throws if the fragment's view has been destroyed when
        // the list arrives.
        asyncTask.activity.view!!.findViewById<View>(R.id.imgProgressView).visibility =
            View.VISIBLE
        asyncTask.activity.view!!.findViewById<View>(R.id.imgProgressView)
            .bringToFront()
        asyncTask.activity.view!!.findViewById<ProgressBar>(R.id.progressBarImg).visibility =
            View.VISIBLE
        asyncTask.activity.view!!.findViewById<RelativeLayout>(R.id.progressBarImgRel).visibility =
            View.VISIBLE
        asyncTask.activity.view!!.findViewById<RelativeLayout>(R.id.progressBarImgRel).bringToFront()
        asyncTask.activity.view!!.findViewById<ProgressBar>(R.id.progressBarImg).bringToFront()
        asyncTask.tempList.clear()
        // Cleared before execute so later emissions are treated as reloads rather than the first
        // load.
        ImageSelectFragment2.firstLoad = false
        asyncTask.execute()
    }
}

/**
 * Same steps as RefreshBucketCoroutine for the album tab: the deselected items are parked in
 * tempImages while RefreshSelectionTask re-marks the grid on IO from the view model's list, then
 * restored; the progress overlay goes one second after the redraw.
 */
private fun ImageSelectFragment.execute() {
    job = launch {
        try {
            selectedImages = ArrayList(selectionBuffer)
            tempImages = ArrayList(activity.deselectedItems)
            activity.imageAdapter?.notifyDataSetChanged()
            activity.selectedItems.clear()
            activity.selectedItems.addAll(selectedImages)
        } catch (_: Exception) {}
        withContext(Dispatchers.IO) { RefreshSelectionTask(this@execute).execute() }
        try {
            // cleared only now: the list was just handed to the activity, which copies it on its next turn
            activity.deselectedItems.clear()
            activity.deselectedItems.addAll(tempImages)
            activity.imageAdapter?.notifyDataSetChanged()
            activity.threadHandler.postDelayed(HideProgressTask(this@execute), 1000)
        } catch (_: Exception) {}
    }
}

// ImageSelectFragment keeps the parked items in tempImages.
private val ImageSelectFragment.tempList get() = tempImages
