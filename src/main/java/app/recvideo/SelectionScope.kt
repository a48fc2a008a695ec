/*
 * Runs select-all for a recorded-videos fragment on a main-dispatcher scope. selectAll awaits
 * SelectAllCoroutine on IO, then rebuilds the fragment's adapter and enables the delete icon only
 * when the selection is non-empty. The launched Job replaces the job field, and coroutineContext
 * reads that field, so later launches on this scope become its children.
 */
package app.recvideo

import app.history.videos.VideosAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class SelectionScope(activity: RecVideoFragment,fromStart:Boolean) : CoroutineScope {
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    /**
     * The fragment is read from the weak reference once and kept in the activity field for the
     * scope's whole life.
     */
    private val activityRef = WeakReference(activity)
    @JvmField
    val activity = activityRef.get()!!

    @JvmField val fromStart = fromStart

    fun selectAll() {
        job = launch {
            val selectCoroutine = withContext(Dispatchers.IO)
            {
                SelectAllCoroutine(this@SelectionScope).execute()
            }
            try {
                // Skips the UI rebuild while the host activity is finishing; a detached fragment
                // makes requireActivity() throw into the empty catch.
                if (!activity.requireActivity().isFinishing){
                    activity.videosAdapter = VideosAdapter(activity.allVideos, activity.finalContext)
                    activity.recyclerView.adapter = activity.videosAdapter
                    activity.videosAdapter.setPreviewListener(activity)
                    activity.videosAdapter.setSelectListener(activity)

                    // The delete icon's image and enabled state follow the selection: off when
                    // nothing is selected, on otherwise.
                    if (activity.selectedVideos.isEmpty()) {
                        activity.deleteVdIcon.setImageResource(R.drawable.soldelete_off)
                        activity.deleteVdIcon.isEnabled = false
                    } else {
                        activity.deleteVdIcon.setImageResource(R.drawable.soldelete_on)
                        activity.deleteVdIcon.isEnabled = true
                    }
                }

            }catch (e:Exception)
            {

            }


        }
    }
}
