/*
 * A main-dispatcher CoroutineScope that holds the video lists for a bulk select-all on a
 * VideosFragment. It shows the progress dialog as soon as it is constructed. selectAll clears the
 * selection on the main thread and runs SelectAllCoroutine on IO. It then refreshes the adapter
 * and posts DialogDismissTask one second later.
 */
package app.sol.video.fragment

import android.util.Log
import app.transfer.share.DateItem
import app.transfer.share.VideoItem
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class VideoSelectionManager(
    context: VideosFragment,
    var allVideoList: ArrayList<VideoItem>,
    videosListAdapter: ArrayList<VideoItem>,
    solDateListAdapter: ArrayList<DateItem>,
    @JvmField var selectedVideosList: ArrayList<VideoItem>,
    @JvmField var selecting: Boolean
) :
    CoroutineScope {

    private val activityRef: WeakReference<VideosFragment> =
        WeakReference(context)
    /**
     * The reference is read right after it is built from a non-null context, so it is non-null
     * here. The field keeps a direct reference for the manager's lifetime.
     */
    @JvmField val activity = activityRef.get()!!
    @JvmField var previousSelection: ArrayList<VideoItem> = arrayListOf()
    @JvmField val pendingVideos: ArrayList<VideoItem> = arrayListOf()
    private var job: Job = Job()
    var dateList: ArrayList<DateItem> = solDateListAdapter
    var newVideosList: ArrayList<VideoItem> = videosListAdapter

    init {
        pendingVideos.clear()
        previousSelection.clear()
        activity.progressDialog.setMessage(
            if (selecting) {
                "Selecting files. Please wait..."
            } else {
                "Unselecting files. Please wait..."
            }
        )
        activity.progressDialog.show()
    }

    /**
     * Each launch takes the job held at that moment as its parent. selectAll then replaces job
     * with the Job of the coroutine it just launched.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun selectAll() {
        job = launch {
            try {
                selectedVideosList.clear()
                previousSelection = ArrayList(activity.unselectedVideos)
                Log.i("inDash", "doInBackground:  onPreee   ")
                activity.unselectedVideos.clear()
            } catch (e: Exception) {

            }

            // The main-thread steps below resume only after execute returns on the IO dispatcher.
            withContext(Dispatchers.IO) { SelectAllCoroutine(this@VideoSelectionManager).execute() }

            try {
                activity.videoAdapter.notifyDataSetChanged()
                // The dismissal is posted only when notifyDataSetChanged did not throw.
                activity.threadHandler.postDelayed(DialogDismissTask(this@VideoSelectionManager), 1000)
            } catch (e: Exception) {
                Log.i(
                    "exceptionImageAdapter",
                    "onPostExecute: selectAll Exception   $e"
                )
            }
        }
    }

}
