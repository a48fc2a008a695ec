/*
 * Shows the progress dialog, runs DeleteSelectedTask on the IO dispatcher, then refreshes the apps
 * screen held by `coroutineScope.activity`. The refresh rebuilds the adapter from `allApps`,
 * switches between the list header and the empty message, turns the delete icon off, dismisses the
 * dialog and clears the selection. Because withContext suspends until the task returns, the
 * refresh always runs after the task has finished. RecentScopeLaunchCoroutine starts this work as
 * a coroutine on the scope. Every exception is swallowed, so a failure on either side leaves the
 * screen as it was.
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

suspend fun deleteSelectedApps(coroutineScope: RecentScope) {
    try {
        // The isShowing check avoids a second show call. A failure here is caught, so it cannot
        // stop the deletion that follows.
        if (!coroutineScope.activity.progressDialog.isShowing) {
            coroutineScope.activity.progressDialog.show()
        }
    } catch (e: java.lang.Exception) {
    }
    // This suspends until execute returns on an IO thread. Everything below reads the lists as the
    // task left them.
    withContext(Dispatchers.IO) { DeleteSelectedTask(coroutineScope).execute() }
    try {
        // Screen updates are skipped when the host activity is finishing. If the fragment is
        // detached, requireActivity throws and the catch below swallows it.
        if (!coroutineScope.activity.requireActivity().isFinishing) {
            // A fresh adapter over `allApps` replaces the old one instead of notifying it. Both
            // listeners must be set again on the new instance.
            coroutineScope.activity.appsAdapter =
                AppsAdapter(
                    coroutineScope.activity.allApps,
                    coroutineScope.activity.finalContext
                )
            coroutineScope.activity.recyclerView.adapter =
                coroutineScope.activity.appsAdapter
            coroutineScope.activity.appsAdapter.setSenderListener(
                coroutineScope.activity
            )
            coroutineScope.activity.appsAdapter.setDeleteListener(
                coroutineScope.activity
            )
            // An empty list hides the top bar and shows the "no app" text instead.
            if (coroutineScope.activity.allApps.size > 0) {
                coroutineScope.activity.view!!.findViewById<LinearLayout>(R.id.emptyLinRecAp).visibility =
                    View.GONE
                coroutineScope.activity.view!!.findViewById<RelativeLayout>(R.id.topRecApRel).visibility =
                    View.VISIBLE

            } else {
                coroutineScope.activity.view!!.findViewById<TextView>(R.id.emptyRecAppText).text =
                    coroutineScope.activity.getString(R.string.no_app_available)
                coroutineScope.activity.view!!.findViewById<LinearLayout>(R.id.emptyLinRecAp).visibility =
                    View.VISIBLE
                coroutineScope.activity.view!!.findViewById<RelativeLayout>(R.id.topRecApRel).visibility =
                    View.GONE
            }
            // The delete icon is turned off because the selection is cleared a few lines below.
            coroutineScope.activity.deleteApIcon.setImageResource(R.drawable.soldelete_off)
            coroutineScope.activity.deleteApIcon.isEnabled = false
            if (coroutineScope.activity.progressDialog.isShowing) {
                coroutineScope.activity.progressDialog.dismiss()
            }
            if (coroutineScope.activity.selectedApps.isNotEmpty()) {
                coroutineScope.activity.selectedApps.clear()
            }
        }
    } catch (e: java.lang.Exception) {
    }
}

/** Started from Java as `new RecentScopeLaunchCoroutine(scope, null).launch()`: runs deleteSelectedApps on the scope. */
class RecentScopeLaunchCoroutine(private val scope: RecentScope, completion: Any?) {
    /**
     * The returned Job lets the caller cancel or wait for the deletion and refresh.
     */
    fun launch(): Job = scope.launch { deleteSelectedApps(scope) }
}
