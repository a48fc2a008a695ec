package app.gallery

import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        // Placeholder row marks loading: with 20 items shown it lands at index 20, so lastIndex is
        // 20 and pageIndex 21.
        owner.lastIndex = owner.activity.shownImages.size - 1
        owner.pageIndex = owner.activity.shownImages.size
    } catch (ignored: Exception) {
    }
withContext(Dispatchers.IO) {
    LoadNextPageCoroutine(owner)
}
    try {
        val g: RecImagesFragment = owner.activity
        // The placeholder must still sit at lastIndex; isRefreshing is reset only if this removal
        // succeeds.
        g.shownImages.removeAt(owner.lastIndex)
        g.imagesAdapter.notifyItemRemoved(owner.lastIndex)
        g.imagesAdapter.notifyDataSetChanged()
        g.isRefreshing = false
    } catch (ignored: Exception) {
    }
}
