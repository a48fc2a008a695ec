package app.audio.share.fragment

import app.share.history.audio.AudioListAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine scope tied to the main thread, holding the fragment for its workers.
 */
class AudioListScope(
    context: AudioFragment,
    recreated: Boolean
) : CoroutineScope {

    var activityRef: WeakReference<AudioFragment> = WeakReference(context)
    /**
     * Throws at construction if the fragment is already gone; after this, a strong reference is
     * kept.
     */
    @JvmField var activity: AudioFragment = activityRef.get()!!
    @JvmField var recreated: Boolean = recreated
    var job: Job = Job()

    /**
     * UI code after each withContext resumes on the main thread; cancelling job stops work
     * launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun selectAll() {
        // Each call replaces job, so earlier launches are no longer reachable through it.
        job = launch {

            withContext(Dispatchers.IO) {
                SelectAllWorker(this@AudioListScope).execute()
            }

            try {
                // Nothing is redrawn if the activity is finishing.
                if (activity.requireActivity().isFinishing) {
                    return@launch
                }
                activity.audiosAdapter =
                    AudioListAdapter(activity.allAudios, activity.appContext)
                activity.recyclerView.adapter = activity.audiosAdapter
                activity.audiosAdapter.setAudioClickListener(activity)
                activity.audiosAdapter.setDeleteListener(activity)
                // The delete button state follows whatever selection the worker left behind.
                if (activity.selectedAudios.isEmpty()) {
                    activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                    activity.deleteIcon.isEnabled = false
                } else {
                    activity.deleteIcon.setImageResource(R.drawable.soldelete_on)
                    activity.deleteIcon.isEnabled = true
                }
            } catch (e: Exception) {
            }
        }
    }
}
