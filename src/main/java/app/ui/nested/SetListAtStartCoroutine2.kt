/*
 * Builds the first page of a nested-file list. It clears checkedFiles, pendingFiles and
 * selectedForDelete, shows the empty view, and runs SetListAtStartCoroutine on the IO dispatcher.
 * If categoryFiles then has entries, it shows the list, sets the select-all icon, and copies the
 * first page into pendingFiles before setting up the RecyclerView. pendingFiles is the same list
 * that LoadNextPageCoroutine2 later appends its placeholder row to.
 */
package app.ui.nested

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Started from Java as `new SetListAtStartCoroutine2(scope, null).launch()`: runs the flow on the scope. */
class SetListAtStartCoroutine2(private val scope: SetListCoroutineScope, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    fun launch(): Job = scope.launch { scope.SetListAtStartCoroutine2() }
}

suspend fun SetListCoroutineScope.SetListAtStartCoroutine2() {
    try {
        Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ")
        activity.checkedFiles.clear()
        activity.pendingFiles.clear()
        activity.selectedForDelete.clear()
        // requireView throws when the fragment has no view, and the catch skips the visibility
        // changes. The clears above have already run by then.
        activity.requireView().findViewById<RelativeLayout>(R.id.emptyNestedFiles)
            .visibility = View.VISIBLE
        activity.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView)
            .visibility = View.GONE
    } catch (ex: Exception) {
    }
    withContext(Dispatchers.IO) {
        SetListAtStartCoroutine(this@SetListAtStartCoroutine2).execute()
    }
    try {
        if (activity.categoryFiles.size > 0) {
            activity.selectAllIcon.visibility = View.VISIBLE
            activity.requireView().findViewById<RelativeLayout>(R.id.emptyNestedFiles)
                .visibility = View.GONE
            activity.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).visibility =
                View.VISIBLE
            val size = activity.categoryFiles.size
            // Select-all shows as selected only when checkedFiles holds as many entries as
            // categoryFiles. For example, 5 of 5 shows selected, while 4 of 5 shows unselected.
            if (size == activity.checkedFiles.size) {
                Glide.with(activity.finalContext)
                    .load(R.drawable.solselected_ico).into(
                        activity.selectAllIcon
                    )
                activity.selectAllIcon.tag = R.drawable.solselected_ico
            } else {
                activity.selectAllIcon.tag = R.drawable.solunselected_ico
                Glide.with(activity.finalContext)
                    .load(R.drawable.solunselected_ico).into(
                        activity.selectAllIcon
                    )
            }
            try {
                var i = 0
                // Copies the first min(maxSelection, categoryFiles.size) files. With maxSelection
                // 20 and 7 files, indices 0 to 6 are added and the remaining passes add nothing. A
                // maxSelection of 0 adds no files.
                while (i < activity.maxSelection) {
                    if (i <= activity.categoryFiles.size - 1) {
                        activity.pendingFiles.add(activity.categoryFiles[i])
                    }
                    i++
                }
            } catch (e: Exception) {
                Log.i("recreateCheck", "eventBusImage: listCheck exception  $e")
            }
            activity.setupRecyclerView()
            // Each run of this function adds one more PagingScrollListener to the RecyclerView.
            activity.recyclerView.addOnScrollListener(PagingScrollListener(activity))
        }
    } catch (ex: Exception) {
    }
}

// NestedFilesFragment keeps its select-all icon in recFileSelectAll.
private val NestedFilesFragment.selectAllIcon get() = recFileSelectAll
