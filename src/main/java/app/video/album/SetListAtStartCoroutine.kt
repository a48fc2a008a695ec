/*
 * Rebuilds the video album list from scratch. It clears albums and both selection lists, shows the
 * empty placeholder and fills albums through SetListCoroutine on the IO dispatcher. It then either
 * shows the list and initializes the adapter, or keeps the placeholder with a status message.
 * DefListCoroutine launches this flow on a SetListAtStartCoroutine scope.
 */
package app.video.album

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.share.fetch.FileRepository
import app.video.album.VideosAlbumFragment as SolVideosAlbumFra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SetListAtStartCoroutine.setListAtStartCoroutine()
{
    try {
        activity.albums.clear()
        activity.selectedVideos.clear()
        activity.deselectedVideos.clear()
        activity.getImageExpandableList().visibility = View.GONE
        // The placeholder is shown before loading starts, so it covers the screen while the IO
        // step runs.
        activity.requireView().findViewById<LinearLayout>(R.id.emptyBucketLinVd).visibility = View.VISIBLE
    } catch (e: Exception) {
    }
    withContext(Dispatchers.IO) { SetListCoroutine(this@setListAtStartCoroutine).execute() }
    try {
        // Any album found counts as success; an empty albums list falls through to the status text
        // instead.
        if (activity.albums.size > 0) {
            activity.getImageExpandableList().visibility = View.VISIBLE
            Log.i("recreateBucket", "eventBusImage: yesss 333 Createdddd " + activity.albums.size)
            activity.requireView().findViewById<LinearLayout>(R.id.emptyBucketLinVd).visibility = View.GONE
            SolVideosAlbumFra.initAdapter(activity)
        } else {
            activity.getImageExpandableList().visibility = View.GONE
            // The text is picked by comparing FileRepository.vidState without case: the done text
            // selects no_video_available, the process text selects processing_text, and any other
            // value shows try_again_text.
            if (FileRepository.vidState.equals(
                    activity.getString(R.string.done_text),
                    ignoreCase = true
                )
            ) {
                activity.requireView().findViewById<TextView>(R.id.emptyBucketTextVd).text =
                    activity.getString(R.string.no_video_available)
            } else if (FileRepository.vidState.equals(
                    activity.getString(R.string.process_text),
                    ignoreCase = true
                )
            ) {
                activity.requireView().findViewById<TextView>(R.id.emptyBucketTextVd).text =
                    activity.getString(R.string.processing_text)
            } else {
                activity.requireView().findViewById<TextView>(R.id.emptyBucketTextVd).text =
                    activity.getString(R.string.try_again_text)
            }
            activity.requireView().findViewById<LinearLayout>(R.id.emptyBucketLinVd).visibility = View.VISIBLE
        }
    } catch (e: Exception) {
    }
}

/** Started from Java as `new DefListCoroutine(scope, null).launch()`: runs the flow on the scope. */
class DefListCoroutine(private val scope: SetListAtStartCoroutine, completion: Any?) {
    fun launch(): Job = scope.launch { scope.setListAtStartCoroutine() }
}
