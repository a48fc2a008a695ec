package app.ui.nested

import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Started from Java as `new LoadNextPageCoroutine2(scope, null).launch()`: runs the flow on the scope. */
class LoadNextPageCoroutine2(private val scope: LoadPageScope, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    fun launch(): Job = scope.launch { scope.LoadNextPageCoroutine2() }
}

/**
 * Adds an empty placeholder row while the next page loads, and removes it again once the load has
 * finished.
 */
suspend fun LoadPageScope.LoadNextPageCoroutine2() {
    try {
        // empty row shown at the end of the list while the next page loads
        val pendingFile = VideoItem()
        pendingFile.title = ""
        pendingFile.subtitle = ""
        pendingFile.enabled = false
        pendingFile.count = 0
        activity.pendingFiles.add(pendingFile)
        activity.solFileAdapt.notifyItemInserted(activity.pendingFiles.size - 1)
        // Keeps the placeholder's index, so it can be removed by that index after the load
        // returns.
        pageOffset = activity.pendingFiles.size - 1
        currentPage = activity.pendingFiles.size
    } catch (e: Exception) {
    }
    withContext(Dispatchers.Main) {
        LoadNextPageCoroutine(this@LoadNextPageCoroutine2).execute()
    }
    try {
        // If the list has shrunk below this index by now, removeAt throws and the exception is
        // swallowed.
        activity.pendingFiles.removeAt(pageOffset)
        activity.solFileAdapt.notifyItemRemoved(pageOffset)
        activity.solFileAdapt.notifyDataSetChanged()
        activity.selectionPending = false
        Log.i("checkListSize", "eventBusImage: listCheck eeption  " + activity.pendingFiles.size + "        " + activity.categoryFiles.size)
    } catch (e: Exception) {
    }
}
