/*
 * Resets a nested-file list and reloads it. It clears checkedFiles and selectedForDelete and shows
 * the empty view, then runs RefreshListCoroutine on the IO dispatcher. If categoryFiles then has
 * entries, it shows the list again with the select-all icon set to unselected and tells
 * solFileAdapt to redraw. The class wraps the suspend function so Java can start it on the
 * DefListScope. Each UI block has its own try, so a failure skips only that block.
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

/** Started from Java as `new RefreshListCoroutine2(scope, null).launch()`: runs the flow on the scope. */
class RefreshListCoroutine2(private val scope: DefListScope, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    fun launch(): Job = scope.launch { scope.RefreshListCoroutine2() }
}

suspend fun DefListScope.RefreshListCoroutine2() {
    // If the fragment has no view, the null is cast to a non-null type and throws, and the
    // visibility changes are skipped. The clears above have already run by then.
    try {
        Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ")
        activity.checkedFiles.clear()
        activity.selectedForDelete.clear()
        (activity.view
            ?.findViewById<View>(R.id.emptyNestedFiles) as RelativeLayout)
            .visibility = View.VISIBLE
        (activity.view
            ?.findViewById<View>(R.id.filesRecyclerView) as RecyclerView)
            .visibility = View.GONE
    } catch (ex: Exception) {
    }
    // The refresh runs off the main thread. Afterwards this function resumes on the scope's own
    // dispatcher before it touches any views.
    withContext(Dispatchers.IO) {
        RefreshListCoroutine(this@RefreshListCoroutine2).execute()
    }
    try {
        if (activity.categoryFiles.size > 0) {
            (activity.view
                ?.findViewById<View>(R.id.emptyNestedFiles) as RelativeLayout)
                .visibility = View.GONE
            (activity.view
                ?.findViewById<View>(R.id.filesRecyclerView) as RecyclerView)
                .visibility = View.VISIBLE
            // After a refresh, select-all always starts unselected, since checkedFiles was cleared
            // before the reload.
            activity.selectAllIcon.tag = R.drawable.solunselected_ico
            Glide.with(activity)
                .load(R.drawable.solunselected_ico)
                .into(activity.recFileSelectAll)
            activity.solFileAdapt.notifyDataSetChanged()
        }
    } catch (ex: Exception) {
    }
}

// NestedFilesFragment keeps its select-all icon in recFileSelectAll.
private val NestedFilesFragment.selectAllIcon get() = recFileSelectAll
