/*
 * Loads the next page of the list while a blank, disabled placeholder row stands at its end. The
 * placeholder's index goes into lastItem, LoadMoreCoroutine runs on the main dispatcher, then the
 * placeholder is removed and the rows after it are reported as inserted. Example: with 20 rows the
 * placeholder sits at 20; if the load appends 10 rows, removing index 20 leaves 30 and the range
 * (20, 10) is announced.
 */
package app.recvideo

import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun LoadMoreScope.loadNextPageCoroutine() {
    activity.apply {
        try {
            // empty placeholder row shown while the next page loads
            val item = VideoItem()
            item.title = ""
            item.subtitle = ""
            item.enabled = false
            item.count = 0
            videoItems.add(item)
            videosAdapter.notifyItemInserted(videoItems.size - 1)
            // lastItem keeps the placeholder's index so it can be removed after the load.
            lastItem = videoItems.size - 1
            // pageSize counts the placeholder too, so 20 rows give 21.
            pageSize = videoItems.size
        } catch (e: Exception) {

        }
        val loadCoroutine = withContext(Dispatchers.Main) {
            LoadMoreCoroutine(this@loadNextPageCoroutine).execute()
        }
        try {
            videoItems.removeAt(lastItem)
            videosAdapter.notifyItemRemoved(lastItem)
            videosAdapter.notifyItemRangeInserted(lastItem, videoItems.size - lastItem)
            // Selection-all state is reset because the new rows have not been selected.
            allSelected = false
        } catch (_: Exception) {

        }
    }

}

/** Started from Java as `new LoadNextPageCoroutine(scope, null).launch()`: runs the flow on the scope. */
class LoadNextPageCoroutine(private val scope: LoadMoreScope, completion: Any?) {
    fun launch(): Job = scope.launch { scope.loadNextPageCoroutine() }
}
