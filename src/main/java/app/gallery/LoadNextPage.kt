/*
 * Loads the next page in a coroutine on the owner's scope. First it appends a blank, disabled
 * VideoItem to dateItems as a loading row and notifies the adapter. Then it runs LoadNextPageTask
 * on the Main dispatcher. Finally it removes the row at the index saved in owner.lastPage and
 * refreshes the whole list.
 */
package app.gallery

import app.transfer.share.VideoItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadNextPage(
    private val owner: LoadNextPageScope,
) {
    // Java (SentLoadMoreListener) starts it as new LoadNextPage(scope, null).launch()
    constructor(owner: LoadNextPageScope, unused: Continuation<*>?) : this(owner)

    fun launch(): Job = owner.launch { execute() }

    suspend fun execute() {
        try {
            // Placeholder item shown while the next page loads
            val pb = VideoItem()
            pb.setTitle("")
            pb.setSubtitle("")
            pb.setEnabled(false)
            val activity = owner.getActivity()
            activity.dateItems.add(pb)
            activity.imagesAdapter.notifyItemInserted(activity.dateItems.size - 1)
            // Example: with 20 items, the placeholder lands at index 20, so lastPage is 20 and
            // currentPage is 21.
            owner.lastPage = activity.dateItems.size - 1
            owner.currentPage = activity.dateItems.size
        } catch (e: Exception) {

        }

        val result = withContext(Dispatchers.Main) {
            val task = LoadNextPageTask(owner)
            task.execute()
        }

        try {
            val activity = owner.getActivity()
            // This removes the item at lastPage, the index the placeholder had when it was added
            // above.
            activity.dateItems.removeAt(owner.lastPage)
            activity.imagesAdapter.notifyItemRemoved(owner.lastPage)
            activity.imagesAdapter.notifyDataSetChanged()
            activity.selectMode = false
        } catch (e: Exception) {
        }
    }

}
