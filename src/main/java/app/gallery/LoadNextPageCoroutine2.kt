/*
 * Loads another page of images into the fragment behind the PagingScope, with a placeholder row
 * marking the end of the list while it loads. loadNextPageCoroutine2 appends a disabled, untitled
 * VideoItem and records its position. It then runs LoadNextPageCoroutine on the main dispatcher,
 * removes the placeholder and clears the fragment's refreshing flag.
 */
package app.gallery

import app.transfer.share.VideoItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Java (ReceivedLoadMoreListener) starts the page load as new LoadNextPageCoroutine2(scope, null).launch()
class LoadNextPageCoroutine2(private val owner: PagingScope, unused: Continuation<*>?) {
    fun launch(): Job = owner.launch { loadNextPageCoroutine2(owner) }
}

suspend fun loadNextPageCoroutine2(owner: PagingScope){

    try {
        val item = VideoItem()
        item.setTitle("")
        item.setSubtitle("")
        item.isEnabled = false
        val g = owner.activity
        g.shownImages.add(item)
        val g1 = owner.activity
        g1.imagesAdapter.notifyItemInserted(g1.shownImages.size - 1)
        // Example: with 20 items shown, the placeholder goes in at index 20, so lastIndex is 20
        // and pageIndex is 21.
        owner.lastIndex = owner.activity.shownImages.size - 1
        owner.pageIndex = owner.activity.shownImages.size
    } catch (ignored: Exception) {
    }
withContext(Dispatchers.Main) {
    LoadNextPageCoroutine(owner).execute()
}
    try {
        val g: RecImagesFragment = owner.activity
        // Removes by the index recorded before the load, then redraws the whole list.
        g.shownImages.removeAt(owner.lastIndex)
        g.imagesAdapter.notifyItemRemoved(owner.lastIndex)
        g.imagesAdapter.notifyDataSetChanged()
        g.isRefreshing = false
    } catch (ignored: Exception) {
    }
}
