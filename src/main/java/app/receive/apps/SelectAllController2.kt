/*
 * Runs a select-all pass for ReceiveAppsFragment and then refreshes its list UI. selectAll()
 * launches on the main dispatcher, runs SelectAllTask on the IO dispatcher, and only after that
 * returns rebuilds the adapter over allApps, reattaches the fragment as sender and delete
 * listener, and sets the delete icon from selectedApps. Any exception in the UI step is swallowed.
 */
package app.receive.apps

import androidx.recyclerview.widget.RecyclerView
import app.share.history.apps.AppsAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class SelectAllController2 (context: ReceiveAppsFragment, selectAll: Boolean):CoroutineScope {
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private var fragmentRef: WeakReference<ReceiveAppsFragment> = WeakReference(context)
    /**
     * Keeps a strong reference to the fragment for the controller's whole lifetime.
     */
    @JvmField var activity: ReceiveAppsFragment = fragmentRef.get()!!
    @JvmField var selectAll= false

    init {
        this.selectAll=selectAll
    }

    fun selectAll() {
        job=launch {
            withContext(Dispatchers.IO) {
                SelectAllTask(this@SelectAllController2).execute()
            }
            try {
                // The adapter is rebuilt only while requireActivity() is not finishing.
                if (!activity.requireActivity().isFinishing) {
                    // A new adapter replaces the old one so the list shows allApps as
                    // SelectAllTask left it, and the listeners must be set again on each new
                    // adapter.
                    activity.appsAdapter =
                        AppsAdapter(activity.allApps, activity.finalContext)
                    val recyclerView: RecyclerView = activity.recyclerView
                    recyclerView.adapter = activity.appsAdapter
                    activity.appsAdapter.senderListener = activity
                    activity.appsAdapter.deleteListener = activity
                    // An empty selection greys out and disables the delete icon; otherwise it is
                    // lit and clickable.
                    if (activity.selectedApps.isEmpty()) {
                        activity.deleteApIcon.setImageResource(R.drawable.soldelete_off)
                        activity.deleteApIcon.isEnabled = false

                    } else {
                        activity.deleteApIcon.setImageResource(R.drawable.soldelete_on)
                        activity.deleteApIcon.isEnabled = true
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
