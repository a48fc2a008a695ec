/*
 * Selects or unselects every video in one album bucket. On the scope's dispatcher it saves
 * deselectedVideos, zeroes the bucket's count and shows a dialog whose message follows selectAll.
 * It then runs SelectSingleBucketCoroutine on IO, refreshes the adapter and posts
 * PostExecuteRunnable after one second. SingleBucketCoroutine starts this flow from Java.
 */
package app.video.album

import android.util.Log
import app.transfer.share.VideoItem as SolImgModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SingleBucketTask.selectBucketCoroutine()
{
    try {
        selectedItems = activity.deselectedVideos.clone() as ArrayList<SolImgModel>
        // An out-of-range bucketPosition throws here; the catch then skips the dialog setup, but
        // the IO step still runs.
        activity.albums[bucketPosition].count = 0
        if (selectAll) {
            activity.progressDialog.setMessage("Selecting files. Please wait...")
        } else {
            activity.progressDialog.setMessage("Unselecting files. Please wait...")
        }
        activity.deselectedVideos.clear()
        activity.progressDialog.show()
    } catch (e: Exception) {
    }

    withContext(Dispatchers.IO) { SelectSingleBucketCoroutine(this@selectBucketCoroutine).execute() }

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
        activity.threadHandler.postDelayed(PostExecuteRunnable(this), 1000L)
    }

    catch (e: Exception) {
    }
}

/** Started from Java as `new SingleBucketCoroutine(scope, null).launch()`: runs the flow on the scope. */
class SingleBucketCoroutine(private val scope: SingleBucketTask, completion: Any?) {
    fun launch(): Job = scope.launch { scope.selectBucketCoroutine() }
}
