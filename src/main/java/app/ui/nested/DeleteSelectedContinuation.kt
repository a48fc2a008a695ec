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
    constructor(owner: ActivityScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner)

    /** Runs invoke() on its scope; this is what the Java caller launches. */
    fun launch(): Job = owner.launch { invoke() }

    suspend operator fun invoke() {
        try {
            // The dialog is shown before the IO work starts, and only if it isn't already showing.
            if (!owner.activity.progressDialog.isShowing) {
                owner.activity.progressDialog.show()
            }
        } catch (e: java.lang.Exception) {
        }
        // Deletion finishes before any view is rebuilt, so categoryFiles holds only the remaining
        // files.
        withContext(Dispatchers.IO) {
            DeleteSelectedDataCoroutine(owner).execute()
        }
        try {
            // View updates are skipped when the host activity is finishing.
            if (!owner.activity.requireActivity().isFinishing) {
                // A fresh adapter needs both listeners attached again.
                owner.activity.solFileAdapt = NestedFileAdapter(
                    owner.activity.categoryFiles, owner.activity.finalContext
                )

                owner.activity.recyclerView.adapter = owner.activity.solFileAdapt
                owner.activity.solFileAdapt.setClickListener(owner.activity)
                owner.activity.solFileAdapt.setDeleteListener(owner.activity)

                if (owner.activity.categoryFiles.size > 0) {
                    owner.activity.topFilesLayout.visibility = View.VISIBLE

                    owner.activity.requireView()
                        .findViewById<RelativeLayout>(R.id.emptyNestedFiles).visibility = View.GONE

                    owner.activity.requireView()
                        .findViewById<RecyclerView>(R.id.filesRecyclerView).visibility =
                        View.VISIBLE
                    owner.activity.requireView().findViewById<TextView>(R.id.nestedMidText).text =
                        owner.activity.getString(R.string.processing_text)
                } else {
                    owner.activity.topFilesLayout.visibility = View.GONE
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


                // The selection is emptied below, so the delete action is disabled.
                owner.activity.deleteFileIcon.setImageResource(R.drawable.soldelete_off)
                owner.activity.deleteFileIcon.isEnabled = false

                // The tag records which select-all drawable is shown, because the image view does
                // not report it.
                owner.activity.recFileSelectAll.tag = R.drawable.solunselected_ico
                Glide.with(owner.activity).load(R.drawable.solunselected_ico)
                    .into(owner.activity.recFileSelectAll)
                if (owner.activity.progressDialog.isShowing) {
                    owner.activity.progressDialog.dismiss()
                }
                // The selection is cleared last, after the views stop reflecting it.
                if (!owner.activity.selectedForDelete.isEmpty()) {
                    owner.activity.selectedForDelete.clear()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }
}
