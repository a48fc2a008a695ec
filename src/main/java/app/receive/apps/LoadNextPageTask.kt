package app.receive.apps

import android.annotation.SuppressLint
import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadNextPageTask(val host: RecentLoadMoreScope) {
    /** Runs invoke() on its scope; RecentScrollListener (Java) starts it this way. */
    fun launch(): Job = host.launch { invoke() }

    @SuppressLint("LogNotTimber")
    suspend operator fun invoke() {
        try {
            // placeholder item at the end of the list while the next page loads
            val item =
                VideoItem()
            item.setTitle("")
            item.setSubtitle("")
            item.enabled = false
            host.activity.receivedApps.add(item)
            host.activity.appsAdapter.notifyItemInserted(host.activity.receivedApps.size - 1)
            // lastPage holds the placeholder's index so it can be removed after loading;
            // pageCursor points just past it.
            host.lastPage = host.activity.receivedApps.size - 1
            host.pageCursor = host.activity.receivedApps.size
        } catch (e: Exception) {
        }
        // Loading runs on the main thread, like the list and adapter edits before and after it,
        // since the adapter reads the same list.
        withContext(Dispatchers.Main) {
            RecentLoadMoreTask(host).execute()
        }
        try {
            host.activity.receivedApps.removeAt(host.lastPage) //remove at last
            host.activity.appsAdapter.notifyItemRemoved(host.lastPage)
            host.activity.appsAdapter.notifyDataSetChanged()
            host.activity.selectionActive = false
            Log.i("checkListSize","eventBusImage: listCheck eeption  "+ host.activity.receivedApps.size +"        "+host.activity.allApps.size)

        } catch (e: Exception) {
        }

    }
}
