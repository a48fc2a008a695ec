/*
 * Builds the audio list screen when it first appears. It shows the processing text, runs
 * SetListAtStartWorker on the IO dispatcher, then returns to the scope's context. There it either
 * fills the first page and sets up the recycler view, or shows the empty state. The first page is
 * copied from the full list into the shown list, and the scroll listener is attached after that
 * copy.
 */
package app.audio.share.fragment

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SetListAtStartCoroutine (
    private val scope: SetListAtStartScope
) {
    constructor(scope: SetListAtStartScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(scope)

    /** Runs invokeSuspend() on its scope; this is what the Java caller launches. */
    fun launch(): Job = scope.launch { invokeSuspend() }


    suspend fun invokeSuspend() {

        // This step is outside any try, so if the fragment has no view, requireView throws out of
        // the coroutine before the worker runs.
        scope.activity.requireView().findViewById<TextView>(R.id.recAdEmptyText).text =
            scope.activity.getString(R.string.processing_text)

        withContext(Dispatchers.IO) {
            SetListAtStartWorker(scope).execute()
        }

        try {
            // The size is read after the worker returns, so this check sees whatever the worker
            // left in audioList.
            if (scope.activity.audioList.size > 0) {
                scope.activity.requireView().findViewById<LinearLayout>(R.id.recAdEmptyLin).visibility =
                    View.GONE
                scope.activity.requireView().findViewById<RelativeLayout>(R.id.recAdTopRel).visibility =
                    View.VISIBLE
                // fill the first page from the full list
                try {
                    // Copies up to pageSize items and appends them to whatever the shown list
                    // already holds; indices past the end are skipped. With pageSize 20 and 7
                    // audios, items 0 to 6 are added and the other 13 passes do nothing.
                    var i = 0
                    while (i < scope.activity.pageSize) {
                        if (i <= scope.activity.audioList.size - 1) {
                            scope.activity.displayedList.add(scope.activity.audioList.get(i))
                        }
                        i++
                    }
                } catch (e: Exception) {
                    Log.i("recreateCheck", "eventBusImage: listCheck exception  $e")
                }
                AudioFragment.refreshList(scope.activity)

                // Each run adds another AudioScrollListener, and the listener is only attached on
                // the non-empty path.
                scope.activity.recyclerView.addOnScrollListener(AudioScrollListener(scope.activity))

            } else {
                Log.i("recreateCheck", "eventBusImage: yesss AuAUDio Emptyyyyyyy   ")
                scope.activity.requireView().findViewById<RelativeLayout>(R.id.recAdTopRel).visibility =
                    View.GONE
                scope.activity.requireView().findViewById<TextView>(R.id.recAdEmptyText).text =
                    scope.activity.getString(R.string.no_audio_available)
                scope.activity.requireView().findViewById<LinearLayout>(R.id.recAdEmptyLin).visibility =
                    View.VISIBLE
                scope.activity.requireView().findViewById<RelativeLayout>(R.id.recAdTopRel).visibility =
                    View.GONE
            }
        } catch (e: Exception) {
        }
    }
}

// This coroutine names AudioFragment's lists, page size and list setup as below.
private val AudioFragment.audioList get() = allAudios
private val AudioFragment.displayedList get() = filteredAudios
private val AudioFragment.pageSize get() = maxSelectable
/**
 * Declared on the companion, so it reads as AudioFragment.refreshList(fragment), but it only calls
 * initRecyclerView on the fragment passed in.
 */
private fun AudioFragment.Companion.refreshList(fragment: AudioFragment) = fragment.initRecyclerView()
