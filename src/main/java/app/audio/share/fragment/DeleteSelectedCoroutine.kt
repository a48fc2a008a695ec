/*
 * Deletes the selected audio items through DeleteSelectedWorker on the IO dispatcher, then
 * rebuilds the list UI from the fragment's state in the scope's context. The steps run in a fixed
 * order: show the progress dialog, run the worker, replace the adapter, swap the empty view and
 * the header, disable delete, dismiss the dialog and clear the selection. Each UI step sits in a
 * try with an empty catch, so a failed dialog show does not stop the deletion.
 */
package app.audio.share.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.share.history.audio.AudioListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class DeleteSelectedCoroutine (
    private val scope: DeleteSelectedScope
) {
    /**
     * Accepts a second argument and drops it, so it behaves like the one-argument constructor.
     */
    constructor(scope: DeleteSelectedScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(scope)

    /** Runs invokeSuspend() on its scope; this is what the Java caller launches. */
    fun launch(): Job = scope.launch { invokeSuspend() }


    suspend fun invokeSuspend() {

        try {
            if (!scope.activity.progressDialog.isShowing) {
                scope.activity.progressDialog.show()
            }
        } catch (e: Exception) {
        }

        // the deletion itself runs off the main thread
        withContext(Dispatchers.IO) {
            DeleteSelectedWorker(scope).execute()
        }

        try {

            // A finishing activity leaves the list and the dialog as they are, because the return
            // skips every later step, including clearing the selection.
            if (scope.activity.requireActivity().isFinishing) {
                return
            }

            // A fresh adapter over audioList, wired to the fragment's click and delete listeners,
            // replaces the old one instead of being told about single removals.
            scope.activity.adapter = AudioListAdapter(scope.activity.audioList, scope.activity.mContext)
            scope.activity.recyclerView.adapter = scope.activity.adapter
            scope.activity.adapter.setFragment(scope.activity)
            scope.activity.adapter.setCallback(scope.activity)

            // When items remain, the empty-state block hides and the top bar shows; when none
            // remain, the empty text reads no_audio_available and the two views swap.
            if (scope.activity.audioList.size > 0) {
                scope.activity.requireView().findViewById<LinearLayout>(R.id.recAdEmptyLin).visibility =
                    View.GONE
                scope.activity.requireView().findViewById<RelativeLayout>(R.id.recAdTopRel).visibility =
                    View.VISIBLE
            } else {
                scope.activity.requireView().findViewById<TextView>(R.id.recAdEmptyText).text =
                    scope.activity.getString(R.string.no_audio_available)
                scope.activity.requireView().findViewById<LinearLayout>(R.id.recAdEmptyLin).visibility =
                    View.VISIBLE
                scope.activity.requireView().findViewById<RelativeLayout>(R.id.recAdTopRel).visibility =
                    View.GONE
            }

            scope.activity.deleteButton.setImageResource(R.drawable.soldelete_off)
            scope.activity.deleteButton.isEnabled = false

            if (scope.activity.progressDialog.isShowing) {
                scope.activity.progressDialog.dismiss()
            }

            // Runs after the adapter is rebuilt; the delete icon was already turned off above to
            // match the selection that is now empty.
            if (scope.activity.selected.isNotEmpty()) {
                scope.activity.selected.clear()
            }

        } catch (e: Exception) {
        }
    }
}

// This coroutine names AudioFragment's adapter, lists, context and delete icon as below.
private var AudioFragment.adapter
    get() = audiosAdapter
    set(value) { audiosAdapter = value }
private val AudioFragment.audioList get() = allAudios
private val AudioFragment.mContext get() = appContext
private val AudioFragment.selected get() = selectedAudios
private val AudioFragment.deleteButton get() = deleteIcon
private fun AudioListAdapter.setFragment(fragment: AudioFragment) = setAudioClickListener(fragment)
private fun AudioListAdapter.setCallback(fragment: AudioFragment) = setDeleteListener(fragment)
