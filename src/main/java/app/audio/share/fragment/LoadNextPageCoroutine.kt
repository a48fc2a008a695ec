package app.audio.share.fragment

import app.share.files.transfer.main.data.model.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Appends a placeholder row, loads the next page off the main thread, then removes the
 * placeholder.
 */
class LoadNextPageCoroutine (
    private val scope: LoadNextPageScope
) {

    suspend fun invokeSuspend() {

        try {
            // empty row shown while the next page loads
            val videoItem1 = VideoItem()
            videoItem1.setTitle("")
            videoItem1.setPath("")
            videoItem1.isSelected = false
            videoItem1.id = 0
            scope.activity.displayedList.add(videoItem1)
            scope.activity.adapter.notifyItemInserted(scope.activity.displayedList.size - 1)
            // The placeholder's index is saved so the same row can be removed after the worker
            // finishes; with 20 rows shown it is 20.
            scope.lastIndex = scope.activity.displayedList.size - 1
            scope.newSize = scope.activity.displayedList.size
        } catch (e: Exception) {
        }

        withContext(Dispatchers.IO) {
            LoadNextPageWorker(scope).invokeSuspend()
        }

        try {
            // Relies on the worker having appended after the placeholder, leaving its index
            // unchanged.
            scope.activity.displayedList.removeAt(scope.lastIndex)
            scope.activity.adapter.notifyItemRemoved(scope.lastIndex)
            scope.activity.adapter.notifyDataSetChanged()
            // Reset only on success; if the removal throws, isLoading stays true.
            scope.activity.isLoading = false
        } catch (e: Exception) {
        }
    }
}
