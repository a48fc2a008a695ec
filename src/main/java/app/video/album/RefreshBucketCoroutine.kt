/*
 * Refreshes a bucket's video selection in three steps, with failures in either UI block silently
 * skipped. First, on the scope's own dispatcher, it makes bucketImages the selection and parks the
 * old deselected list. Next, it runs RefreshBucketSelectCoroutine on IO. Last, it restores the
 * parked list and hides progress after one second.
 */
package app.video.album

import android.util.Log
import app.transfer.share.VideoItem as SolImgModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SolVideosAlbumScope.refreshBucketCoroutine()
{
    try {
        checkedImages = bucketImages.clone() as ArrayList<SolImgModel>
        // The copy is taken before deselectedVideos is cleared, so its entries can be added back
        // once the IO step finishes.
        selectedImages = activity.deselectedVideos.clone() as ArrayList<SolImgModel>
        activity.adapter?.notifyDataSetChanged()
        activity.selectedVideos.clear()
        activity.selectedVideos.addAll(checkedImages)
        activity.deselectedVideos.clear()
    } catch (e: Exception) {
    }

    // background work runs on the IO dispatcher, the UI updates around it on the scope's own
    withContext(Dispatchers.IO) { RefreshBucketSelectCoroutine(this@refreshBucketCoroutine).execute() }

    try {
        activity.deselectedVideos.addAll(selectedImages)
        Log.i("singleCheckVideoDone", "singleItemClicked: trueeee added AlbumsFrag " + activity.selectedVideos.size)
        activity.adapter?.notifyDataSetChanged()
        activity.threadHandler.postDelayed(HideProgressRunnable(this), 1000L)
    } catch (e: Exception) {
    }
}
