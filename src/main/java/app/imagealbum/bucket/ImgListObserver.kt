/*
 * Reacts to each new list of VideoItem by building an AlbumSelectState around it, raising the
 * progress overlay over the bucket view and starting RefreshBucketCoroutine in that state's own
 * scope, with the state carrying the list, the fragment and the launched job.
 */
package app.imagealbum.bucket

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import app.transfer.share.VideoItem
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

internal class ImgListObserver(private val fragment: ImagesAlbumFragment) : Observer<ArrayList<VideoItem>>{

    override fun onChanged(listt: ArrayList<VideoItem>) {
        val k = AlbumSelectState().apply {
            imageList = listt
            fragmentRef = WeakReference(fragment)
            activity = fragmentRef.get()!!

            // The overlay, its bar and its container are each made visible and brought to front so
            // progress shows above the list, and they stay up until the refresh posts
            // HideProgressRunnable.
            activity.requireView().findViewById<View>(R.id.imgBucketProgressView).visibility = View.VISIBLE
            activity.requireView().findViewById<View>(R.id.imgBucketProgressView).bringToFront()
            activity.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            activity.requireView().findViewById<RelativeLayout>(R.id.progressBarRel).visibility = View.VISIBLE
            activity.requireView().findViewById<RelativeLayout>(R.id.progressBarRel).bringToFront()
            activity.requireView().findViewById<ProgressBar>(R.id.progressBar).bringToFront()

            // changedImages starts empty on every emission; RefreshBucketCoroutine later replaces
            // it with a copy of the fragment's deselectedImages.
            changedImages.clear()
            ImagesAlbumFragment.isResumed = false

            // the state object itself is the coroutine scope for the refresh
            job = launch { RefreshBucketCoroutine(this@apply).execute() }
        }
    }

}
