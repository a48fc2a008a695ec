package app.ui.nested

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SetListCoroutineScope.SetListAtStartCoroutine2() {
    try {
        Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ")
        activity.checkedFiles.clear()
        // pendingFiles is emptied so that the first page filled below starts from nothing.
        activity.pendingFiles.clear()
        activity.selectedForDelete.clear()
        activity.L.findViewById<RelativeLayout>(R.id.emptyNestedFiles)
            .visibility = View.VISIBLE
        activity.L.findViewById<RecyclerView>(R.id.filesRecyclerView)
            .visibility = View.GONE
    } catch (ex: Exception) {
    }
    withContext(Dispatchers.IO) {
        SetListAtStartCoroutine()
    }
    try {
        if (activity.categoryFiles.size > 0) {
            activity.selectAllIcon.visibility = View.VISIBLE
            activity.L.findViewById<RelativeLayout>(R.id.emptyNestedFiles)
                .visibility = View.GONE
            activity.L.findViewById<RecyclerView>(R.id.filesRecyclerView).visibility =
                View.VISIBLE
            val size = activity.categoryFiles.size
            // checkedFiles was cleared above, so this only matches if the load refilled it to the
            // full file count.
            if (size == activity.checkedFiles.size) {
                e.c.a.b_2.e(activity.finalContext)
                    .m(R.drawable.solselected_ico).y(
                        activity.selectAllIcon
                    )
                activity.selectAllIcon.tag = R.drawable.solselected_ico
            } else {
                activity.selectAllIcon.tag = R.drawable.solunselected_ico
                e.c.a.b_2.e(activity.finalContext)
                    .m(R.drawable.solunselected_ico).y(
                        activity.selectAllIcon
                    )
            }
            try {
                var i = 0
                // Copies at most the first maxSelection files. For example, with maxSelection 20
                // and 7 files, 7 are copied, though the loop still runs 20 times.
                while (i < activity.maxSelection) {
                    if (i <= activity.categoryFiles.size - 1) {
                        activity.pendingFiles.add(activity.categoryFiles[i])
                    }
                    i++
                }
            } catch (e: Exception) {
                Log.i("recreateCheck", "eventBusImage: listCheck exception  $e")
            }
            setupRecyclerView(activity)
            activity.recyclerView.h(PagingScrollListener(activity))
        }
    } catch (ex: Exception) {
    }
}
