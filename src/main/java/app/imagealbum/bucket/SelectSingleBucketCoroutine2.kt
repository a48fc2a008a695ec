/*
 * Drives selecting or unselecting the bucket at k.position: it zeroes that bucket's count, shows
 * the progress dialog with a message matching selectAll, runs SelectSingleBucketCoroutine on the
 * IO dispatcher, then redraws the adapter and posts UpdateViewRunnable one second later.
 */
package app.imagealbum.bucket

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SelectSingleBucketCoroutine2(private val k: BucketClickScope){
    // Java (ImagesAlbumFragment.onStart) starts it as new SelectSingleBucketCoroutine2(scope, null).launch()
    constructor(k: BucketClickScope, unused: Continuation<*>?) : this(k)

    /**
     * Returns the Job of a coroutine started in the BucketClickScope, so the caller can cancel it.
     */
    fun launch(): Job = k.launch { execute() }

    suspend fun execute() {
        try {
            // An out-of-range position throws here and the catch swallows it, so the dialog is
            // then not shown either.
            k.activity.bucketList[k.position].count = 0

            if (k.selectAll) {
                k.activity.progressDialog.setMessage("Selecting files. Please wait...")
            } else {
                k.activity.progressDialog.setMessage("Unselecting files. Please wait...")
            }
            k.activity.progressDialog.show()
        } catch (_: Exception) {}

        val s = withContext(Dispatchers.IO) { SelectSingleBucketCoroutine(k).execute() }
        try {
            Log.i("singleBucketSize", "doInBackground: adapter select == ${k.activity.selectedImages.size}")
            k.activity.bucketAdapter?.notifyDataSetChanged()
            k.activity.threadHandler.postDelayed(UpdateViewRunnable(k), 1000)
        } catch (_: Exception) { }
    }
}
