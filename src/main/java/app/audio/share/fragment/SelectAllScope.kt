/*
 * Runs a "select all" job for AudioListFragment and then redraws the list. SelectAllScope runs on
 * the Main dispatcher: selectAll hands RecSelectAllCoroutine to Dispatchers.IO, then comes back to
 * Main to build a new AudioListAdapter over allAudios. After that it enables the delete icon only
 * if there is a selection. The two private extensions map the names used here onto the fragment's
 * own fields.
 */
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

class SelectAllScope(context: AudioListFragment, @JvmField val selectAllEnabled: Boolean): CoroutineScope{

    private var job: Job= Job()
    /**
     * This is a getter, so each launch reads whatever job holds at that moment.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main +job
    private val activityRef = WeakReference(context)
    /**
     * This is resolved once, at construction, so the field keeps a strong reference to the
     * fragment for the scope's lifetime.
     */
    @JvmField val activity: AudioListFragment = activityRef.get()!!
    fun selectAll(){
        // The launched Job replaces job, so later launches take it into their context.
        job=launch {
            val selectAllCoroutine2=withContext(Dispatchers.IO) {
                      val dWork=RecSelectAllCoroutine(this@SelectAllScope).execute()
            }
            try {
                // requireActivity throws if the fragment is detached; the catch below swallows
                // that along with any other failure.
                if (!activity.requireActivity().isFinishing) {
                    // The new adapter is built over allAudios, not the paged audioItems, so its
                    // click and delete listeners must be wired again.
                    activity.audiosAdapter =
                        AudioListAdapter(activity.allAudios, activity.appContext)
                    activity.recyclerView.adapter = activity.audiosAdapter
                    activity.audiosAdapter.setAudioClickListener(activity)
                    activity.audiosAdapter.setDeleteListener(activity)
                    if (activity.selectedAudios.isEmpty()) {
                        activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                        activity.deleteIcon.isEnabled = false
                    } else {
                        activity.deleteIcon.setImageResource(R.drawable.soldelete_on)
                        activity.deleteIcon.isEnabled = true
                    }
                }

            }catch (e:Exception){

            }
        }

    }
}

// AudioListFragment keeps its context in finalContext and its delete icon in deleteAdIcon.
private val AudioListFragment.appContext get() = finalContext
private val AudioListFragment.deleteIcon get() = deleteAdIcon
