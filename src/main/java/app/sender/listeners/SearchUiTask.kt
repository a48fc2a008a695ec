/*
 * Runs one search pass for SearchTask. On the main thread it hides the results, shows the spinner,
 * clears searchResults and rebinds the adapter. It filters on an IO thread, then shows either the
 * results or the "no file" text and rebinds again. Chaining each launch behind the previous job
 * keeps two passes from writing searchResults at once.
 */
package app.sender.listeners

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchUiTask(private val state: SearchTask) {
    /**
     * Starts run on the search task's scope (main thread) once the cancelled previous search has
     * stopped writing searchResults (even if this one is cancelled meanwhile, so the next waits
     * too); SearchTextWatcher keeps the job.
     */
    fun launch(previous: Job?): Job =
        state.launch { withContext(NonCancellable) { previous?.join() }; run() }

    /**
     * Clearing before filtering matters because SearchFilterTask only appends; without it, results
     * from earlier searches would remain.
     */
    suspend fun run() {
        try {
            state.activity.searchRecyclerView.visibility = View.GONE
            state.activity.findViewById<ProgressBar>(R.id.searchProgress).visibility =
                View.VISIBLE
            state.activity.searchResults.clear()
            state.activity.setupSearchAdapter()
        } catch (_: Exception) {
        }
        // On return, withContext throws if this search was cancelled meanwhile, so a superseded
        // pass skips the UI update and leaves it to the next one.
        withContext(Dispatchers.IO) {
            SearchFilterTask(state).run()
        }
        try {
            state.activity.findViewById<ProgressBar>(R.id.searchProgress).visibility =
                View.GONE
            if (state.activity.searchResults.isNotEmpty()) {
                state.activity.findViewById<TextView>(R.id.searchNoFile).visibility =
                    View.GONE
                state.activity.searchRecyclerView.visibility = View.VISIBLE
            } else {
                state.activity.searchRecyclerView.visibility = View.GONE
                state.activity.findViewById<TextView>(R.id.searchNoFile).visibility =
                    View.VISIBLE
            }
            // The adapter is rebound only while the activity is alive, after the visibility choice
            // above.
            if (!state.activity.isFinishing) state.activity.setupSearchAdapter()
        } catch (_: java.lang.Exception) {
        }
    }
}
