/*
 * Fills the screen's list the first time. It runs SetListAtStartTask on IO, then on the owner's
 * context shows either the list or the empty-state layout, depending on allImages. When there are
 * images, it copies up to refreshDelay of them into dateItems as the first page. It then sets up
 * the recycler and adds SentLoadMoreListener to load more pages on scroll.
 */
package app.gallery

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetListAtStart(
    private val owner: SetListAtStartScope,
) {
    // Java (RefreshTask) starts it as new SetListAtStart(scope, null).launch()
    constructor(owner: SetListAtStartScope, unused: Continuation<*>?) : this(owner)

    fun launch(): Job = owner.launch { execute() }

    suspend fun execute() {
        val result = withContext(Dispatchers.IO) {
            val task = SetListAtStartTask(owner)
            task.execute()
        }
        // An exception in this phase, such as requireView() throwing when the fragment has no
        // view, stops the update wherever it happened.
        try {
            val activity = owner.getActivity()
            if (activity.allImages.size > 0) {
                activity.requireView().findViewById<LinearLayout>(R.id.recImgEmptyLin).visibility =
                    View.GONE
                activity.requireView().findViewById<RelativeLayout>(R.id.recImgTopRel).visibility =
                    View.VISIBLE
                Log.i("recreateCheck", "eventBusImage: yesss Createdddd ${activity.allImages.size}")
                try {
                    // Example: with refreshDelay 20 and 8 images, i goes from 0 to 19 but only
                    // indices 0 to 7 are added, giving 8 items. With refreshDelay 0, nothing is
                    // added.
                    for (i in 0 until activity.refreshDelay) {
                        // The bound check keeps the first page within allImages when refreshDelay
                        // is larger than the list.
                        if (i <= activity.allImages.size - 1) {
                            activity.dateItems.add(activity.allImages[i])
                        }
                    }
                } catch (e: Exception) {
                    Log.i("recreateCheck", "eventBusImage: listCheck exception  $e")
                }
                activity.setupRecycler()
                // The scroll listener is added only after the first page is in dateItems and the
                // recycler is set up.
                activity.recyclerView.addOnScrollListener(SentLoadMoreListener(activity))
            } else {
                activity.requireView().findViewById<RelativeLayout>(R.id.recImgTopRel).visibility =
                    View.GONE
                activity.requireView().findViewById<TextView>(R.id.recImgEmptyText).text =
                    activity.getString(R.string.no_photo_available)
                activity.requireView().findViewById<LinearLayout>(R.id.recImgEmptyLin).visibility =
                    View.VISIBLE
                activity.requireView().findViewById<RelativeLayout>(R.id.recImgTopRel).visibility =
                    View.GONE
            }
        } catch (e: Exception) {
        }
    }

}
