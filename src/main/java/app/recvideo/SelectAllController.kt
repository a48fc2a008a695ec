/*
 * Runs the select-all step for a video list fragment in two stages. SelectAllCoroutine2 runs on
 * the IO dispatcher. The coroutine then resumes on the main thread, where it builds a new
 * VideosAdapter over activity.videos, attaches it with the fragment as preview and select
 * listener, and sets the delete icon. The scope's context joins Dispatchers.Main with the current
 * job.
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

class SelectAllController(context: VideoListFragment, @JvmField val selectAllFlag: Boolean) :
    CoroutineScope {
    private var job: Job = Job()
    private val activityRef: WeakReference<VideoListFragment> = WeakReference(context)
    @JvmField val activity: VideoListFragment = activityRef.get()!!

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    fun selectAll() {
        // Reassigning job here makes the launched coroutine the job that later builds of
        // coroutineContext refer to.
        job = launch {
            withContext(Dispatchers.IO) {
                SelectAllCoroutine2(this@SelectAllController).execute()
            }
            try {
                // requireActivity throws when the fragment is detached; that, like any exception
                // in this block, is swallowed and the UI stays as it was.
                if (!activity.requireActivity().isFinishing) {
                    activity.videosAdapterSol =
                        VideosAdapter(
                            activity.videos,
                            activity.finalContext
                        )
                    activity.recyclerView.adapter =
                        activity.videosAdapterSol
                    activity.videosAdapterSol.setPreviewListener(activity)
                    activity.videosAdapterSol.setSelectListener(activity)

                    // The delete icon is enabled only while at least one video is selected.
                    if(activity.selectedVideos.isEmpty()){
                        activity.deleteVdIcon.setImageResource(R.drawable.soldelete_off)
                        activity.deleteVdIcon.isEnabled=false
                    }else{
                        activity.deleteVdIcon.setImageResource(R.drawable.soldelete_on)
                        activity.deleteVdIcon.isEnabled=true
                    }
                }

            } catch (ex: Exception) {
            }
        }

    }
}
