package app.recvideo

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.adapter.video.VideosAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows progress, deletes on the IO dispatcher, then rebuilds the grid on the caller's context.
 */
suspend fun VideoListFragment.deleteSelectedCoroutine(){
    val activity=this
    try {
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    } catch (e: Exception) {
    }

    // File deletion blocks, so it runs off the main thread; the calling coroutine resumes
    // afterwards.
    withContext(Dispatchers.IO) {
        deleteSelectedItems(activity)
    }

    try {
        // requireActivity and requireView throw if the fragment was detached meanwhile; the catch
        // below swallows that, leaving the progress dialog showing.
        if (!requireActivity().isFinishing) {
            // A new adapter over allVideos replaces the old one rather than notifying changes.
            videosAdapterSol = VideosAdapter(allVideos, finalContext)
            recyclerView.adapter = videosAdapterSol
            videosAdapterSol.setAdapterListener(activity)
            videosAdapterSol.setVideoClickListener(activity)
            // An empty list swaps the toolbar for the empty-state message.
            if(allVideos.size>0){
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
