/*
 * On each emitted video list, this builds a fresh SolVideosAlbumScope around the list, shows the
 * bucket progress overlay and launches refreshBucketCoroutine on that scope. The launched Job is
 * stored in the scope's job field, and the fragment-wide isActive flag is cleared first.
 */
package app.video.album

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.video.album.VideosAlbumFragment as SolVideosAlbumFra
import app.transfer.share.VideoItem as SolImgModel
import kotlinx.coroutines.launch

class RefreshBucketObserver internal constructor(private val fragment: SolVideosAlbumFra) :
    Observer<List<SolImgModel>> {
    override fun onChanged(result: List<SolImgModel>?) {
        // The cast needs the observed data to be an ArrayList; a null value or another List type
        // throws here.
        val solVideosAlbumScope = SolVideosAlbumScope(fragment, result as ArrayList<SolImgModel>)
        solVideosAlbumScope.selectedImages.clear()
        solVideosAlbumScope.activity.requireView().findViewById<View>(R.id.vdBucketProgressView)
            .let {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        solVideosAlbumScope.activity.requireView().findViewById<ProgressBar>(R.id.progressBarVd)
            .let { it.visibility = View.VISIBLE }
        solVideosAlbumScope.activity.requireView().findViewById<RelativeLayout>(R.id.progressBarRel)
            .let { it.visibility = View.VISIBLE }
        // The bringToFront calls run on the container first and the progress bar last, so the bar
        // ends up drawn on top.
        solVideosAlbumScope.activity.requireView().findViewById<RelativeLayout>(R.id.progressBarRel)
            .let { it.bringToFront() }
        solVideosAlbumScope.activity.requireView().findViewById<ProgressBar>(R.id.progressBarVd)
            .let { it.bringToFront() }
        SolVideosAlbumFra.isActive = false
        solVideosAlbumScope.job = solVideosAlbumScope.launch { solVideosAlbumScope.refreshBucketCoroutine() }
    }
}
