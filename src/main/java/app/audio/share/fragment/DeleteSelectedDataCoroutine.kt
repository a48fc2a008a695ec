/*
 * Performs the UI side of deleting selected audio items as a coroutine body. It first shows the
 * fragment's progress dialog, then runs RecDeleteSelectedCoroutine(outer).execute() on the IO
 * dispatcher. After that it rebuilds the adapter over allAudios, switches between the empty-state
 * view and the top bar, and resets the delete icon, progress dialog and selection. The class
 * implements the suspend function type, so it can be passed wherever a suspend block taking a
 * scope is expected, and launch() starts it in outer.
 */
package app.audio.share.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.share.history.audio.AudioListAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteSelectedDataCoroutine(private val outer: RecDeleteScope) : suspend (CoroutineScope) -> Unit {
    /**
     * The second argument is accepted and ignored. This constructor only delegates to the primary
     * one.
     */
    constructor(outer: RecDeleteScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(outer)

    /** Runs invoke() on its scope; this is what YesDeleteClickListener launches. */
    fun launch(): Job = outer.launch { invoke(this) }

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (!outer.activity.progressDialog.isShowing) {
                outer.activity.progressDialog.show()
            }
        } catch (ignored: Exception) {

        }
        // The deletion runs on the IO dispatcher, and the lines after it resume in the context the
        // coroutine was launched with.
        withContext(Dispatchers.IO) { RecDeleteSelectedCoroutine(outer).execute() }
        try {
            // UI updates are skipped when the activity is finishing, and exceptions here, such as
            // a null view, are swallowed.
            if (!outer.activity.requireActivity().isFinishing) {
                // The new adapter is bound to allAudios, not filteredAudios, so the list shown
                // after deletion is the full list.
                outer.activity.audiosAdapter =
                    AudioListAdapter(outer.activity.allAudios, outer.activity.appContext)
                outer.activity.recyclerView.adapter = outer.activity.audiosAdapter
                outer.activity.audiosAdapter.setAudioClickListener(outer.activity)
                outer.activity.audiosAdapter.setDeleteListener(outer.activity)

                // For example, with two items left, the empty-state layout is hidden and the top
                // bar shown. With none left, the empty text is set and the top bar hidden.
                if (outer.activity.allAudios.isNotEmpty()) {
                    outer.activity.view!!.findViewById<LinearLayout>(R.id.recAdEmptyLin).visibility =
                        View.GONE
                    outer.activity.view!!.findViewById<RelativeLayout>(R.id.recAdTopRel).visibility =
                        View.VISIBLE
                } else {
                    outer.activity.view!!.findViewById<TextView>(R.id.recAdEmptyText)
                        .text = outer.activity.getString(R.string.no_audio_available)
                    outer.activity.view!!.findViewById<LinearLayout>(R.id.recAdEmptyLin).visibility =
                        View.VISIBLE
                    outer.activity.view!!.findViewById<RelativeLayout>(R.id.recAdTopRel).visibility =
                        View.GONE
                }
                outer.activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                outer.activity.deleteIcon.isEnabled = false
                if (outer.activity.progressDialog.isShowing) {
                    outer.activity.progressDialog.dismiss()
                }
                // Selection is cleared last, after the adapter has been replaced and the delete
                // icon disabled.
                if (outer.activity.selectedAudios.isNotEmpty()) outer.activity.selectedAudios.clear()
            }
        } catch (ignored: Exception) {
        }
    }
}

// AudioListFragment keeps its context in finalContext and its delete icon in deleteAdIcon.
private val AudioListFragment.appContext get() = finalContext
private val AudioListFragment.deleteIcon get() = deleteAdIcon
