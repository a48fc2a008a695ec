package app.ui.nested

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetListAtStartContinuation(private val owner: FileListScope) {
    suspend operator fun invoke() {
        // The file load runs on the IO dispatcher; what follows resumes on the caller's dispatcher
        // before reading fileItems.
        val result = withContext(Dispatchers.IO) {
            LoadFilesCoroutine(owner)
        }
        try {
            // Category views are bound only when at least one file was loaded.
            if (owner.activity.fileItems.size > 0) {
                Log.i("recrea45cket", "eventBusImage: yesss files Createdddd " +
                        "${owner.activity.fileItems.size}")
                FileListFragment2.bindCategoryViews(owner.activity)
            } else {
                Log.i("recrea45cket", "eventBusImage: yesss files Createdddd emptyy ")
            }
        } catch (e: Exception) {

        }
    }
}
