/*
 * Marks every item in bucketItems as selected and parks the fragment's unselected list while
 * RefreshVideoSelectCoroutine2 runs on the IO dispatcher. After that it puts the parked items
 * back, sets the select-all icon from the new counts, and redraws the adapter. Each main-thread
 * phase swallows its own exceptions, so the later phases still run.
 */
package app.sol.video.fragment

import android.util.Log
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectionScope.RefreshVideoSelect() {
    try {
        selectedVideosList = ArrayList(bucketItems)
        tempList = if (activity.unselectedVideos.isNotEmpty()) {
            ArrayList(activity.unselectedVideos)
        } else {
            ArrayList()
        }
        activity.selectedVideos.clear()
        activity.selectedVideos.addAll(selectedVideosList)
        activity.unselectedVideos.clear()

    } catch (e: Exception) {

    }

    withContext(Dispatchers.IO) {
        RefreshVideoSelectCoroutine2(this@RefreshVideoSelect).execute()
    }

    try {
        activity.unselectedVideos.addAll(tempList)
        Log.i(
            "singleCheckVideoDone",
            "doInBackground:   " + activity.selectedVideos.size + "     " + activity.videoList.size
        )
        val iconRes: Int
        // The selected icon shows only when the selected count equals allVideoList size minus
        // dateList[0].maxCount. For example, 50 items with maxCount 5 need exactly 45 selected. An
        // empty dateList makes the index throw, and the catch skips the icon and adapter updates.
        if (activity.selectedVideos.size == (activity.allVideoList.size - activity.dateList[0].maxCount)) {
            iconRes = R.drawable.solselected_ico
            Glide.with(activity)
                .load(R.drawable.solselected_ico)
                .apply(activity.requestOptions)
                .into(activity.selectAll)
        } else {
            iconRes = R.drawable.solunselected_ico
            Glide.with(activity)
                .load(R.drawable.solunselected_ico)
                .apply(activity.requestOptions)
                .into(activity.selectAll)
        }
        activity.selectAll.tag = iconRes

        activity.videoAdapter.notifyDataSetChanged()
    } catch (e: Exception) {

    }
    // Posted whatever happened above, so the overlay goes and taps work again.
    activity.threadHandler.postDelayed(HideProgressTask(this), 1000)

}
