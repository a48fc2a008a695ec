/*
 * Runs the select-all reload for NestedFilesFragment. selectAll clears items and runs
 * SelectAllCoroutine on the IO dispatcher. Back on the main dispatcher, it posts a follow-up
 * runnable and rebuilds the list's adapter. The class is its own CoroutineScope on
 * Dispatchers.Main plus job, and largeFiles picks which runnable is posted.
 */
package app.ui.nested

import app.share.file.listener.NestedFileAdapter
import app.transfer.share.VideoItem
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class SelectAllData(context: NestedFilesFragment,@JvmField val largeFiles: Boolean) : CoroutineScope {
    @JvmField
    val items = ArrayList<VideoItem>()
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val activityRef = WeakReference(context)
    @JvmField
    var activity =   activityRef.get()!!

    fun selectAll() {
        // The launched coroutine becomes job. coroutineContext reads job on every access, so later
        // launches from this scope take it as their parent.
        job = launch {
            try {
                items.clear()
            } catch (e: Exception) {
            }
            withContext(Dispatchers.IO) {
                SelectAllCoroutine(this@SelectAllData).execute()
            }

            try {
                // A runnable is posted only outside fromRecSent mode and only when categoryName is
                // not "Large Files". It posts ReloadRunnable when largeFiles is true and
                // DelegatingRunnable otherwise.
                if (!NestedFilesFragment.fromRecSent) {
                    if (largeFiles) {
                        if (activity.categoryName != "Large Files") {
                            activity.threadHandler.post(ReloadRunnable(this@SelectAllData))
                        }
                    } else {
                        if (activity.categoryName != "Large Files") {
                            activity.threadHandler.post(DelegatingRunnable(this@SelectAllData))
                        }
                    }
                }
                // requireActivity throws when the fragment is detached. The catch then skips the
                // adapter swap and the dialog dismissal.
                if (!activity.requireActivity().isFinishing) {
                    activity.setAdapter2(NestedFileAdapter(activity.categoryFiles, activity.finalContext))
                    val recyclerView = activity.recyclerView
                    // adapter reads solFileAdapt, which setAdapter2 just replaced, so the new
                    // adapter over categoryFiles is the one attached and given the listeners.
                    recyclerView.adapter = activity.adapter
                    activity.adapter.setClickListener(activity)
                    activity.adapter.setDeleteListener(activity)
                    if (NestedFilesFragment.fromRecSent) {
                        // In fromRecSent mode, the delete icon is enabled only while
                        // selectedForDelete has entries.
                        if (activity.selectedForDelete.isEmpty()) {
                            activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                            activity.deleteIcon.isEnabled = false
                        } else {
                            activity.deleteIcon.setImageResource(R.drawable.soldelete_on)
                            activity.deleteIcon.isEnabled = true
                        }
                    }
                    if (activity.progressDialog.isShowing) {
                        activity.progressDialog.dismiss()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}

// This scope names NestedFilesFragment's adapter and delete icon as below.
private val NestedFilesFragment.adapter get() = solFileAdapt
private val NestedFilesFragment.deleteIcon get() = deleteFileIcon
private fun NestedFilesFragment.setAdapter2(adapter: NestedFileAdapter) { solFileAdapt = adapter }
