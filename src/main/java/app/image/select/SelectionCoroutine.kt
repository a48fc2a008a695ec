/*
 * On the caller's coroutine scope, this keeps the current `deselectedItems` aside and clears that
 * list, then awaits `NestedSelectCoroutine.execute()` on the IO dispatcher. Afterwards it puts the
 * kept items back and sets the select-all icon. It then refreshes the adapter and posts a
 * `ResultUpdateTask` one second later. Exceptions in the steps before and after the IO call are
 * swallowed, while one thrown by the IO call is not caught here.
 */
package app.image.select

import android.util.Log
import app.transfer.share.DateItem
import app.transfer.share.VideoItem
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectionCoroutine(
    private val companion: ImageSelectState
) {
    // Java (ImageSelectFragment2.onSuccess) starts it as new SelectionCoroutine(state, null).launch()
    constructor(companion: ImageSelectState, unused: Continuation<*>?) : this(companion)

    fun launch(): Job = companion.launch { invokeSuspend() }

    suspend fun invokeSuspend() {
        try {
            companion.selectedImages =
                java.util.ArrayList<VideoItem>(companion.activity.deselectedItems)
            companion.activity.deselectedItems.clear()
        } catch (e: java.lang.Exception) {
        }


        withContext(Dispatchers.IO) {
            NestedSelectCoroutine(companion).execute()
        }

        try {
            companion.activity.deselectedItems.addAll(companion.selectedImages)

            // `solDateList[0]` is read here first, so an empty `solDateList` or a non-`DateItem`
            // first entry throws at this log. That skips the icon, the adapter refresh and the
            // delayed post.
            Log.i(
                "checkSelectSize", "doInBackground: nestedddd " +
                        companion.activity.selectedItems.size + "    " +
                        (companion.solDateList[0] as DateItem).maxCount + "    " +
                        companion.activity.deselectedItems.size + "    " +
                        companion.allImageList.size + "     "
            )
            // Example: with 50 entries in `allImageList` and a first `DateItem` whose `maxCount`
            // is 5, the icon shows as selected only when exactly 45 items are selected.
            if (companion.activity.selectedItems.size == companion.allImageList.size - (companion.solDateList[0] as DateItem).maxCount) {
                Glide.with(companion.activity).load(R.drawable.solselected_ico)
                    .apply(companion.activity.requestOptions)
                    .into(companion.activity.selectAll)
                // The tag is set to the same drawable id that was just loaded, keeping the tag and
                // the image in step.
                companion.activity.selectAll
                    .setTag(R.drawable.solselected_ico)
            } else {
                Glide.with(companion.activity).load(R.drawable.solunselected_ico)
                    .apply(companion.activity.requestOptions)
                    .into(companion.activity.selectAll)

                companion.activity.selectAll
                    .setTag(R.drawable.solunselected_ico)
            }

            companion.activity.imageAdapter.notifyDataSetChanged()

            // This is reached only if nothing above threw, and it runs 1000 ms later on
            // `threadHandler`.
            companion.activity.threadHandler.postDelayed(ResultUpdateTask(companion), 1000)
        } catch (e: java.lang.Exception) {


        }

    }
}
