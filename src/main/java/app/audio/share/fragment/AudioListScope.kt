/*
 * Runs SelectAllWorker on the IO dispatcher from a coroutine on the main thread. It then rebuilds
 * the audio adapter from the fragment's full list and sets the delete icon to match the current
 * selection. The scope's context joins Dispatchers.Main with its job field, so the code after the
 * IO step runs on the UI thread. The private extensions at the end map this file's short names
 * onto AudioFragment's fields and AudioListAdapter's listener setters.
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

class AudioListScope(
    context: AudioFragment,
    recreated: Boolean
) : CoroutineScope {

    var activityRef: WeakReference<AudioFragment> = WeakReference(context)
    /**
     * Read once at construction, when get() cannot yet be null because the fragment was just
     * passed in; later code uses this field, not activityRef.
     */
    @JvmField var activity: AudioFragment = activityRef.get()!!
    @JvmField var recreated: Boolean = recreated
    var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun selectAll() {
        job = launch {

            withContext(Dispatchers.IO) {
                SelectAllWorker(this@AudioListScope).execute()
            }

            try {
                // Skips the UI rebuild while the host activity is finishing; if the fragment is
                // detached, requireActivity throws and the empty catch ends the coroutine quietly.
                if (activity.requireActivity().isFinishing) {
                    return@launch
                }
                activity.adapter =
                    AudioListAdapter(activity.audioList, activity.mContext)
                activity.recyclerView.adapter = activity.adapter
                activity.adapter.setFragment(activity)
                activity.adapter.setCallback(activity)
                // An empty selection greys out and disables delete, and any selected item enables
                // it.
                if (activity.selected.isEmpty()) {
                    activity.deleteButton.setImageResource(R.drawable.soldelete_off)
                    activity.deleteButton.isEnabled = false
                } else {
                    activity.deleteButton.setImageResource(R.drawable.soldelete_on)
                    activity.deleteButton.isEnabled = true
                }
            } catch (e: Exception) {
            }
        }
    }
}

// This scope names AudioFragment's adapter, lists, context and delete icon as below.
private var AudioFragment.adapter
    get() = audiosAdapter
    set(value) { audiosAdapter = value }
private val AudioFragment.audioList get() = allAudios
private val AudioFragment.mContext get() = appContext
private val AudioFragment.selected get() = selectedAudios
private val AudioFragment.deleteButton get() = deleteIcon
private fun AudioListAdapter.setFragment(fragment: AudioFragment) = setAudioClickListener(fragment)
private fun AudioListAdapter.setCallback(fragment: AudioFragment) = setDeleteListener(fragment)
