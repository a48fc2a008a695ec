/*
 * Reloads the recent files list of a RecentFilesFragment. reloadFiles empties the fragment's items
 * on the main dispatcher and runs ListLoadCoroutine on Dispatchers.IO. Back on the main dispatcher
 * it hands the items to RecentFilesFragment.bindCategories, and skips binding when none came back.
 */
package app.received.ui

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class RecFileLoader internal constructor(context: RecentFilesFragment) :
    CoroutineScope {
    private var job : Job = Job()
    private var activityRef: WeakReference<RecentFilesFragment> = WeakReference(context)
    @JvmField var activity: RecentFilesFragment = activityRef.get()!!
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun reloadFiles() {
        job =launch {
            try {
                // Cleared before the load, so entries from an earlier run are not kept.
                activity.items.clear()
            }catch (e:Exception){

            }
            withContext(Dispatchers.IO) {
                ListLoadCoroutine(this@RecFileLoader).execute()
            }
            try {
//isko main thread pe run kr
                if (activity.items.size > 0) {
                    Log.i(
                        "recreateBucket",
                        "eventBusImage: yesss files Createdddd " + activity.items.size
                    )
//bind saare fileTypes ko
                    RecentFilesFragment.bindCategories(activity, activity.items)
                }
            }catch (e: Exception){

            }
        }

    }



}
