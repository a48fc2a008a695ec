package app.sol.video.fragment

import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadNextPageCoroutine2(private val loader: PagerScope) {
    /** Java starts it as `new LoadNextPageCoroutine2(scope, null).launch()`. */
    constructor(loader: PagerScope, completion: Any?) : this(loader)

    fun launch(): Job = loader.launch { invoke() }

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
                    this.videoAdapter.notifyItemInserted(this.videoList.size - 1)
                    // The placeholder's index is kept so the same row can be removed once loading
                    // ends. With 20 rows, pageIndex becomes 20 and startPosition 21.
                    loader.pageIndex = this.videoList.size - 1
                    loader.startPosition = this.videoList.size
                }
            }
        } catch (e: Exception) { }
        // Runs on the main thread, where the adapter reads the list; the placeholder is removed
        // only after this returns.
        withContext(Dispatchers.Main) { LoadNextPageCoroutine(loader).execute() }
        try {
            with(loader.activity) {
                this.videoList.removeAt(loader.pageIndex)
                this.videoAdapter.notifyItemRemoved(loader.pageIndex)
                this.videoAdapter.notifyDataSetChanged()
                this.isLoading = false
                Log.i(
                    "checkListSize", "eventBusImage: listCheck eeption  ${this.videoList.size}        ${this.allVideoList.size}"
                )
            }
        } catch (e: Exception) { }
    }
}
