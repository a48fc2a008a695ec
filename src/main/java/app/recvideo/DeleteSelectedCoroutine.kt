/*
 * Deletes the selected recorded videos off the calling thread, then rebuilds the list screen from
 * the videos that remain. The suspend extension shows the progress dialog and runs the delete on
 * Dispatchers.IO. Back in the caller's context, it swaps in a new adapter, toggles the empty and
 * top views, disables the delete icon and clears the selection. DeleteSelectedCoroutine lets Java
 * start this flow by launching it on the helper, which serves as the coroutine scope.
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

suspend fun VideoListFragment.deleteSelectedCoroutine(){
    val activity=this
    try {
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    } catch (e: Exception) {
    }

    // withContext suspends until the delete finishes, so the view updates below always see the
    // list after deletion.
    withContext(Dispatchers.IO) {
        DeleteRecVideoCoroutine(DeleteSelectedHelper(activity)).execute()
    }

    try {
        // All view updates are skipped while the activity is finishing, since its views are being
        // torn down.
        if (!requireActivity().isFinishing) {
            videosAdapterSol = VideosAdapter(videos, finalContext)
            recyclerView.adapter = videosAdapterSol
            videosAdapterSol.setSelectListener(activity)
            videosAdapterSol.setPreviewListener(activity)
            if(videos.size>0){
                requireView().findViewById<LinearLayout>(R.id.recVdEmptyLin).visibility=View.GONE
                requireView().findViewById<RelativeLayout>(R.id.recVdTopRel).visibility=View.VISIBLE
            }
            else{
                requireView().findViewById<TextView>(R.id.recVdEmptyText).text=getString(R.string.no_video_available)
                requireView().findViewById<LinearLayout>(R.id.recVdEmptyLin).visibility=View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.recVdTopRel).visibility=View.GONE
            }
            deleteVdIcon.setImageResource(R.drawable.soldelete_off)
            deleteVdIcon.isEnabled = false
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            if (!selectedVideos.isEmpty()) {
                selectedVideos.clear()
            }
        }
    } catch (e: Exception) {
    }

}

/** Started from Java as `new DeleteSelectedCoroutine(scope, null).launch()`: runs the flow on the scope. */
class DeleteSelectedCoroutine(private val scope: DeleteSelectedHelper, completion: Any?) {
    fun launch(): Job = scope.launch { scope.activity.deleteSelectedCoroutine() }
}
