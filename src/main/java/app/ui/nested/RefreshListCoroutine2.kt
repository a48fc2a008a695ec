package app.ui.nested

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DefListScope.RefreshListCoroutine2() {
    try {
        Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ")
        // Selections are cleared before the reload. The empty view stays visible if the reload
        // leaves categoryFiles empty.
        activity.checkedFiles.clear()
        activity.selectedForDelete.clear()
        (activity.L
            ?.findViewById<View>(R.id.emptyNestedFiles) as RelativeLayout)
            .visibility = View.VISIBLE
        (activity.L
            ?.findViewById<View>(R.id.filesRecyclerView) as RecyclerView)
            .visibility = View.GONE
    } catch (ex: Exception) {
    }
    // Only the load runs on the IO dispatcher. The UI steps before and after it run on the
    // caller's dispatcher.
    withContext(Dispatchers.IO) {
        RefreshListCoroutine()
    }
    try {
        if (activity.categoryFiles.size > 0) {
            (activity.L
                ?.findViewById<View>(R.id.emptyNestedFiles) as RelativeLayout)
                .visibility = View.GONE
            (activity.L
                ?.findViewById<View>(R.id.filesRecyclerView) as RecyclerView)
                .visibility = View.VISIBLE
            // The tag is kept equal to the drawable loaded below, so the icon's state can be read
            // back from the view.
            activity.selectAllIcon.tag = R.drawable.solunselected_ico
            e.c.a.b_2.f(activity)
                .m(R.drawable.solunselected_ico)
                .y(activity.selectAllIcon)
            activity.adapter.a_3.b()
        }
    } catch (ex: Exception) {
    }
}
