/*
 * Fills the audio list when AudioListFragment starts. SetListAtStartCoroutine2 shows the
 * processing text and runs RecSetListCoroutine on Dispatchers.IO. After that, if allAudios has
 * entries, it copies the first delayMillis of them into audioItems as the first page. It then sets
 * up the RecyclerView and attaches RecAudioScrollListener, which starts the next-page loading. An
 * empty result instead shows the "no audio available" panel and hides the top bar.
 */
package app.audio.share.fragment

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun AudioListFragment.SetListAtStartCoroutine2(setListScope: RecSetListScope) {

     requireView().findViewById<TextView>(R.id.recAdEmptyText).text =
     getString(R.string.processing_text)
    val getAllAudioEnterCoroutine2 = withContext(Dispatchers.IO) {
        val setAllVideoEnter = RecSetListCoroutine(setListScope).execute()
    }
    try {
        if (allAudios.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.recAdEmptyLin).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.recAdTopRel).visibility = View.VISIBLE
            Log.i(
                "recreateCheck", "eventBusImage: yesss Videos Createdddd " +
                        "${allAudios.size}" +
                        "   "
            )
            try {
                // delayMillis acts as the first page size here; with delayMillis 20 and 7 audios,
                // indices 0 to 6 are added and 7 to 19 fail the guard.
                for (i in 0 until delayMillis) {
                    if (i <= allAudios.size - 1) audioItems.add(allAudios[i])
                }
            } catch (e: Exception) {
                Log.i("recreateCheck", "eventBusImage: listCheck exception  " + e)
            }
            AudioListFragment.setupRecyclerView(this)
            // A new listener is attached on each run, so repeated runs add more than one.
            recyclerView.addOnScrollListener(RecAudioScrollListener(this));

        } else {
            requireView().findViewById<RelativeLayout>(R.id.recAdTopRel).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.recAdEmptyText).text =
                getString(R.string.no_audio_available)
            requireView().findViewById<LinearLayout>(R.id.recAdEmptyLin).visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.recAdTopRel).visibility = View.GONE

        }
    }catch(e:Exception){

    }

}

/** What RefreshRunnable starts: runs SetListAtStartCoroutine2 (query on IO, list on Main) on the scope. */
class SetListAtStartCoroutine2(private val scope: RecSetListScope, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    /**
     * Starts the work in the scope's own context and returns its Job for cancellation.
     */
    fun launch(): Job = scope.launch { scope.activity.SetListAtStartCoroutine2(scope) }
}
