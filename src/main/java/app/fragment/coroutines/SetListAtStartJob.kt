/*
 * Loads the apps list for the fragment behind an ItemLoader in three steps that must keep their
 * order. First, on the main thread, it clears every app list, shows the empty layout and resets
 * the select-all icon. Next, LoadItemsCoroutine fills allApps on the IO dispatcher. Last, back on
 * main, it either shows the first limit apps in the recycler view with an endless scroll listener,
 * or shows an empty message chosen from FileRepository.appState. Exceptions in both main-thread
 * blocks are swallowed, so a failed UI step leaves the screen as it was.
 */
package app.fragment.coroutines

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.share.fetch.FileRepository
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetListAtStartJob(private val fragment: ItemLoader) {

    /**
     * Runs execute on the loader's scope; LaunchPageLoadRunner keeps the returned job.
     */
    fun launch(): Job = fragment.launch { execute() }

    suspend fun execute() {
        // This block must run in the main thread
        val activity = fragment.activity
        // All four lists are emptied before loading, so the loader starts from nothing and
        // selections from an earlier run are dropped.
        try {
            activity.selectedApps.clear()
            activity.deselectedApps.clear()
            activity.allApps.clear()
            activity.appsList.clear()
            activity.view?.findViewById<LinearLayout>(R.id.emptyLinAp)!!.visibility =
                View.VISIBLE
            activity.view?.findViewById<RelativeLayout>(R.id.topApRel)!!.visibility =
                View.GONE

            Glide.with(activity)
                .load(R.drawable.solunselected_ico)
                .apply(activity.requestOptions)
                .into(activity.getSelectAll())
            // The drawable id is stored as the view's tag, so the icon now shown can be read back
            // from the view itself.
            activity.getSelectAll().tag = R.drawable.solunselected_ico
        } catch (e: Exception) {
        }

        // This can run on the background thread
        val naw = withContext(Dispatchers.IO) { LoadItemsCoroutine(fragment).execute() }

        // This block must run in the main thread
        try {
            // The activity is read again after the suspension instead of reusing the earlier
            // value.
            val activity = fragment.activity
            if (activity.allApps.size > 0) {
                activity.view?.findViewById<LinearLayout>(R.id.emptyLinAp)!!.visibility =
                    View.GONE
                activity.view?.findViewById<RelativeLayout>(R.id.topApRel)!!.visibility =
                    View.VISIBLE
                try {
                    // Copies only indices that exist. For example, with limit 20 and 7 apps,
                    // indices 0 to 6 are added and 7 to 19 are skipped. With limit 0, nothing is
                    // added.
                    for (i in 0 until activity.limit) {
                        if (i <= activity.allApps.size - 1) {
                            activity.appsList.add(activity.allApps[i])
                        }
                    }
                } catch (e: Exception) {
                    Log.i("recreateCheck", "eventBusImage: listCheck exception  $e")
                }
                // The recycler view is set up only after appsList holds the first page.
                AppsFragment.setupRecyclerView(activity)

                activity.getRecyclerView()
                    .addOnScrollListener(
                        EndlessScrollListener(activity)
                    )
            } else {
                Log.i("recreateCheck", "eventBusImage: yesss Appsssss emptyyyy ")
                // appState is compared without regard to case. Any state other than done or
                // process falls back to the try-again message.
                val emptyMessage = if (FileRepository.appState.equals(
                        activity.getString(R.string.done_text),
                        ignoreCase = true
                    )
                ) {
                    activity.getString(R.string.no_app_available)
                } else if (FileRepository.appState.equals(
                        activity.getString(R.string.process_text),
                        ignoreCase = true
                    )
                ) {
                    activity.getString(R.string.processing_text)
                } else {
                    activity.getString(R.string.try_again_text)
                }
                // The chosen message is shown in the empty layout, and the top bar is hidden.
                activity.view?.findViewById<TextView>(R.id.emptyAppText)!!.text = emptyMessage
                activity.view?.findViewById<LinearLayout>(R.id.emptyLinAp)!!.visibility =
                    View.VISIBLE
                activity.view?.findViewById<RelativeLayout>(R.id.topApRel)!!.visibility =
                    View.GONE
            }

        } catch (e: Exception) {
        }
    }
}
