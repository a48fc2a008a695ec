/*
 * Reacts to each new item list passed to this androidx Observer by selecting the whole list in
 * AudioAlbumFragment while a progress overlay is shown. A fresh AudioSelectionScope holds the list
 * and the fragment for one run. A coroutine on that scope swaps the fragment's selection, then
 * runs RefreshBucketSelectCoroutine on the IO dispatcher. Afterwards it restores the deselected
 * items and hides the overlay after a delay. Exceptions in the steps before and after the IO step
 * are caught and ignored, so a failure there does not stop the rest of the coroutine.
 */
package app.audio.album.bucket

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.audio.album.bucket.AudioAlbumFragment
import app.transfer.share.VideoItem
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class BucketObserver(private val fragment: AudioAlbumFragment):
    Observer<ArrayList<VideoItem>> {
    override fun onChanged(it: ArrayList<VideoItem>?) {
        AudioSelectionScope().apply {
            bucketImages = it!!
            activityRef = WeakReference(fragment)
            activity = activityRef.get()!!
            pendingSelection.clear()

            // The progress views are made visible and brought to the front before the coroutine
            // starts, so they cover the list while the selection is rebuilt.
            activity.view!!.findViewById<View>(R.id.adBucketProgressView).visibility =
                View.VISIBLE
            activity.view!!.findViewById<View>(R.id.adBucketProgressView).bringToFront()
            activity.view!!.findViewById<ProgressBar>(R.id.progressBarAd).visibility =
                View.VISIBLE
            activity.view!!.findViewById<RelativeLayout>(R.id
                .progressBarRel).visibility =
                View.VISIBLE
            activity.view!!.findViewById<RelativeLayout>(R.id
                .progressBarRel).bringToFront()
            activity.view!!.findViewById<ProgressBar>(R.id.progressBarAd).bringToFront()
            AudioAlbumFragment.firstStart = false

            job = launch {
                try {
                    selectedAudios = bucketImages.clone() as ArrayList<VideoItem>
                    // Deselected items are copied here before being cleared below, so they can be
                    // added back after the IO step finishes.
                    pendingSelection = activity.deselectedItems.clone() as ArrayList<VideoItem>
                    activity.audioAdapter?.notifyDataSetChanged()

                    activity.selectedItems.clear()
                    activity.selectedItems.addAll(selectedAudios)
                    activity.deselectedItems.clear()
                }catch (ex: Exception){
                }



                withContext(Dispatchers.IO){
                    RefreshBucketSelectCoroutine(this@apply).execute()
                }

                try{
                    activity.deselectedItems.addAll(pendingSelection)
                    activity.audioAdapter?.notifyDataSetChanged()
                    // The overlay is hidden one second (1000 ms) after the adapter refresh,
                    // through the fragment's threadHandler.
                    activity.threadHandler.postDelayed(HideProgressRunnable(this@apply), 1000)
                }catch (ex: Exception){}

            }
        }
    }
}
