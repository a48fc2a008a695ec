package app.imagealbum.bucket

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectSingleBucketCoroutine2(private val k: BucketClickScope){

    suspend fun execute() {
        try {
            // The count is reset to zero first, so the IO pass builds it up again from nothing.
            k.activity.bucketList[k.bucketIndex].selectedCount = 0

            if (k.selectAll) {
                k.activity.progressDialog.setMessage("Selecting files. Please wait...")
            } else {
                k.activity.progressDialog.setMessage("Unselecting files. Please wait...")
            }
            k.activity.progressDialog.show()
        } catch (_: Exception) {}

        // Only the adapter refresh and delayed view update wait for the IO pass, and they run even
        // if the dialog setup failed.
        val s = withContext(Dispatchers.IO) { SelectSingleBucketCoroutine(k).execute() }
        try {
            Log.i("singleBucketSize", "doInBackground: adapter select == ${k.activity.selectedImages.size}")
            k.activity.bucketAdapter?.notifyDataSetChanged()
            // Defers the view update by one second after the adapter has been notified.
            k.activity.threadHandler.postDelayed(UpdateViewRunnable(k), 1000)
        } catch (_: Exception) { }
    }
}
