/*
 * Deletes the selected files off the main thread, then rebuilds the fragment's file list and
 * resets its selection controls. launch() starts invoke() on the owner scope. invoke() shows the
 * progress dialog and suspends while DeleteSelectedDataCoroutine runs on the IO dispatcher, so the
 * UI rebuild only starts after that work returns. The rebuild reads categoryFiles to choose
 * between the list and the empty-state layout, disables the delete icon, unticks select-all,
 * dismisses the dialog and clears selectedForDelete. The private extension properties at the end
 * map short names onto the fragment's own fields.
 */
package app.ui.nested

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.share.file.listener.NestedFileAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteSelectedContinuation(private val owner: ActivityScope) {
    /**
     * Takes a second argument and discards it, so callers that pass two arguments still build the
     * same object.
     */
    constructor(owner: ActivityScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner)

    /** Runs invoke() on its scope; this is what the Java caller launches. */
    fun launch(): Job = owner.launch { invoke() }

    suspend operator fun invoke() {
        // If showing the dialog throws, the exception is swallowed, so the delete below still
        // runs.
        try {
            if (!owner.activity.progressDialog.isShowing) {
                owner.activity.progressDialog.show()
            }
        } catch (e: java.lang.Exception) {
        }
        // The UI code below resumes on the caller's dispatcher only after execute() has returned.
        withContext(Dispatchers.IO) {
            DeleteSelectedDataCoroutine(owner).execute()
        }
        try {
            // The refresh is skipped while the host activity is finishing. If requireActivity() or
            // requireView() throws because the fragment is detached, the outer catch ends the
            // refresh silently.
            if (!owner.activity.requireActivity().isFinishing) {
                // A fresh adapter is built from categoryFiles as they stand after the delete, so
                // the click and delete listeners must be attached again to the new instance.
                owner.activity.adapter = NestedFileAdapter(
                    owner.activity.categoryFiles, owner.activity.finalContext
                )

                owner.activity.recyclerView.adapter = owner.activity.adapter
                owner.activity.adapter.setClickListener(owner.activity)
                owner.activity.adapter.setDeleteListener(owner.activity)

                // With 3 files left, the top bar and list are shown and the empty layout is
                // hidden. With 0 files, the reverse happens and the empty text is set.
                if (owner.activity.categoryFiles.size > 0) {
                    owner.activity.topFilesRel.visibility = View.VISIBLE

                    owner.activity.requireView()
                        .findViewById<RelativeLayout>(R.id.emptyNestedFiles).visibility = View.GONE

                    owner.activity.requireView()
                        .findViewById<RecyclerView>(R.id.filesRecyclerView).visibility =
                        View.VISIBLE
                    owner.activity.requireView().findViewById<TextView>(R.id.nestedMidText).text =
                        owner.activity.getString(R.string.processing_text)
                } else {
                    owner.activity.topFilesRel.visibility = View.GONE
                    owner.activity.requireView()
                        .findViewById<RelativeLayout>(R.id.emptyNestedFiles).visibility =
                        View.VISIBLE
                    owner.activity.requireView()
                        .findViewById<RecyclerView>(R.id.filesRecyclerView).visibility =
                        View.GONE
                    owner.activity.requireView().findViewById<TextView>(R.id.nestedMidText).text =
                        owner.activity.getString(
                            R.string.no_file_available
                        )
                }


                // No selection survives the delete, so the delete icon is shown off and disabled.
                owner.activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                owner.activity.deleteIcon.isEnabled = false

                // The tag keeps the drawable id next to the image that Glide loads.
                owner.activity.selectAllIcon.tag = R.drawable.solunselected_ico
                Glide.with(owner.activity).load(R.drawable.solunselected_ico)
                    .into(owner.activity.selectAllIcon)
                if (owner.activity.progressDialog.isShowing) {
                    owner.activity.progressDialog.dismiss()
                }
                // The selection is cleared last, after the list and icons have been rebuilt.
                if (!owner.activity.selectedForDelete.isEmpty()) {
                    owner.activity.selectedForDelete.clear()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }
}

// This continuation names NestedFilesFragment's adapter, top bar, delete and select-all icons as below.
private var NestedFilesFragment.adapter
    get() = solFileAdapt
    set(value) { solFileAdapt = value }
private val NestedFilesFragment.topFilesRel get() = topFilesLayout
private val NestedFilesFragment.deleteIcon get() = deleteFileIcon
private val NestedFilesFragment.selectAllIcon get() = recFileSelectAll
