/*
 * Deletes the selected videos off the main path, then rebuilds the recorded-videos list on the
 * fragment held by the FetchScope. Inside the apply block `this` is that fragment, so listeners
 * and strings come from it, while the delete step gets the scope itself. The flow shows the
 * progress dialog, awaits DeleteSentVideoCoroutine on the IO dispatcher, then returns to the
 * launching scope's dispatcher to swap in a new adapter, choose between empty and list layouts,
 * turn the delete icon off, dismiss the dialog and clear the selection. DeleteSelectedCoroutine2
 * lets Java start this flow as a Job.
 */
package app.recvideo

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.history.videos.VideosAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun FetchScope.deleteSelectedCoroutine2() {
    activity.apply {
        try {
            // Showing only when not already visible avoids stacking the same dialog, and any
            // show() failure is dropped so the deletion still runs.
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        } catch (_: Exception) {
        }
        val deleteCoroutine = withContext(Dispatchers.IO)
        {
            // The scope, not the fragment, is handed to the delete step, since `this` inside apply
            // would be the fragment.
            DeleteSentVideoCoroutine(this@deleteSelectedCoroutine2).execute()
        }
        try {
            // requireActivity() throws when the fragment is detached; that lands in the catch
            // below and skips every UI update.
            if (!requireActivity().isFinishing) {
                // A new adapter is built over allVideos, so the list shows whatever that list
                // holds once the delete step has returned.
                videosAdapter = VideosAdapter(allVideos, finalContext)
                recyclerView.adapter = videosAdapter
                videosAdapter.setPreviewListener(this)
                videosAdapter.setSelectListener(this)
                videosAdapter.notifyDataSetChanged()
                // With at least one video the empty panel is hidden and the top bar shown; with
                // zero the empty text is set and the visibilities are reversed.
                if (allVideos.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.recVdEmptyLin).visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.recVdTopRel).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.recVdEmptyText).text =
                        getString(R.string.no_video_available)
                    requireView().findViewById<LinearLayout>(R.id.recVdEmptyLin).visibility =
                        View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.recVdTopRel).visibility =
                        View.GONE
                }
                // The icon is switched off to match the selection being cleared a few lines below.
                deleteVdIcon.setImageResource(R.drawable.soldelete_off)
                deleteVdIcon.isEnabled = false
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                if (selectedVideos.isNotEmpty()) {
                    selectedVideos.clear()
                }
            }
        } catch (_: Exception) {

        }
    }

}

/** Started from Java as `new DeleteSelectedCoroutine2(scope, null).launch()`: runs the flow on the scope. */
class DeleteSelectedCoroutine2(private val scope: FetchScope, completion: Any?) {
    /**
     * Each call starts a separate coroutine on the scope; the returned Job lets the caller cancel
     * it.
     */
    fun launch(): Job = scope.launch { scope.deleteSelectedCoroutine2() }
}
