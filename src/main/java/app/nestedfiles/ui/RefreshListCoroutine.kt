/*
 * Clears the selection, hides the list and shows the add icon, then runs
 * RefreshVisibilityCoroutine on the IO dispatcher. Afterwards it shows the list again if any files
 * exist. Unlike the start-up load, it always resets the select-all icon to unselected and
 * refreshes the existing adapter rather than calling initRecyclerView. Both UI blocks drop their
 * exceptions.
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

internal class RefreshListCoroutine(private val owner: NestedListScope) {
    constructor(owner: NestedListScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner)

    /** Runs execute() on its scope; this is what the Java caller launches. */
    fun launch(): Job = owner.launch { execute() }

    suspend fun execute() {
        val activity = owner.activity

        try {
            Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ")

            activity.selectedFiles.clear()
            activity.selectAllIcon.visibility = View.GONE
            activity.centerAddIcon.visibility = View.VISIBLE
            activity.bottomAdIcon.visibility = View.GONE
            activity.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).visibility =
                View.GONE
        } catch (_: Exception) {
        }

        // withContext suspends until the refresh finishes, then resumes on the launching scope's
        // dispatcher for the view updates below.
        withContext(Dispatchers.IO) {
            RefreshVisibilityCoroutine(owner).execute()
        }

        try {
            if (activity.allFiles.size > 0) {

                activity.centerAddIcon.visibility = View.GONE
                activity.selectAllIcon.visibility = View.VISIBLE
                activity.bottomAdIcon.visibility = View.VISIBLE
                activity.requireView().findViewById<RecyclerView>(R.id.filesRecyclerView).visibility =
                    View.VISIBLE
                // The selection was cleared before the refresh, so the icon and its tag are set to
                // unselected without comparing counts.
                activity.selectAllIcon.tag = R.drawable.solunselected_ico
                Glide.with(activity).load(R.drawable.solunselected_ico).into(activity.selectAllIcon)
                // Reuses the adapter already stored in files11Adapter. When the list is empty this
                // call is skipped.
                activity.filesAdapter.notifyDataSetChanged()
            }
        } catch (_: Exception) {
        }
    }

}

// NestedFilesFragment keeps its adapter in files11Adapter.
private val NestedFilesFragment.filesAdapter get() = files11Adapter
