/*
 * Loads the file items on the IO dispatcher through LoadFilesCoroutine, then, back on the caller's
 * dispatcher, binds the category views through NestedFilesFragment2 only when fileItems is
 * non-empty. With no items it only logs.
 */
package app.ui.nested

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetListAtStartContinuation(private val owner: FileListScope) {
    constructor(owner: FileListScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner)

    /** Runs invoke() on its scope; this is what the Java caller launches. */
    fun launch(): Job = owner.launch { invoke() }

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            LoadFilesCoroutine(owner).execute()
        }
        try {
            // An exception thrown while binding is caught and dropped, so the views stay as they
            // were.
            if (owner.activity.fileItems.size > 0) {
                Log.i("recrea45cket", "eventBusImage: yesss files Createdddd " +
                        "${owner.activity.fileItems.size}")
                NestedFilesFragment2.bindCategoryViews(owner.activity)
            } else {
                Log.i("recrea45cket", "eventBusImage: yesss files Createdddd emptyy ")
            }
        } catch (e: Exception) {

        }
    }
}
