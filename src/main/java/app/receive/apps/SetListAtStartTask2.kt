/*
 * Fills the received-apps list at startup and shows either that list or an empty message. invoke()
 * first runs SetListAtStartTask on the IO dispatcher, then checks allApps in the caller's context.
 * If allApps is non-empty, it hides the empty layout, copies the first refreshDelay entries into
 * receivedApps, sets up the recycler view and attaches a RecentScrollListener. Otherwise it hides
 * the header and shows the no-apps text. Exceptions in the UI step are swallowed.
 */
package app.receive.apps

import android.annotation.SuppressLint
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

class SetListAtStartTask2(val host: SetListAtStartScope) {
    /** Runs invoke() on its scope; RefreshTask (Java) starts it this way. */
    fun launch(): Job = host.launch { invoke() }

    @SuppressLint("LogNotTimber")
    suspend operator fun invoke() {
        // allApps is read only after SetListAtStartTask has returned.
        withContext(Dispatchers.IO) {
            SetListAtStartTask(host).execute()
        }
        try {
            if (host.activity.allApps.size > 0) {
                host.activity.requireView().findViewById<LinearLayout>(R.id.emptyLinRecAp).visibility = View.GONE
                host.activity.requireView().findViewById<RelativeLayout>(R.id.topRecApRel).visibility = View.VISIBLE
                Log.i("recreateCheck","eventBusImage: yesss Appsssss "+host.activity.allApps.size  +"  ")

                // Copies at most refreshDelay items: with refreshDelay 20 and 7 apps, only indices
                // 0 to 6 pass the bound check, so receivedApps gains 7 entries.
                try {  for (i in 0 until host.activity.refreshDelay) {
                    if (i <= host.activity.allApps.size - 1) {
                        host.activity.receivedApps.add(host.activity.allApps[i])
                    }
                }
                } catch (e:Exception)
                {
                    Log.i("recreateCheck","eventBusImage: listCheck exception  "+e)

                }

                host.activity.initRecyclerView()
                // RecentScrollListener starts LoadNextPageTask, which appends entries beyond this
                // first batch.
                host.activity.recyclerView.addOnScrollListener(RecentScrollListener(host.activity))
            } else {
                host.activity.requireView().findViewById<RelativeLayout>(R.id.topRecApRel).visibility = View.GONE
                val textRec= host.activity.requireView().findViewById<TextView>(R.id.emptyRecAppText)
                // The message text is set before the empty layout is made visible.
                textRec.text= host.activity.getString(R.string.no_app_available)
                host.activity.requireView().findViewById<LinearLayout>(R.id.emptyLinRecAp).visibility = View.VISIBLE
                host.activity.requireView().findViewById<RelativeLayout>(R.id.topRecApRel).visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }
}

// ReceiveAppsFragment sets its list up through its companion's initRecyclerView(fragment).
private fun ReceiveAppsFragment.initRecyclerView() = ReceiveAppsFragment.initRecyclerView(this)
