package app.recvideo

import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadNextPageCoroutine3(state: NextPageState) {

    // Append an empty placeholder row while the next page is loaded
    try {
        state.activity.sourceVideos.add(VideoItem().apply {
            title = ""
            subtitle = ""
            enabled = false
            count = 0
        })
        state.activity.videosAdapter.notifyItemInserted(state.activity.sourceVideos.size - 1)
        // currentPage keeps the placeholder's index so the removal after loading targets that row.
        state.currentPage = state.activity.sourceVideos.size - 1
        state.startIndex = state.activity.sourceVideos.size
    } catch (ex: Exception) {
    }

    // The page load runs on the IO dispatcher; the list edits before and after stay on the
    // caller's context.
    withContext(Dispatchers.IO) {
        loadNextPageCoroutine2(state)
    }

    // Remove the placeholder row again
    try {
        // Failures here are swallowed, so a missing placeholder never aborts the caller.
        state.activity.sourceVideos.removeAt(state.currentPage)
        state.activity.videosAdapter.notifyItemRemoved(state.currentPage)
        state.activity.videosAdapter.notifyDataSetChanged()
        state.activity.isSelectionMode=false
    } catch (ex: Exception) {
    }

}
