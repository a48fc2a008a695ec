/*
 * Shows a disabled, blank loading row at the end of the list while LoadMoreCoroutine runs on the
 * main dispatcher, then takes that row away. The row's index goes into pageCount and the list size
 * into pageIndex, and the removal step later uses pageCount again, so the row must still sit at
 * that index when it is removed. Any exception in either list block is caught and ignored.
 */
package app.audio.fragment

import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class LoadNextPageCoroutine(private val companion: PagingScope) {
    /**
     * The second argument is ignored, and construction goes to the primary constructor.
     */
    constructor(companion: PagingScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(companion)

    /** Runs execute() on its scope; this is what the Java caller launches. */
    fun launch(): Job = companion.launch { execute() }


    suspend fun execute() {

        try {
            // Empty placeholder row shown while the next page loads
            (VideoItem()).apply {
                title = ""
                subtitle = ""
                enabled = false
                count = 0
                companion.activity.filteredAudios.add(this)
                companion.activity.adapter.notifyItemInserted((companion.activity.filteredAudios.size - 1))
                // For example, with 20 rows the loading row lands at index 20, so pageCount
                // becomes 20 and pageIndex becomes 21.
                companion.pageCount = companion.activity.filteredAudios.size - 1
                companion.pageIndex = companion.activity.filteredAudios.size
            }
        } catch (e: Exception) {
        }

        // execute suspends here until LoadMoreCoroutine has finished on the main dispatcher.
        withContext(Dispatchers.Main)
        {
            LoadMoreCoroutine(companion).execute()
        }

        try {
            companion.activity.filteredAudios.removeAt(companion.pageCount)
            companion.activity.adapter.notifyItemRemoved(companion.pageCount)

            companion.activity.adapter.notifyDataSetChanged()
            companion.activity.isLoadClean = false

        } catch (e: Exception) {
        }
    }
}
