/*
 * Refreshes the sent-apps screen after a delete. It shows the fragment's progress dialog, runs
 * SentDeleteSelectedTask on the IO dispatcher, and then, back in the scope's own context, rebuilds
 * the apps adapter from allApps, sets the empty-state views and resets the delete controls. All
 * state is read through weakContext.activity, so the UI step sees allApps only after the task's
 * execute() has returned.
 */
package app.receive.apps

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.share.history.apps.AppsAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds nothing but the scope, and every step reaches the fragment through weakContext.activity.
 */
class DeleteSelectedDataCoroutine(
    private val weakContext : WeakContextScope
) {
        /** Runs invokeSuspend() on its scope; ConfirmClickListener (Java) starts it this way. */
        fun launch(): Job = weakContext.launch { invokeSuspend() }

        /**
         * Suspends at withContext, so the adapter rebuild below starts only once
         * SentDeleteSelectedTask.execute() returns.
         */
        suspend fun invokeSuspend() {
            try {
                // The isShowing check stops a second show() on an open dialog; if showing fails,
                // the catch lets the delete go ahead anyway.
                if (!weakContext.activity.progressDialog.isShowing) {
                    weakContext.activity.progressDialog.show()
                }
            } catch (e: Exception) {

            }
            /*---  background thread  ----*/
            /*---  background thread  ----*/
            withContext(Dispatchers.IO) {
                // The caller's dispatcher is not blocked while the task runs, and invokeSuspend
                // resumes after it.
                SentDeleteSelectedTask(weakContext).execute()
            }

            /*---  main thread  ----*/
            /*---  main thread  ----*/
            try {
                // requireActivity() throws once the fragment is detached, and the catch then skips
                // every UI update below.
                if (!weakContext.activity.requireActivity().isFinishing) {
                    // A fresh adapter replaces the old one instead of being notified, so the
                    // sender and delete listeners must be attached again just after.
                    weakContext.activity.appsAdapter =
                        AppsAdapter(weakContext.activity.allApps, weakContext.activity.finalContext)
                    weakContext.activity.recyclerView.adapter = weakContext.activity.appsAdapter

                    weakContext.activity.appsAdapter.setSenderListener(weakContext.activity)
                    weakContext.activity.appsAdapter.setDeleteListener(weakContext.activity)

                    // With 0 apps left, for example, the empty text and panel are shown and the
                    // top bar is hidden.
                    if (weakContext.activity.allApps.size > 0) {
                        weakContext.activity.requireView().findViewById<LinearLayout>(R.id.emptyLinSentAp).setVisibility(View.GONE)
                        weakContext.activity.requireView().findViewById<RelativeLayout>(R.id.topSentApRel).setVisibility(View.VISIBLE)
                    } else {
                        weakContext.activity.requireView().findViewById<TextView>(R.id.emptySentAppText).text = weakContext.activity.getString(R.string.no_app_available)
                        weakContext.activity.requireView().findViewById<LinearLayout>(R.id.emptyLinSentAp).setVisibility(View.VISIBLE)
                        weakContext.activity.requireView().findViewById<RelativeLayout>(R.id.topSentApRel).setVisibility(View.GONE)
                    }
                    // The icon is turned off because the selection is cleared at the end of this
                    // block.
                    weakContext.activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                    weakContext.activity.deleteIcon.isEnabled = false
                    if (weakContext.activity.progressDialog.isShowing) {
                        weakContext.activity.progressDialog.dismiss()
                    }
                    if (weakContext.activity.selectedApps.isNotEmpty()) {
                        weakContext.activity.selectedApps.clear()
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

// SentAppsFragment keeps its delete icon in sentDeleteApIcon.
private val SentAppsFragment.deleteIcon get() = sentDeleteApIcon
