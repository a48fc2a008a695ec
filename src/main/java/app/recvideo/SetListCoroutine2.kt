/*
 * Fills a video list fragment at start. SetListAtStartCoroutine2 runs on the IO dispatcher, and
 * when it returns the code chooses between showing the list and showing the empty state. With
 * videos present, it copies a first batch into sourceVideos, sets up the RecyclerView and attaches
 * a RecVideoScrollListener. Otherwise it hides the top bar and shows a no-videos message.
 */
package app.recvideo

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun setListCoroutine2(scope: SetListAtStartScope) {

    withContext(Dispatchers.IO) {
        SetListAtStartCoroutine2(scope).execute()
    }


    // Any exception here, such as requireView failing because the view is gone, is swallowed and
    // leaves the screen unchanged.
    try {
        if (scope.activity.videos.size > 0) {
            scope.activity.requireView().findViewById<LinearLayout>(R.id.recVdEmptyLin)
                .setVisibility(View.GONE)
            scope.activity.requireView().findViewById<RelativeLayout>(R.id.recVdTopRel)
                .setVisibility(View.VISIBLE)
            Log.i(
                "recreateCheck",
                "eventBusImage: yesss Videos Createdddd " + scope.activity.videos.size
            )
            try {
                var sizeCheck = 0
                // Copies at most delayMillis items from the start of videos. With delayMillis 10
                // and 4 videos, the loop runs ten times and adds indices 0 to 3.
                while (sizeCheck < scope.activity.delayMillis) {
                    if (sizeCheck <= scope.activity.videos.size - 1) {
                        scope.activity.sourceVideos.add(scope.activity.videos.get(sizeCheck))
                    }
                    sizeCheck++
                }
            } catch (ex: Exception) {
                Log.i("recreateCheck", "eventBusImage: listCheck exception  " + ex)
            }
            // Called only after sourceVideos holds the first batch.
            VideoListFragment.setupRecyclerView(scope.activity)
            scope.activity.recyclerView.addOnScrollListener(RecVideoScrollListener(scope.activity))


        } else {
            scope.activity.requireView().findViewById<RelativeLayout>(R.id.recVdTopRel)
                .setVisibility(View.GONE)
            val infoTextView =
                scope.activity.requireView().findViewById<TextView>(R.id.recVdEmptyText)
            infoTextView.setText(scope.activity.getString(R.string.no_video_available))
            scope.activity.requireView().findViewById<LinearLayout>(R.id.recVdEmptyLin)
                .setVisibility(View.VISIBLE)
            scope.activity.requireView().findViewById<RelativeLayout>(R.id.recVdTopRel)
                .setVisibility(View.GONE)
        }
    } catch (ex: Exception) {
    }

}

/** Started from Java as `new SetListCoroutine2(scope, null).launch()`: runs the flow on the scope. */
class SetListCoroutine2(private val scope: SetListAtStartScope, completion: Any?) {
    /**
     * The flow runs on the given scope's dispatcher; the IO step is the only thread switch inside
     * it.
     */
    fun launch(): Job = scope.launch { setListCoroutine2(scope) }
}
