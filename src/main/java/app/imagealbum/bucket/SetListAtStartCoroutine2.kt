/*
 * Rebuilds the image bucket list from scratch: it empties bucketList and both selection lists and
 * shows the empty placeholder, runs SetListAtStartCoroutine on the IO dispatcher, then either
 * reveals the expandable list and sets up the adapter or keeps the placeholder with a message
 * chosen from FileRepository.imgState.
 */
package app.imagealbum.bucket

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.share.fetch.FileRepository
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SetListAtStartCoroutine2(private val k: DefaultListScope){
    // Java (LaunchDefListRunnable) starts it as new SetListAtStartCoroutine2(scope, null).launch()
    constructor(k: DefaultListScope, unused: Continuation<*>?) : this(k)

    fun launch(): Job = k.launch { execute() }

    suspend fun execute() {
        try {
            k.activity.bucketList.clear()
            k.activity.selectedImages.clear()
            k.activity.deselectedImages.clear()
            // The placeholder is shown first so no stale list is visible while loading.
            k.activity.requireView().findViewById<LinearLayout>(R.id.emptyBucketLin).visibility = View.VISIBLE
            k.activity.imageExpandableList.visibility = View.GONE
        } catch (_: Exception) { }

        withContext(Dispatchers.IO) { SetListAtStartCoroutine(k).execute() }
        try {
            // Which branch runs depends only on whether the IO step left any buckets in
            // bucketList.
            if (k.activity.bucketList.size > 0) {
                k.activity.imageExpandableList.visibility = View.VISIBLE
                Log.i("recreateBucket","eventBusImage: yesss 333 Createdddd ${k.activity.bucketList.size}")
                k.activity.requireView().findViewById<LinearLayout>(R.id.emptyBucketLin).visibility = View.GONE
                ImagesAlbumFragment.setupAdapter(k.activity)
            } else {
                k.activity.imageExpandableList.visibility = View.GONE
                // imgState is compared case-insensitively with the done and process strings; for
                // example, a state equal to the done text gives the no-photo message, and any
                // state matching neither gives the try-again text.
                k.activity.requireView().findViewById<TextView?>(R.id.emptyBucketText).text = when {
                    FileRepository.imgState.equals(k.activity.getString(R.string.done_text),ignoreCase = true) -> { k.activity.getString(R.string.no_photo_available) }
                    FileRepository.imgState.equals(k.activity.getString(R.string.process_text),ignoreCase = true) -> { k.activity.getString(R.string.processing_text) }
                    else -> { k.activity.getString(R.string.try_again_text) }
                }
                k.activity.requireView().findViewById<LinearLayout>(R.id.emptyBucketLin).visibility = View.VISIBLE
            }
        } catch (_: Exception) { }
    }
}
