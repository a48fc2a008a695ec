package app.audio.share.fragment

import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows a disabled placeholder row at the end of the list, runs RecLoadNextPageCoroutine on the
 * main thread (the adapter reads the same list), then removes that row.
 */
suspend fun AudioListFragment.LoadNextPageCoroutine2(loadScope: RecLoadNextPageScope)  {

    try {

        // placeholder item shown while the next page loads
        audioItems.add(VideoItem().apply {
            setTitle("")
            setSubtitle("")
            enabled = false
            count = 0
        })
        audiosAdapter.notifyItemInserted(audioItems.size - 1)

        // The placeholder's index is saved in pageNumber so the same row can be removed later.
        // With 20 items plus the placeholder, pageNumber is 20 and itemIndex is 21.
        val nextPageStartIndex = audioItems.size-1
        loadScope.pageNumber=nextPageStartIndex
        val nextPageEndIndex = audioItems.size
        loadScope.itemIndex = nextPageEndIndex

    }catch(e:Exception){

    }


    val somethingFalseList =  withContext(Dispatchers.Main) {
        val recLoadNextPageCo=RecLoadNextPageCoroutine(loadScope).execute()

    }
    try {

        // Removes by the index saved before loading, not by looking up the placeholder item.
        audioItems.removeAt(loadScope.pageNumber)
        audiosAdapter.notifyItemRemoved(loadScope.pageNumber)
        audiosAdapter.notifyDataSetChanged()
        selectionActive = false

        Log.i(
            "checkListSize", "eventBusImage: listCheck eeption  " +
            "${audioItems.size}" +
                "        " +
            "${allAudios.size}")

    } catch (e: Exception) {

    }

}

/** What RecAudioScrollListener starts: runs LoadNextPageCoroutine2 on the state's scope. */
class LoadNextPageCoroutine2(private val state: RecLoadNextPageScope, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    fun launch(): Job = state.launch { state.activity.LoadNextPageCoroutine2(state) }
}
