package app.receive.apps

import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadNextPageCoroutine(
    private val weakContext : PagingScope
) {
    /** Runs invokeSuspend() on its scope; SentScrollListener (Java) starts it this way. */
    fun launch(): Job = weakContext.launch { invokeSuspend() }

    suspend fun invokeSuspend() {
            /*---   main thread  ---*/
            /*---   main thread  ---*/
            try {
                // Blank placeholder row appended before loading. Example: with 20 rows it lands at
                // index 20, so loadedPage = 20 and pageCursor = 21.
                val sentFile = VideoItem()

                sentFile.title = ""
                sentFile.subtitle = ""
                sentFile.enabled = false
                sentFile.count = 0
                weakContext.activity.sentApps.add(sentFile)

                val adapter = weakContext.activity.appsAdapter
                adapter?.notifyItemInserted(weakContext.activity.sentApps.size - 1)

                weakContext.loadedPage = weakContext.activity.sentApps.size - 1
                weakContext.pageCursor = weakContext.activity.sentApps.size
            } catch (e: Exception) {
            }
            /*------ page copy, main thread -----*/
            /*------ page copy, main thread -----*/
            withContext(Dispatchers.Main) {
                // Copied on the main thread, where the adapter reads the list. The removal below
                // waits for it.
                LoadMorePageCoroutine(weakContext).execute()
            }

            /*------  main thread  ----*/
            /*------  main thread  ----*/
            try {
                // The placeholder is removed by its saved index, so loadedPage must still point at
                // it here.
                weakContext.activity.sentApps.removeAt(weakContext.loadedPage)
                val adapter = weakContext.activity.appsAdapter
                adapter?.notifyItemRemoved(weakContext.loadedPage)
                adapter.notifyDataSetChanged()
                // Select-all is reset because the list now holds rows that were not selected.
                weakContext.activity.allSelected = false

                Log.i("checkListSize", "eventBusImage: listCheck eeption  ${weakContext.activity.sentApps.size}        ${weakContext.activity.allApps.size}")

            } catch (e: Exception) {
            }
    }
}
