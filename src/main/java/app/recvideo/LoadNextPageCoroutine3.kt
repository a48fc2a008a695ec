package app.recvideo

import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadNextPageCoroutine3(state: LoadNextPageScope) {

    // Append an empty placeholder row while the next page is loaded
    try {
        state.activity.sourceVideos.add(VideoItem().apply {
            title = ""
            subtitle = ""
            enabled = false
            count = 0
        })
        state.activity.videosAdapterSol.notifyItemInserted(state.activity.sourceVideos.size - 1)
        // currentPage keeps the placeholder's index so the removal after loading targets that row.
        state.currentPage = state.activity.sourceVideos.size - 1
        state.startIndex = state.activity.sourceVideos.size
    } catch (ex: Exception) {
    }

    // The page load runs on the main thread, like the list edits before and after it, since the
    // adapter reads the same list.
    withContext(Dispatchers.Main) {
        LoadNextPageCoroutine2(state).execute()
    }

    // Remove the placeholder row again
    try {
        // Failures here are swallowed, so a missing placeholder never aborts the caller.
        state.activity.sourceVideos.removeAt(state.currentPage)
        state.activity.videosAdapterSol.notifyItemRemoved(state.currentPage)
        state.activity.videosAdapterSol.notifyDataSetChanged()
        state.activity.isSelectionMode=false
    } catch (ex: Exception) {
    }

}

/** Started from Java as `new LoadNextPageCoroutine3(scope, null).launch()`: runs the flow on the scope. */
class LoadNextPageCoroutine3(private val scope: LoadNextPageScope, completion: Any?) {
    fun launch(): Job = scope.launch { loadNextPageCoroutine3(scope) }
}
