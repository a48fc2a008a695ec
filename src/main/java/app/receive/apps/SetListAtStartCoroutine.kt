/*
 * Fills the first page of the sent-apps list once SetListCoroutine has run on the IO dispatcher.
 * If the fragment is still added and allApps is not empty, it copies up to maxSelection apps into
 * sentApps, sets up the recycler view and adds a SentScrollListener for later pages. Otherwise it
 * shows the no-apps text and hides the top bar. Any exception in the UI step is swallowed.
 */
package app.receive.apps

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

class SetListAtStartCoroutine(
    private val weakContext : ListScope
) {
    /** Runs invokeSuspend() on its scope; ListObserver (Java) starts it this way. */
    fun launch(): Job = weakContext.launch { invokeSuspend() }

    suspend fun invokeSuspend() {
            /*----- background thread -----*/
            /*----- background thread -----*/
            withContext(Dispatchers.IO) {
                // The main-thread step below reads allApps only after this returns.
                SetListCoroutine(weakContext).execute()
            }

            /*---  main thread  ----*/
            /*---  main thread  ----*/
            try {
                if (!weakContext.activity.requireActivity().isFinishing) {
                    // Both guards must pass, and requireView() below would throw on a fragment
                    // without a view.
                    if (weakContext.activity.isAdded) {
                        if (weakContext.activity.allApps.size > 0) {
                            weakContext.activity.requireView().findViewById<LinearLayout>(R.id.emptyLinSentAp).setVisibility(View.GONE)
                            weakContext.activity.requireView().findViewById<RelativeLayout>(R.id.topSentApRel).setVisibility(View.VISIBLE)

                            try {
                                // With maxSelection 20 and 7 apps, for example, indices 0 to 6 are
                                // copied and 7 to 19 are skipped by the bound check; with
                                // maxSelection 0 nothing is copied.
                                for (i in 0 until weakContext.activity.maxSelection) {
                                    if (i <= (weakContext.activity.allApps.size - 1)) {
                                        weakContext.activity.sentApps.add(weakContext.activity.allApps[i])
                                    }
                                }
                            } catch (e: Exception) {
                                Log.i("recreateCheck", "eventBusImage: listCheck exception  $e")
                            }

                            // This runs after sentApps holds the first page, so the recycler view
                            // starts with those items.
                            SentAppsFragment.setupRecyclerView(weakContext.activity)
                            // Each run of this block adds one more listener to the recycler view.
                            weakContext.activity.recyclerView.addOnScrollListener(SentScrollListener(weakContext.activity))

                        } else {
                            weakContext.activity.requireView().findViewById<RelativeLayout>(R.id.topSentApRel).setVisibility(View.GONE)
                            weakContext.activity.requireView().findViewById<TextView>(R.id.emptySentAppText).text = weakContext.activity.getString(R.string.no_app_available)
                            weakContext.activity.requireView().findViewById<LinearLayout>(R.id.emptyLinSentAp).setVisibility(View.VISIBLE)
                            weakContext.activity.requireView().findViewById<RelativeLayout>(R.id.topSentApRel).setVisibility(View.GONE)
                        }
                    }
                }
            } catch (e: Exception) {

            }
    }
}
