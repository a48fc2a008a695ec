/*
 * Deletes the selected images off the UI thread, then rebuilds the image list of the fragment held
 * by the ActivityScope. deleteSelectedImagesCoroutine shows the progress dialog and waits for
 * DeleteSentImagesTask on Dispatchers.IO. Then, unless the host activity is finishing, it installs
 * a fresh adapter, switches between the list and empty views, disables the delete icon, dismisses
 * the dialog and clears the selection. The class lets Java start that suspend function as a Job on
 * the owner's scope; its Continuation argument is not stored.
 */
package app.gallery

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.history.images.ImagesAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Java (DismissClickListener) starts the delete as new DeleteSelectedImagesCoroutine(scope, null).launch()
class DeleteSelectedImagesCoroutine(private val owner: ActivityScope, unused: Continuation<*>?) {
    /**
     * The returned Job lets the caller cancel or join the delete.
     */
    fun launch(): Job = owner.launch { deleteSelectedImagesCoroutine(owner) }
}

suspend fun deleteSelectedImagesCoroutine(owner: ActivityScope){
    try {
        val g = owner.activity
        if (!g.progressDialog.isShowing()) g.progressDialog
            .show()
    } catch (e: Exception) {
    }
    // Suspends until the delete task returns, so the refresh below reads allImages only after it
    // has finished.
    withContext(Dispatchers.IO) {
        DeleteSentImagesTask(owner).execute()
    }
    try {
//isko main thread pe run kr.
        val g = owner.activity
        if (!g.requireActivity().isFinishing()
        ) {
            // A new adapter replaces the old one, so both listeners must be attached again.
            g.imagesAdapter= ImagesAdapter(g.allImages,g.finalContext)
            g.recyclerView.adapter = g.imagesAdapter
            g.imagesAdapter.setPreviewListener(g)
            g.imagesAdapter.setSelectListener(g)
            // Example: with two images left the header row shows; with zero the empty message
            // shows instead.
            if (g.allImages.size > 0) {
                g.requireView().findViewById<LinearLayout>(R.id.recImgEmptyLin).visibility = View.GONE
                g.requireView().findViewById<RelativeLayout>(R.id.recImgTopRel).visibility = View.VISIBLE
            } else {
                (g.requireView().findViewById<View>(R.id.recImgEmptyText) as TextView).text =
                    g.getString(R.string.no_photo_available)
                g.requireView().findViewById<LinearLayout>(R.id.recImgEmptyLin).visibility = View.VISIBLE
                g.requireView().findViewById<RelativeLayout>(R.id.recImgTopRel).visibility = View.GONE
            }
            g.deleteIcon.setImageResource(R.drawable.soldelete_off)
            g.deleteIcon.isEnabled = false
            if (g.progressDialog.isShowing()) {
                g.progressDialog
                    .dismiss()
            }
            if (g.selectedImages.isNotEmpty()) {
                g.selectedImages.clear()
            }
        }
    } catch (ignored: Exception) {
    }
}
