/*
 * Reacts to each new list of video items by building a SelectionScope that holds the list and the
 * observed fragment, emptying its tempList, showing the fragment's progress overlay and raising it
 * to the front, clearing VideosFragment.firstLoad, and launching RefreshVideoSelect inside that
 * scope with its Job kept in job.
 */
package app.sol.video.fragment

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.transfer.share.VideoItem as SolImgModel
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class ListObserver(private val fragment: VideosFragment) : Observer<List<SolImgModel>?> {
    override fun onChanged(data: List<SolImgModel>?) {
        SelectionScope().apply {
                // The list must be a non-null ArrayList, or this cast throws.
                bucketItems = data as ArrayList<SolImgModel>
                weakActivity = WeakReference(fragment)
                activity = weakActivity.get()!!
                tempList.clear()
                activity.apply {
                    // The view calls need the fragment's view to exist, so this must run while
                    // that view is created.
                    view!!.findViewById<View>(R.id.vdProgressView).visibility = View.VISIBLE
                    view!!.findViewById<View>(R.id.vdProgressView).bringToFront()
                    view!!.findViewById<ProgressBar>(R.id.progressBarVd).visibility = View.VISIBLE
                    view!!.findViewById<RelativeLayout>(R.id.progressBarVdRel).visibility = View.VISIBLE
                    view!!.findViewById<RelativeLayout>(R.id.progressBarVdRel).bringToFront()
                    view!!.findViewById<ProgressBar>(R.id.progressBarVd).bringToFront()
                }
                VideosFragment.firstLoad = false
                job = launch {
                    RefreshVideoSelect()
                }
        }
    }
}
