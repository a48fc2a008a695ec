/*
 * Rebuilds the image grid from scratch. It first clears the fragment's lists, shows the empty
 * layout and resets select-all to unselected. It then awaits `SetListAtStartTask.execute()` on the
 * IO dispatcher. If `allImageList` was filled, it shows the top bar, copies the first batch into
 * `imageList`, sets up the recycler view and attaches a `LoadMoreScrollListener`. Otherwise it
 * picks the empty-state text from `FileRepository.imgState`.
 */
package app.image.select

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.image.select.ImageSelectFragment2.setupRecyclerView
import app.share.fetch.FileRepository
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetListAtStartCoroutine(
    private val companion: PageLoader
) {
    // Java (ThumbRefreshRunnable) starts it as new SetListAtStartCoroutine(loader, null).launch()
    constructor(companion: PageLoader, unused: Continuation<*>?) : this(companion)

    fun launch(): Job = companion.launch { invokeSuspend() }
    suspend fun invokeSuspend() {
        try {
            // While loading, the empty layout is visible and the top bar is hidden. All five lists
            // are cleared, so the reload never mixes with earlier rows.
            companion.activity.requireView().findViewById<LinearLayout>(R.id.emptyLin).visibility =
                View.VISIBLE
            companion.activity.requireView().findViewById<RelativeLayout>(R.id.topRel).visibility =
                View.GONE
            companion.activity.selectedItems.clear()
            companion.activity.dateGroups.clear()
            companion.activity.allImageList.clear()
            companion.activity.imageList.clear()

            companion.activity.deselectedItems.clear()
            // Select-all is reset together with its tag, matching the cleared `selectedItems`.
            Glide.with(companion.activity).load(R.drawable.solunselected_ico)
                .apply(companion.activity.requestOptions)
                .into(companion.activity.selectAll)
            companion.activity.selectAll.setTag(R.drawable.solunselected_ico)

        } catch (e: Exception) {

        }


        // This suspends until `execute` returns on IO. The checks below read `allImageList` as
        // that step left it. An exception from the task is not caught here, so it ends this
        // coroutine before the views are updated.
        withContext(Dispatchers.IO) {
            SetListAtStartTask(companion).execute()

        }


        try {
            // The choice between the populated and the empty view rests only on `allImageList`
            // being non-empty.
            if (companion.activity.allImageList.size > 0) {
                companion.activity.requireView().findViewById<LinearLayout>(R.id.emptyLin).visibility =
                    View.GONE
                companion.activity.requireView().findViewById<RelativeLayout>(R.id.topRel).visibility =
                    View.VISIBLE
                Log.i(
                    "recreateCheck", "eventBusImage: yesss Createdddd " +
                            companion.activity.allImageList.size + "   " +
                            companion.activity.dateGroups.size
                )

                try {
                    // Copies at most `batchSize` items. With `batchSize` 20, 7 images give 7 rows
                    // and 50 images give 20. Items past the first batch stay only in
                    // `allImageList`. A `batchSize` of 0 or less yields an empty range.
                    for (i in 0..companion.activity.batchSize - 1) {
                        if (i <= companion.activity.allImageList.size - 1) {
                            companion.activity.imageList.add(companion.activity.allImageList[i])
                        }
                    }
                } catch (e: Exception) {
                    Log.i("recreateCheck", "eventBusImage: listCheck exception  " + e)
                }

                // The recycler view is set up after `imageList` holds the first batch, and before
                // the scroll listener is attached.
                setupRecyclerView(companion.activity)

                companion.activity.recyclerView.addOnScrollListener(
                    LoadMoreScrollListener(
                        companion.activity
                    )
                )

            } else {
                // The state is compared case-insensitively with localized strings. "done" means no
                // photos were found, "process" shows the processing text, and any other value
                // shows the try-again text.
                if (FileRepository.imgState
                        .equals(companion.activity.getString(R.string.done_text), true)
                ) {
                    companion.activity.requireView()
                        .findViewById<TextView>(R.id.emptyPhotoText).text =
                        companion.activity.getString(R.string.no_photo_available)
                } else if (FileRepository.imgState
                        .equals(companion.activity.getString(R.string.process_text), true)
                ) {
                    companion.activity.requireView()
                        .findViewById<TextView>(R.id.emptyPhotoText).text =
                        companion.activity.getString(R.string.processing_text)
                } else {
                    companion.activity.requireView()
                        .findViewById<TextView>(R.id.emptyPhotoText).text =
                        companion.activity.getString(R.string.try_again_text)
                }

                // The empty layout is shown again here, so this branch ends the same way
                // regardless of what ran in between.
                companion.activity
                    .requireView()
                    .findViewById<LinearLayout>(R.id.emptyLin)
                    .visibility = View.VISIBLE

                companion.activity.requireView().findViewById<RelativeLayout>(R.id.topRel).visibility =
                    View.GONE
            }
        } catch (e: Exception) {

        }

    }
}
