package app.audio.share.fragment

import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Appends a placeholder row, loads the next page on the main thread (the adapter reads the same
 * list), then removes the placeholder.
 */
class LoadNextPageCoroutine (
    private val scope: LoadNextPageScope
) {
    constructor(scope: LoadNextPageScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(scope)

    /** Runs invokeSuspend() on its scope; this is what the Java caller launches. */
    fun launch(): Job = scope.launch { invokeSuspend() }


    suspend fun invokeSuspend() {

        try {
            // empty row shown while the next page loads
            val videoItem1 = VideoItem()
            videoItem1.setTitle("")
            videoItem1.setPath("")
            videoItem1.isSelected = false
            videoItem1.count = 0
            scope.activity.displayedList.add(videoItem1)
            scope.activity.adapter.notifyItemInserted(scope.activity.displayedList.size - 1)
            // The placeholder's index is saved so the same row can be removed after the worker
            // finishes; with 20 rows shown it is 20.
            scope.firstIndex = scope.activity.filteredAudios.size - 1
            scope.lastIndex = scope.activity.filteredAudios.size
        } catch (e: Exception) {
        }

        withContext(Dispatchers.Main) {
            LoadNextPageWorker(scope).execute()
        }

        try {
            // Relies on the worker having appended after the placeholder, leaving its index
            // unchanged.
            scope.activity.filteredAudios.removeAt(scope.firstIndex)
            scope.activity.audiosAdapter.notifyItemRemoved(scope.firstIndex)
            scope.activity.adapter.notifyDataSetChanged()
            // Reset only on success; if the removal throws, isLoading stays true.
            scope.activity.isLoading = false
        } catch (e: Exception) {
        }
    }
}

// This coroutine names AudioFragment's shown list, adapter and paging flag, and VideoItem's path
// (subtitle) and check flag (enabled), as below.
private val AudioFragment.displayedList get() = filteredAudios
private val AudioFragment.adapter get() = audiosAdapter
private var AudioFragment.isLoading
    get() = isSelectionMode
    set(value) { isSelectionMode = value }
private fun VideoItem.setPath(path: String) = setSubtitle(path)
private var VideoItem.isSelected
    get() = enabled
    set(value) { enabled = value }
