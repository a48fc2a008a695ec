package app.sol.video.fragment

import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadNextPageCoroutine2(private val loader: PagerScope) {

    suspend operator fun invoke() {
        // placeholder row shown while the next page loads
        try {
            VideoItem().apply {
                title = ""
                subtitle = ""
                enabled = false
                count = 0
            }.also {
                with(loader.activity) {
                    this.videoList.add(it)
                    this.videoAdapter.e(this.videoList.size - 1)
                    // The placeholder's index is kept so the same row can be removed once loading
                    // ends. With 20 rows, pageIndex becomes 20 and startPosition 21.
                    loader.pageIndex = this.videoList.size - 1
                    loader.startPosition = this.videoList.size
                }
            }
        } catch (e: Exception) { }
        // Runs on the IO dispatcher; the placeholder is removed only after this returns.
        withContext(Dispatchers.IO) { LoadNextPageCoroutine(loader) }
        try {
            with(loader.activity) {
                this.videoList.removeAt(loader.pageIndex)
                this.videoAdapter.f(loader.pageIndex)
                this.videoAdapter.a.b()
                this.isLoading = false
                Log.i(
                    "checkListSize", "eventBusImage: listCheck eeption  ${this.videoList.size}        ${this.allVideoList.size}"
                )
            }
        } catch (e: Exception) { }
    }
}
