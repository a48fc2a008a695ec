package app.fragment.coroutines

import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The fragment whose list is paged (the scope's strong reference).
private val PageScope.activity: AppsFragment get() = fragment

/**
 * Starts LoadNextPageTask on the scope; EndlessScrollListener keeps the returned job.
 */
fun PageScope.launchNextPage(): Job = launch { LoadNextPageTask() }

/**
 * Appends a placeholder row, loads the next page on the main thread (the adapter reads the same
 * list), then removes the placeholder.
 */
suspend fun PageScope.LoadNextPageTask() {

    try {
        // Placeholder row shown while the next page is loading
        val loadingItem: VideoItem = VideoItem()
        loadingItem.title = ""
        loadingItem.subtitle = ""
        loadingItem.enabled = false
        loadingItem.count = 0
        activity.appsList.add(loadingItem)
        activity.solAppAdapter!!.notifyItemInserted(activity.appsList.size - 1)
        // Saves the placeholder's index for its later removal. With 20 rows it lands at index 20,
        // and pageNumber becomes 21.
        firstPage = activity.appsList.size - 1
        pageNumber = activity.appsList.size
    } catch (exception: Exception) {
    }
    withContext(Dispatchers.Main) {
        LoadNextPageCoroutine(this@LoadNextPageTask).execute()
    }
    try {

        // Removes the row at the index saved before loading.
        activity.appsList.removeAt(firstPage)
        activity.solAppAdapter!!.notifyItemRemoved(firstPage)
        activity.solAppAdapter!!.notifyDataSetChanged()
        activity.flag = false
        Log.i("checkListSize", "eventBusImage: listCheck eeption  " + activity.appsList.size + "        " + activity.allApps.size)
    }
    catch (exception: Exception) {
    }
}
