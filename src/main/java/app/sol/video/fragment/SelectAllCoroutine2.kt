package app.sol.video.fragment

import app.transfer.window.DateItem
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectAllCoroutine2(private val selector: SelectAllState)  {
    suspend operator fun invoke() {
        try {
            with(selector.activity) {
                // The copy is taken before clearing, so the previous unselected set is kept on the
                // selector.
                selector.deselectedVideos = ArrayList(this.unselectedVideos)
                this.unselectedVideos.clear()
            }
        } catch (e: Exception) {
        }
        withContext(Dispatchers.IO) {  NestedSelectCoroutine(selector) }
        try {
            with(selector.activity) {
                // Selected means every video except maxCount of the first date entry. With 50
                // videos and maxCount 5, 45 selected shows the selected icon. An empty dateList
                // throws here, and the catch skips the icon and the delayed reset.
                if (this.selectedVideos.size == (selector.allVideos.size - (selector.dateList[0] as DateItem).maxCount)) {
                    Glide.with(this).load(R.drawable.solselected_ico)
                        .apply(this.requestOptions).into(this.selectAll)
                    // The tag records which icon is shown.
                    this.selectAll.tag = R.drawable.solselected_ico
                } else {
                    Glide.with(this).load(R.drawable.solunselected_ico)
                        .apply(this.requestOptions).into(this.selectAll)
                    this.selectAll.tag = R.drawable.solunselected_ico
                }
                this.videoAdapter.a.b()
                // The reset runs 1000 ms later on threadHandler.
                this.threadHandler.postDelayed({
                    this.videoViewModel.allImagesList.value?.clear()
                    this.tempList.clear()
                    this.videoSelectObj = !this.videoSelectObj
                    this.videoReShow = true
                    this.videoViewModel.emptyList()
                    this.videoSelectMode = false
                    Unit
                }, 1000)
            }
        } catch (e: Exception) {
        }
    }
}
