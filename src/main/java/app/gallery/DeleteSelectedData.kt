/*
 * Deletes the selected images through a coroutine on the owner's scope. It first shows the
 * progress dialog of the screen that owner.getActivity() returns, then runs
 * DeleteSelectedImagesTask on the IO dispatcher. Back on the owner's context, it rebuilds the
 * images adapter from allImages and switches between the empty-state layout and the top bar. Each
 * UI phase has its own catch, so an exception there ends only that phase and the deletion still
 * runs.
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

class DeleteSelectedData(
    private val owner: DeleteSelectedImagesScope,
) {
    // Java (YesDeleteListener) starts it as new DeleteSelectedData(scope, null).launch()
    constructor(owner: DeleteSelectedImagesScope, unused: Continuation<*>?) : this(owner)

    /**
     * execute runs in the owner's scope, which supplies the dispatcher and cancellation.
     */
    fun launch(): Job = owner.launch { execute() }

    suspend fun execute() {

        try {
            val activity = owner.getActivity()
            // The dialog is shown only when it is not already visible, so a second call here adds
            // no second show.
            if (!activity.progressDialog.isShowing) activity.progressDialog.show()
        } catch (e: Exception) {
        }

        // The delete task runs on IO. Afterwards execute resumes on the owner's context, where the
        // UI steps below run.
        val result = withContext(Dispatchers.IO) {
            val task = DeleteSelectedImagesTask(owner)
            task.execute()
        }

        try {
            val activity = owner.getActivity()
            // If the host activity is finishing, every UI step is skipped. The dialog stays open
            // and the selection is not cleared.
            if (!activity.requireActivity().isFinishing) {
                // A new adapter is built instead of notifying the old one, so the preview and
                // select listeners must be attached again.
                activity.imagesAdapter = ImagesAdapter(activity.allImages, activity.finalContext)
                activity.recyclerView.adapter = activity.imagesAdapter
                activity.imagesAdapter.setPreviewListener(activity)
                activity.imagesAdapter.setSelectListener(activity)
                if (activity.allImages.size > 0) {
                    activity.requireView().findViewById<LinearLayout>(R.id.recImgEmptyLin)
                        .visibility =
                        View.GONE
                    activity.requireView().findViewById<RelativeLayout>(R.id.recImgTopRel)
                        .visibility = View.VISIBLE
                } else {
                    activity.requireView().findViewById<TextView>(R.id.recImgEmptyText).text =
                        activity.getString(R.string.no_photo_available)
                    activity.requireView().findViewById<LinearLayout>(R.id.recImgEmptyLin)
                        .visibility = View.VISIBLE
                    activity.requireView().findViewById<RelativeLayout>(R.id.recImgTopRel)
                        .visibility = View.GONE
                }

                // After a delete nothing is selected, so the delete icon is switched off and
                // disabled.
                activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                activity.deleteIcon.isEnabled = false

                if (activity.progressDialog.isShowing) activity.progressDialog.dismiss()
                // The selection is cleared last. If an earlier step throws, the catch skips this
                // and the selection remains.
                if (activity.selectedImages.isNotEmpty()) activity.selectedImages.clear()
            }
        } catch (e: Exception) {
        }
    }

}
