/*
 * Runs SelectAllCoroutine on the IO dispatcher, then on the main thread rebuilds the apps adapter
 * and sets the delete icon from whether selectedApps is empty. The controller is its own
 * CoroutineScope on Dispatchers.Main plus job, and it passes itself to SelectAllCoroutine. The
 * progress dialog is shown before the IO step and dismissed after the UI step.
 */
package app.receive.apps

import app.share.history.apps.AppsAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectAllController(
    context : SentAppsFragment,
    val action : Boolean
) : CoroutineScope {

    var job: Job = Job()
    val weakReference = WeakReference(context)
    /**
     * This is read right after the WeakReference is built, while the constructor argument still
     * holds the fragment, so the !! finds it; from then on the field is a strong reference.
     */
    @JvmField val activity = weakReference.get()!!

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun selectAllData() {
        // The first launch is a child of the initial Job(), and job then points at the launched
        // coroutine.
        job = launch {
            try {
                if (!activity.progressDialog.isShowing) {
                    activity.progressDialog.show()
                }
            } catch (e: Exception) {

            }

            /*---  background thread  ----*/
            /*---  background thread  ----*/
            withContext(Dispatchers.IO) {
                // The coroutine receives the controller itself, so it reaches the fragment through
                // activity.
                SelectAllCoroutine(this@SelectAllController).execute()
            }

            /*---  main thread  ----*/
            /*---  main thread  ----*/
            try {
                // If the fragment is detached, requireActivity() throws and the catch skips the
                // whole UI step.
                if (!activity.requireActivity().isFinishing) {
                    activity.appsAdapter = AppsAdapter(activity.allApps, activity.finalContext)
                    activity.recyclerView.adapter = activity.appsAdapter

                    activity.appsAdapter.setSenderListener(activity)
                    activity.appsAdapter.setDeleteListener(activity)

                    // With no selected apps the icon is off and disabled; with one or more it is
                    // on and enabled.
                    if (activity.selectedApps.isEmpty()) {
                        activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                        activity.deleteIcon.isEnabled = false
                    } else {
                        activity.deleteIcon.setImageResource(R.drawable.soldelete_on)
                        activity.deleteIcon.isEnabled = true
                    }
                    if (activity.progressDialog.isShowing) {
                        activity.progressDialog.dismiss()
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}

// SentAppsFragment keeps its delete icon in sentDeleteApIcon.
private val SentAppsFragment.deleteIcon get() = sentDeleteApIcon
