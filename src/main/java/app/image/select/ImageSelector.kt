/*
 * Runs a select-all or unselect-all pass over the date-grouped image lists for
 * ImageSelectFragment2. The secondary constructor stores the caller's lists by reference, sets the
 * fragment's progress dialog message from the selecting flag and shows the dialog. selectAll then
 * clears selectedSolImgList, parks deselectedItems in previousList, runs SelectAllTask on the IO
 * dispatcher, restores the parked items, redraws the adapter and posts PostExecuteUpdateTask one
 * second later.
 */
package app.image.select

import android.util.Log
import app.transfer.share.DateItem
import app.transfer.share.VideoItem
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
    /**
     * Chooses the dialog text at construction: true shows the selecting message, false the
     * unselecting one.
     */
    @JvmField var selecting = false
    @JvmField var previousList = ArrayList<VideoItem>()
    lateinit var selectedSolImgList: ArrayList<VideoItem>

    lateinit var activity: ImageSelectFragment2
    private lateinit var activityRef: WeakReference<ImageSelectFragment2>

    private var job: Job = SupervisorJob()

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

        // The weak reference is read while the constructor parameter still holds the fragment, so
        // get() is non-null here, and the activity field keeps the fragment reachable for the
        // whole pass.
        activity = activityRef.get()!!
        if (this.selecting) {
            activity.progressDialog.setMessage("Selecting files. Please wait...")
        } else {
            activity.progressDialog.setMessage("Unselecting files. Please wait...")
        }
        activity.progressDialog.show()
    }

    @JvmField val tempList = ArrayList<VideoItem>()

    // Applies the selection state to the chosen date groups in the background, then refreshes the image list.
    fun selectAll() {
        // launch takes coroutineContext, so the list edits before and after the IO block run on
        // Dispatchers.Main.
        job = launch {
            try {
                selectedSolImgList.clear()
                // The copy is taken before the clear, so the items emptied out for the IO pass can
                // be added back afterwards.
                previousList = ArrayList<VideoItem>(activity.deselectedItems)
                activity.deselectedItems.clear()
                Log.i("inDash", "doInBackground:  onPreee   ")
            } catch (e: Exception) {
            }
            // withContext suspends until SelectAllTask.execute() returns, so the restore below
            // runs only after the background pass.
            withContext(Dispatchers.IO) {
                SelectAllTask(this@ImageSelector).execute()
            }
            try {
                activity.deselectedItems.addAll(previousList)
                Log.i(
                    "checkSelectSize",
                    "doInBackground: alllll doneee " + selectedSolImgList.size + "    " + allImageList.size + "   " + newSolImgList.size + solDateList.size
                )
                activity.imageAdapter.notifyDataSetChanged()
                // PostExecuteUpdateTask runs on the fragment's threadHandler 1000 ms after this
                // redraw.
                activity.threadHandler.postDelayed(PostExecuteUpdateTask(this@ImageSelector), 1000)
            } catch (e: Exception) {
                Log.i("exceptionImageAdapter", "onPostExecute: selectAll Exception   " + e)
            }
        }
        }

    /**
     * This is the Main dispatcher plus the current job, which starts as a SupervisorJob and is
     * replaced by the Job each selectAll launch returns.
     */
    override val coroutineContext: CoroutineContext
    get() {
        return Dispatchers.Main + job
        }
}
