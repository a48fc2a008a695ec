package app.image.select

import android.util.Log
import app.transfer.share.VideoItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// the load-more scope keeps its fragment in the field context
private val LoadMoreTask.activity get() = context

class LoadNextPageCoroutine(
    private val companion: LoadMoreTask
) {
    // Java (LoadMoreScrollListener) starts it as new LoadNextPageCoroutine(task, null).launch()
    constructor(companion: LoadMoreTask, unused: Continuation<*>?) : this(companion)

    fun launch(): Job = companion.launch { invokeSuspend() }

    /**
     * A placeholder row is added before the load and removed after it.
     */
    suspend fun invokeSuspend() {
        try {

            // blank row appended while the next page is loaded, removed afterwards
            val blankVideo = VideoItem()
            blankVideo.title = ""
            blankVideo.subtitle = ""
            blankVideo.enabled = false
            blankVideo.count = 0

            companion.activity.imageList.add(blankVideo)
            companion.activity.imageAdapter.notifyItemInserted((companion.activity.imageList.size) - 1)

            // lastPage is the placeholder's index. pageIndex is the size after it was added. For
            // example, 20 rows gives a placeholder at 20 and a pageIndex of 21.
            companion.lastPage = companion.activity.imageList.size - 1

            companion.pageIndex = companion.activity.imageList.size
        } catch (e: java.lang.Exception) {
        }

        withContext(Dispatchers.Main) {
            LoadMoreCoroutine(companion).execute()
        }

        try {
            // The index was saved before the load, so the placeholder must still be at that
            // position.
            companion.activity.imageList.removeAt(companion.lastPage)
            companion.activity.imageAdapter.notifyItemRemoved(companion.lastPage)
            companion.activity.imageAdapter.notifyDataSetChanged()
            Log.i(
                "checkListSize", "eventBusImage: listCheck eeption  " +
                        companion.activity.imageList.size + "        " +
                        companion.activity.allImageList.size
            )
        } catch (e: Exception) {
            Log.e("checkListSize", "eventBusImage: placeholder removal failed", e)
        } finally {
            // isBusy is cleared even if any call above throws.
            companion.activity.isBusy = false
        }

    }

}
