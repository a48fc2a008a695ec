/*
 * Resets the video fragment to an empty state, runs SetListAtStartCoroutine2 on the IO dispatcher,
 * and then decides what to show from what allVideoList holds. With videos, it copies a first page
 * into videoList and wires up the recycler view and a load-more scroll listener. Without videos,
 * it shows an empty-state message chosen from FileRepository.vidState. The small class lets Java
 * code start this flow on a given ListCoroutineScope.
 */
package app.sol.video.fragment

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.share.fetch.FileRepository

/**
 * The five lists are cleared and the empty layout is shown before the background step. That way
 * nothing from an earlier load is displayed while the step runs.
 */
suspend fun ListCoroutineScope.setListAtStart() {
    try {
        activity.selectedVideos.clear()
        activity.dateList.clear()
        activity.allVideoList.clear()
        activity.videoList.clear()
        activity.unselectedVideos.clear()
        activity.requireView().findViewById<LinearLayout>(R.id.emptyLinVd).visibility =
            View.VISIBLE
        activity.requireView().findViewById<RelativeLayout>(R.id.topVdRel).visibility =
            View.GONE
        Glide.with(activity).load(R.drawable.solunselected_ico)
            .apply(activity.requestOptions).into(activity.selectAll)
        activity.selectAll.tag = R.drawable.solunselected_ico

    } catch (e: Exception) {
    }
    val s = withContext(Dispatchers.IO) {
        SetListAtStartCoroutine2(this@setListAtStart).execute()
    }
    try {
        // This is checked after the IO step returns, so whatever that step put into allVideoList
        // decides which branch runs.
        if (activity.allVideoList.size > 0) {
            activity.requireView().findViewById<LinearLayout>(R.id.emptyLinVd).visibility =
                View.GONE
            activity.requireView().findViewById<RelativeLayout>(R.id.topVdRel).visibility =
                View.VISIBLE
            Log.i(
                "recreateCheck",
                "eventBusImage: yesss Videos Createdddd " + activity.allVideoList.size + "   " + activity.dateList.size
            )
            try {
                // delayMillis serves as the first-page size here. The guard copies
                // min(delayMillis, allVideoList.size) items. For example, delayMillis 30 with 12
                // videos adds indexes 0 to 11, and iterations 12 to 29 add nothing.
                for (i in 0 until activity.delayMillis) {
                    if (i <= activity.allVideoList.size.minus(1)) {
                        activity.videoList.add(activity.allVideoList[i])
                    }
                }
            } catch (e: java.lang.Exception) {
                Log.i("recreateCheck", "eventBusImage: listCheck exception  $e")
            }

            // The recycler view is set up only after videoList holds the first page. The scroll
            // listener is added after that.
            VideosFragment.setupRecyclerView(activity)
            activity.recyclerView.addOnScrollListener(LoadMoreScrollListener(activity))
        } else {
            val defaultText: String
            val textId: TextView
            // vidState is matched against the string resources, ignoring case. done_text gives
            // no_video_available, process_text gives processing_text, and any other value gives
            // try_again_text.
            defaultText = if (FileRepository.vidState.equals(
                    activity.getString(R.string.done_text),
                    ignoreCase = true
                )
            ) {
                textId =
                    activity.requireView().findViewById<View>(R.id.emptyVideoText) as TextView
                activity.getString(R.string.no_video_available)
            } else if (FileRepository.vidState.equals(
                    activity.getString(R.string.process_text),
                    ignoreCase = true
                )
            ) {
                textId =
                    activity.requireView().findViewById<View>(R.id.emptyVideoText) as TextView
                activity.getString(R.string.processing_text)
            } else {
                textId =
                    activity.requireView().findViewById<View>(R.id.emptyVideoText) as TextView
                activity.getString(R.string.try_again_text)
            }
            textId.text = defaultText
            activity.requireView().findViewById<LinearLayout>(R.id.emptyLinVd).visibility =
                View.VISIBLE
            activity.requireView().findViewById<RelativeLayout>(R.id.topVdRel).visibility =
                View.GONE
        }
    } catch (e: java.lang.Exception) {
    }
}

/** Started from Java as `new SetListAtStartCoroutine(scope, null).launch()`: runs the flow on the scope. */
class SetListAtStartCoroutine(private val scope: ListCoroutineScope, completion: Any?) {
    /**
     * The coroutine runs in the scope's own context. The returned Job lets the Java caller wait on
     * or cancel it.
     */
    fun launch(): Job = scope.launch { scope.setListAtStart() }
}
