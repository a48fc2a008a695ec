/*
 * Resets the selection and toolbar icons, runs SetListAtStartCoroutine on the IO dispatcher, and
 * then shows either the empty state or the file list. The UI steps before and after the load each
 * sit in their own try block that drops its exceptions. A failed view lookup therefore stops
 * neither the load nor the other step. execute() suspends until the load returns, so the second
 * block always runs after it.
 */
package app.nestedfiles.ui

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NestedSetListAtStartCoroutine(private val owner: ListFetchScope) {
    constructor(owner: ListFetchScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner)

    /** Runs execute() on its scope; this is what the Java caller launches. */
    fun launch(): Job = owner.launch { execute() }

    suspend fun execute() {
        val activity = owner.activity

        try {
            Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ")

            // Starts from an empty selection, so the count check below depends only on what is
            // selected once the load has run.
            activity.selectedFiles.clear()
            activity.centerAddIcon.visibility = View.VISIBLE
            activity.selectAllIcon.visibility = View.GONE
            activity.bottomAdIcon.visibility = View.GONE
            activity.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).visibility =
                View.GONE
        } catch (_: Exception) {
        }

        withContext(Dispatchers.IO) {
            SetListAtStartCoroutine(owner).execute()
        }

        try {
            // With no files nothing here runs: the add icon stays visible and the list stays
            // hidden, as the first block left them.
            if (activity.allFiles.size > 0) {
                activity.selectAllIcon.visibility = View.VISIBLE
                activity.centerAddIcon.visibility = View.GONE
                activity.selectAllIcon.visibility = View.VISIBLE
                activity.bottomAdIcon.visibility = View.VISIBLE
                activity.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).visibility =
                    View.VISIBLE


                // Example: 4 files with 4 selected load the selected icon, and 4 files with 2
                // selected load the unselected one. The tag holds the same drawable id as the
                // image.
                if (activity.allFiles.size == activity.selectedFiles.size) {
                    Glide.with(activity.finalContext).load(R.drawable.solselected_ico)
                        .into(activity.selectAllIcon)
                    activity.selectAllIcon.tag = R.drawable.solselected_ico
                } else {
                    activity.selectAllIcon.tag = R.drawable.solunselected_ico
                    Glide.with(activity.finalContext).load(R.drawable.solunselected_ico)
                        .into(activity.selectAllIcon)
                }

                activity.initRecyclerView()
            }
        } catch (_: Exception) {
        }
    }

}
