/*
 * Pushes the new list into the fragment's selection, runs RefreshBucketSelectCoroutine on the IO
 * dispatcher, then restores deselectedImages, redraws and schedules HideProgressRunnable after one
 * second.
 */
package app.imagealbum.bucket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshBucketCoroutine(private val k: AlbumSelectState){

    suspend fun execute() {
        try {
            k.selectedImages = ArrayList(k.imageList)

            // A copy is required because deselectedImages is cleared before these items are added
            // back to it; an alias would be emptied by that clear.
            k.changedImages = ArrayList(k.activity.deselectedImages)

            k.activity.bucketAdapter?.notifyDataSetChanged()

            k.activity.selectedImages.clear()
            k.activity.selectedImages.addAll(k.selectedImages)
        } catch (_: Exception) {}

        val s = withContext(Dispatchers.IO) { RefreshBucketSelectCoroutine(k).execute() }
        try {
            // emptied only now: the list was just handed to the activity, which copies it on its next turn
            k.activity.deselectedImages.clear()
            k.activity.deselectedImages.addAll(k.changedImages)

            k.activity.bucketAdapter?.notifyDataSetChanged()

            k.activity.threadHandler.postDelayed(HideProgressRunnable(k), 1000)
        }catch (_: Exception){ }
    }
}
