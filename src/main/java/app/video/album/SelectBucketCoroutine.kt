package app.video.album

import android.util.Log
import app.video.album.SolVideosAlbumFra.Companion.SelectSingleBucketCoroutine
import app.video.model.SolImgModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectSingleBucketCoroutine.selectBucketCoroutine()
{
    try {
        // The deselections are saved before the list is cleared below.
        selectedItems = activity.deselectedVideos.clone() as ArrayList<SolImgModel>
        // An out-of-range bucketPosition throws here. The rest of the block is then skipped, so
        // the dialog is not shown, but the background step still runs.
        activity.albums[bucketPosition].selectedCount = 0
        if (selectAll) {
            activity.progressDialog.setMessage("Selecting files. Please wait...")
        } else {
            activity.progressDialog.setMessage("Unselecting files. Please wait...")
        }
        activity.deselectedVideos.clear()
        activity.progressDialog.show()
    } catch (e: Exception) {
    }

    // The UI steps before and after this call run on the scope's own dispatcher.
    withContext(Dispatchers.IO) { doInBackground() }

    try
    {
        Log.i(

            "totalYoDoneSize",

            "bucketItemClicked: position DoINNNN  " + selectedItems.size + " "

        )

        Log.i(
            "singleBucketSize",
            "doInBackground: adapter select == " + activity.selectedVideos.size
        )

        activity.adapter?.notifyDataSetChanged()
        // Completion is deferred about one second through the handler.
        activity.handler.postDelayed(SelectBucketDoneRunnable(this), 1000L)
    }

    catch (e: Exception) {
    }
}
