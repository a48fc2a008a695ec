/*
 * Runs a select-all pass for a NestedFilesFragment. It clears its own selectedFiles, runs
 * SelectAllCoroutine on the IO dispatcher, and posts a list task to the fragment's threadHandler.
 * It then rebuilds the fragment's adapter. The controller is its own coroutine scope, so its
 * coroutines start on the main dispatcher under the current job.
 */
package app.nestedfiles.ui

import app.files.imagelist.FilesAdapter
import app.transfer.share.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class SelectAllController(context: NestedFilesFragment, @JvmField val isNested: Boolean) : CoroutineScope {
    @JvmField val selectedFiles: ArrayList<VideoItem> = ArrayList()
    /**
     * coroutineContext reads this on every launch, and selectAll replaces it with the job it
     * starts, so a later launch runs as a child of the previous one.
     */
    private var job: Job = Job()
    @JvmField val context: NestedFilesFragment
    private val contextRef = WeakReference(context)

    init {
        this.context = contextRef.get()!!
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun selectAll() {

        job = launch {
            try {
                selectedFiles.clear()
            } catch (_: Exception) {
            }

            withContext(Dispatchers.IO) {
                SelectAllCoroutine(this@SelectAllController).execute()
            }

            try {
                // isNested picks ListRefreshTask or DefListLoadRunnable; neither is posted when
                // sourceLabel is "Large Files".
                if (isNested) {
                    if (context.sourceLabel != "Large Files") {
                        context.threadHandler.post(ListRefreshTask(this@SelectAllController))
                    }
                } else {
                    if (context.sourceLabel != "Large Files") {
                        context.threadHandler.post(DefListLoadRunnable(this@SelectAllController))
                    }
                }

                // Once the host activity is finishing, no adapter is built and the progress dialog
                // is left as it is.
                if (!context.requireActivity().isFinishing) {
                    // A fresh adapter over allFiles replaces the old one, and its clicks go to the
                    // fragment.
                    context.filesAdapter = FilesAdapter(context.allFiles, context.finalContext)
                    context.recyclerView.adapter = context.filesAdapter
                    context.filesAdapter.setListener(context)

                    if (context.progressDialog.isShowing) {
                        context.progressDialog.dismiss()
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

}

// NestedFilesFragment keeps its adapter in files11Adapter; FilesAdapter takes its listener as a field.
private var NestedFilesFragment.filesAdapter
    get() = files11Adapter
    set(value) { files11Adapter = value }
private fun FilesAdapter.setListener(listener: FilesAdapter.FilesClickListener) { this.listener = listener }
