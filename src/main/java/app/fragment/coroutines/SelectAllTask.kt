/*
 * Shows a progress dialog as soon as it is built, then execute runs on the main thread: it clears
 * selectedAppsList, copies the fragment's deselectedApps into savedList, runs SelectAllCoroutine
 * on the IO dispatcher, and back on the main thread refreshes the adapter. The lists passed in are
 * stored as given, not copied. The secondary constructor must be used before execute, since it
 * sets the lateinit fields.
 */
package app.fragment.coroutines

import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class SelectAllTask() : CoroutineScope {

    lateinit var newAppsList: java.util.ArrayList<VideoItem>
    lateinit var allVideoList: java.util.ArrayList<VideoItem>
    lateinit var selectedAppsList: java.util.ArrayList<VideoItem>
    private lateinit var activityRef: WeakReference<AppsFragment>
    lateinit var activity: AppsFragment
    /**
     * Replaced in execute; coroutineContext reads this field on each access.
     */
    private var job: Job = Job()
    @JvmField var savedList = java.util.ArrayList<VideoItem>()
    @JvmField val tempList = java.util.ArrayList<VideoItem>()
    @JvmField var selecting: Boolean = false

    constructor(context: AppsFragment, allVideoList: ArrayList<VideoItem>,
                appsListAdapter: ArrayList<VideoItem>,
                selectedAppsList: ArrayList<VideoItem>, selecting: Boolean) : this() {

        newAppsList = appsListAdapter
        this.allVideoList = allVideoList
        this.selectedAppsList = selectedAppsList
        this.selecting = selecting
        savedList.clear()
        tempList.clear()
        activityRef = WeakReference(context)
        activity = activityRef.get()!!

        activity.progressDialog.setMessage(
            if (selecting) "Selecting files. Please wait..."
            else "Unselecting files. Please wait..."
        )
        activity.progressDialog.show()

    }

    /**
     * Main plus job, so launched work runs on the main thread as a child of the job current at
     * launch time.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun execute()
    {

        job = launch {
            try {
                selectedAppsList.clear()
                // The clone is shallow but separate, so clearing deselectedApps next leaves
                // savedList intact: three deselected items stay in savedList while deselectedApps
                // drops to zero.
                savedList = activity.deselectedApps.clone() as ArrayList<VideoItem>
                Log.i("inDash", "doInBackground:  onPreee   ")
                activity.deselectedApps.clear()
            }
            catch (exception: Exception){}

            // Suspends until SelectAllCoroutine finishes, so the adapter refresh below runs only
            // afterwards.
            withContext(Dispatchers.IO) {
                SelectAllCoroutine(this@SelectAllTask).execute()
            }

            try {
                Log.i("checkSelectSize", "doInBackground: alllll doneee "+ selectedAppsList.size +"    "+ allVideoList.size + "   "+newAppsList.size)
                activity.solAppAdapter.notifyDataSetChanged()
                // The dialog is dismissed 1000 ms later through the fragment's handler rather than
                // immediately.
                activity.threadHandler.postDelayed(DismissDialogRunner(this@SelectAllTask), 1000)

            } catch (e: Exception) {
                Log.i("exceptionImageAdapter", "onPostExecute: selectAll Exception   $e")
            }

        }
    }


}
