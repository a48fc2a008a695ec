/*
 * Runs a select-all pass on a SelectAllState: it moves the activity's unselectedVideos into
 * deselectedVideos, runs NestedSelectCoroutine on the IO dispatcher, then sets the selectAll icon
 * and tag, refreshes the adapter and posts ViewUpdater one second later. Each block swallows its
 * own exceptions, so a failure skips only that block.
 */
package app.sol.video.fragment

import app.transfer.share.DateItem
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectAllCoroutine2(private val selector: SelectAllState)  {
    /** Java starts it as `new SelectAllCoroutine2(state, null).launch()`. */
    constructor(selector: SelectAllState, completion: Any?) : this(selector)

    fun launch(): Job = selector.launch { invoke() }

    suspend operator fun invoke() {
        try {
            with(selector.activity) {
                // A copy is taken because the next line empties the activity's list.
                selector.deselectedVideos = ArrayList(this.unselectedVideos)
                this.unselectedVideos.clear()
            }
        } catch (e: Exception) {
        }
        withContext(Dispatchers.IO) {  NestedSelectCoroutine(selector).execute() }
        try {
            with(selector.activity) {
                // With 12 entries in allVideos and a maxCount of 2 on the first DateItem, the icon
                // shows selected only when exactly 10 videos are selected.
                if (this.selectedVideos.size == (selector.allVideos.size - (selector.dateList[0] as DateItem).maxCount)) {
                    Glide.with(this).load(R.drawable.solselected_ico)
                        .apply(this.requestOptions).into(this.selectAll)
                    this.selectAll.tag = R.drawable.solselected_ico
                } else {
                    Glide.with(this).load(R.drawable.solunselected_ico)
                        .apply(this.requestOptions).into(this.selectAll)
                    this.selectAll.tag = R.drawable.solunselected_ico
                }
                this.videoAdapter.notifyDataSetChanged()
                // The view model update and dialog dismissal run 1000 ms later on threadHandler.
                this.threadHandler.postDelayed({
                    ViewUpdater(selector).run()
                }, 1000)
            }
        } catch (e: Exception) {
        }
    }
}
