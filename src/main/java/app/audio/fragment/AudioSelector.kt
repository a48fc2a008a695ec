/*
 * Runs a select-all or unselect-all pass over audio items for AudioSelectFragment as a coroutine
 * on the main dispatcher. Construction shows the fragment's progress dialog, with a message picked
 * by the selecting flag. selectAll then clears the selected list, keeps a copy of the fragment's
 * unselected list and empties it, and runs SelectAllAudioCoroutine on the IO dispatcher. Back on
 * main, it refreshes the adapter and posts DialogDismissTask one second later. The lists given to
 * the constructor are held by reference, so changes made through this object show up in the
 * caller's lists.
 */
package app.audio.fragment

import android.util.Log
import app.transfer.share.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class AudioSelector(
    context: AudioSelectFragment, allAudioList: ArrayList<VideoItem>,
    audiosListAdapter: ArrayList<VideoItem>,
    selectedAudiosList: ArrayList<VideoItem>,
    selecting: Boolean
) : CoroutineScope {

    private val allAudioList: ArrayList<VideoItem>
    @JvmField val selectedAudiosList: ArrayList<VideoItem>
    private val activityRef: WeakReference<AudioSelectFragment>
    @JvmField val selecting: Boolean
    @JvmField val activity: AudioSelectFragment
    private var newAudiosList: ArrayList<VideoItem>
    @JvmField val tempList = ArrayList<VideoItem>()
    @JvmField var previousSelection = ArrayList<VideoItem>()
    /**
     * selectAll replaces this with the job it launches, and coroutineContext reads it on each
     * access, so coroutines launched afterwards become children of that job.
     */
    private var job: Job
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun selectAll(
    ) {
        job = launch {

            // Failures while resetting the lists are ignored, and the IO step still runs.
            try {

                selectedAudiosList.clear()
                // The shallow copy is taken before the clear on the next lines, so
                // previousSelection keeps the entries that were unselected before this pass.
                previousSelection = activity.unselectedAudios.clone() as ArrayList<VideoItem>
                Log.i("inDash", "doInBackground:  onPreee   ")
                activity.unselectedAudios.clear()
            } catch (e: Exception) {
            }
            withContext(Dispatchers.IO) {
                SelectAllAudioCoroutine(this@AudioSelector).execute()
            }
            // This runs on main after the IO step returns, so the adapter refresh sees the lists
            // that step produced.
            try {
                activity.adapter.notifyDataSetChanged()
                // The dialog is dismissed 1000 ms after the adapter refresh.
                activity.threadHandler.postDelayed(
                    DialogDismissTask(this@AudioSelector),
                    1000
                )
            } catch (e: Exception) {
                Log.i("exceptionImageAdapter", "onPostExecute: selectAll Exception   $e")
            }
        }
    }

    init {
        previousSelection.clear()
        tempList.clear()
        this.activityRef = WeakReference(context)
        this.activity = activityRef.get()!!
        this.allAudioList = allAudioList
        this.newAudiosList = audiosListAdapter
        this.selectedAudiosList = selectedAudiosList
        this.selecting = selecting
        job = Job()
        val toastText: String?
        if (selecting) {
            toastText = "Selecting files. Please wait..."
        } else {
            toastText = "Unselecting files. Please wait..."
        }
        activity.progressDialog.setMessage(toastText)
        activity.progressDialog.show()
    }

    fun getAllAudioList(): ArrayList<VideoItem> {
        return allAudioList
    }

    fun getNewAudiosList(): ArrayList<VideoItem> {
        return this.newAudiosList
    }
}
