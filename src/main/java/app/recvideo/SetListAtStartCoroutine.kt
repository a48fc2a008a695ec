/*
 * Fills the recorded-videos list when the screen first opens. SetListCoroutine is awaited on the
 * IO dispatcher; the UI work that follows runs only while the host activity is not finishing and
 * the fragment is added. With videos present, the first rows are copied from allVideos into
 * videoItems, the recycler view is set up and a PaginationScrollListener is attached for loading
 * further pages. With no videos, the top bar is hidden and the empty message is shown instead.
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

suspend fun SetListScope.setListAtStartCoroutine() {
    val setListCoroutine = withContext(Dispatchers.IO) {
        SetListCoroutine(this@setListAtStartCoroutine).execute()
    }
    try {
        if (!activity.requireActivity().isFinishing) {
            // requireView() throws on a fragment that is not added, so this check guards the view
            // lookups below.
            if (activity.isAdded()) {

                if (activity.allVideos.size > 0) {
                    activity.requireView()
                        .findViewById<LinearLayout>(R.id.recVdEmptyLin).visibility = View.GONE
                    activity.requireView()
                        .findViewById<RelativeLayout>(R.id.recVdTopRel).visibility = View.VISIBLE
                    Log.i(
                        "recreateCheck",
                        "eventBusImage: yesss Videos Createdddd " + activity.allVideos.size
                    )

                    try {
                        // The copy stops at maxSelectable rows or at the end of allVideos,
                        // whichever comes first. Example: maxSelectable 20 with 7 videos copies
                        // indexes 0 to 6; with 50 videos it copies indexes 0 to 19.
                        for (g in 0 until activity.maxSelectable) {
                            if (g <= activity.allVideos.size - 1) {
                                activity.videoItems.add(activity.allVideos[g])
                            }


                        }

                    } catch (ex: Exception) {
                        Log.i("recreateCheck", "eventBusImage: listCheck exception  $ex")
                    }

                    // Setup runs after videoItems holds the first rows, so the list starts with
                    // them.
                    activity.setUpRecyclerView()

                    // Each run of this flow adds another scroll listener to the same recycler
                    // view.
                    activity.recyclerView.addOnScrollListener(PaginationScrollListener(activity))


                } else {
                    activity.requireView()
                        .findViewById<RelativeLayout>(R.id.recVdTopRel).visibility = View.GONE
                    activity.requireView()
                        .findViewById<TextView>(R.id.recVdEmptyText).text =
                        activity.getString(R.string.no_video_available)
                    activity.requireView()
                        .findViewById<LinearLayout>(R.id.recVdEmptyLin).visibility = View.VISIBLE
                    activity.requireView()
                        .findViewById<RelativeLayout>(R.id.recVdTopRel).visibility = View.GONE
                }
            }
        }

    } catch (_: Exception) {
    }
}

/** Started from Java as `new SetListAtStartCoroutine(scope, null).launch()`: runs the flow on the scope. */
class SetListAtStartCoroutine(private val scope: SetListScope, completion: Any?) {
    /**
     * Each call starts a separate coroutine on the scope and returns its Job.
     */
    fun launch(): Job = scope.launch { scope.setListAtStartCoroutine() }
}
