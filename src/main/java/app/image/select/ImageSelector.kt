package app.image.select

import android.util.Log
import app.model.image.DateItem
import app.model.image.VideoItem
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageSelector() : CoroutineScope {
    lateinit var solDateList: ArrayList<DateItem>
    lateinit var newSolImgList: ArrayList<VideoItem>
    lateinit var allImageList: ArrayList<VideoItem>
    var selecting = false
    private var previousList = ArrayList<VideoItem>()
    lateinit var selectedSolImgList: ArrayList<VideoItem>

    private lateinit var activity: ImageSelectFragment2
    private lateinit var activityRef: WeakReference<ImageSelectFragment2>

    private var job: Job = SupervisorJob()

    /**
     * Holds the fragment through a weak reference, but get()!! resolves it at once and keeps a
     * strong reference in activity. The progress dialog is shown here, so every construction needs
     * a matching selectAll to dismiss it.
     */
    constructor(
        context: ImageSelectFragment2,
        allImageList: ArrayList<VideoItem>,
        solImgListAdapter: ArrayList<VideoItem>,
        solDateListAdapter: ArrayList<DateItem>,
        selectedSolImgList: ArrayList<VideoItem>,
        selecting: Boolean
    ) : this() {
        activityRef = WeakReference(context)

        solDateList = solDateListAdapter
        newSolImgList = solImgListAdapter
        this.allImageList = allImageList
        this.selectedSolImgList = selectedSolImgList
        this.selecting = selecting
        previousList.clear()
        tempList.clear()

        activity = activityRef.get()!!
        if (this.selecting) {
            activity.progressDialog.setMessage("Selecting files. Please wait...")
        } else {
            activity.progressDialog.setMessage("Unselecting files. Please wait...")
        }
        activity.progressDialog.show()
    }

    private val tempList = ArrayList<VideoItem>()

    // Applies the selection state to the chosen date groups in the background, then refreshes the image list.
    fun selectAll() {
        job = launch {
            try {
                selectedSolImgList.clear()
                // Keeps the current deselected items and empties the live list, so the loop below
                // only reacts to items touched in this pass.
                previousList = ArrayList<VideoItem>(activity.deselectedItems)
                activity.deselectedItems.clear()
                Log.i("inDash", "doInBackground:  onPreee   ")
            } catch (e: Exception) {
            }
            withContext(Dispatchers.IO) {
                    var startIndex = -1
                    var endIndex = -1
                    // Records the first and last indices of allImageList whose date matches any
                    // chosen date. endIndex is advanced once per match, so the range assumes
                    // matching items sit together in the list.
                    run loop@ {
                        activity.allImageList.indices.forEach { i ->
                            solDateList.forEach { dateItem ->
                                if (dateItem.humanDateTaken
                                        .equals(activity.allImageList[i].humanDateTaken)
                                ) {
                                    if (startIndex == -1) {
                                        startIndex = i
                                        endIndex = i
                                    } else {
                                        ++endIndex
                                    }
                                    activity.allImageList[i].isSelected = selecting
                                }
                            }
                        }
                    }
                    // When nothing matched, both indices stay -1, so this range runs once with i =
                    // -1 and indexes out of bounds.
                    for (i in startIndex..endIndex) {
                        if (activity.allImageList[i].isSelected) {
                            // indexOf and remove go through equals, so an item is added to
                            // selectedItems at most once, and each item sits in only one of the
                            // two lists.
                            if (activity.selectedItems.indexOf(activity.allImageList[i]) == -1) {
                                activity.selectedItems.add(activity.allImageList[i])
                            }
                            activity.deselectedItems.remove(activity.allImageList[i])
                        } else {
                            if (activity.deselectedItems.indexOf(activity.allImageList[i]) == -1) {
                                activity.deselectedItems.add(activity.allImageList[i])
                            }
                            activity.selectedItems.remove(activity.allImageList[i])
                        }
                    }
                // Rebuilds selectedSolImgList from every selected item, not only the chosen dates.
                // newSolImgList is appended to without being cleared, so repeated runs add items
                // again.
                run loop@{
                    activity.allImageList.indices.forEach { i ->
                        if (activity.allImageList[i].isSelected) {
                            if (selectedSolImgList.indexOf(activity.allImageList[i]) == -1) {
                                selectedSolImgList.add(activity.allImageList[i])
                            }
                        }
                        solDateList.forEach { dateItem ->
                            if (dateItem.humanDateTaken
                                    .equals(activity.allImageList[i].humanDateTaken)
                            ) {
                                newSolImgList.add(activity.allImageList[i])
                            }
                        }
                    }
                }
                ""
            }
            try {
                // Restores the deselected items saved before the background pass, on top of
                // whatever the pass added. Items present in both end up duplicated.
                activity.deselectedItems.addAll(previousList)
                Log.i(
                    "checkSelectSize",
                    "doInBackground: alllll doneee " + selectedSolImgList.size + "    " + allImageList.size + "   " + newSolImgList.size + solDateList.size
                )
                activity.imageAdapter.notifyDataSetChanged()
                // The one-second delay lets the progress dialog stay up briefly before adapters
                // refresh and the fragment reloads its images.
                activity.threadHandler.postDelayed(Runnable {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing) {
                            activity.progressDialog.dismiss()
                        }
                        if (activity.videoAdapter != null) activity.videoAdapter
                            .notifyDataSetChanged()
                        if (activity.imageAdapter != null) activity.imageAdapter.notifyDataSetChanged()
                        if (activity.musicAdapter != null) activity.musicAdapter.notifyDataSetChanged()
                        if (activity.documentAdapter != null) activity.documentAdapter.notifyDataSetChanged()
                        if (activity.adapter != null) activity.adapter.notifyDataSetChanged()
                        if (mainMenuAdapter != null) mainMenuAdapter!!.notifyDataSetChanged()
                        activity.loadImagesFragment()
                    }, 1000)
            } catch (e: Exception) {
                Log.i("exceptionImageAdapter", "onPostExecute: selectAll Exception   " + e)
            }
        }
        }

    /**
     * Work launched here runs on the main thread unless it switches context. The SupervisorJob
     * keeps one failed launch from cancelling the scope.
     */
    override val coroutineContext: CoroutineContext
    get() {
        return Dispatchers.Main + job
        }
}
