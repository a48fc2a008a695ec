package app.ui.nested

import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
        activity.adapter.e(activity.pendingFiles.size - 1)
        // Keeps the placeholder's index, so it can be removed by that index after the background
        // load returns.
        pageOffset = activity.pendingFiles.size - 1
        currentPage = activity.pendingFiles.size
    } catch (e: Exception) {
    }
    withContext(Dispatchers.IO) {
        LoadNextPageCoroutine()
    }
    try {
        // If the list has shrunk below this index by now, removeAt throws and the exception is
        // swallowed.
        activity.pendingFiles.removeAt(pageOffset)
        activity.adapter.f(pageOffset)
        activity.adapter.a_3.b()
        activity.selectionPending = false
        Log.i("checkListSize", "eventBusImage: listCheck eeption  " + activity.pendingFiles.size + "        " + activity.categoryFiles.size)
    } catch (e: Exception) {
    }
}
