package app.received.ui

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun sentFileLoadCoroutine(owner: SentFileListScope){
    // The loader runs on IO; binding below resumes in the caller's context, so callers must be on
    // the main thread.
    withContext(Dispatchers.IO) {
        SentFileListLoader(owner).execute()
    }
//show data on ui
    try {
//isko main thread pe run kr
        val g = owner.activity
        if (g.categories.size > 0) {
            val g1 = owner.activity
            Log.i(
                "recreateBucket",
                "eventBusImage: yesss files Createdddd " + g1.categories.size
            )
//bind saare fileTypes ko
            val g2 = owner.activity
            ReceivedCategoryFragment.bindCategories(g2, g2.categories)
        }
    }catch (e:Exception){

    }
}

/** Started from Java as `new SentFileLoadCoroutine(scope, null).launch()`: runs sentFileLoadCoroutine on the scope. */
class SentFileLoadCoroutine(private val scope: SentFileListScope, completion: Any?) {
    fun launch(): Job = scope.launch { sentFileLoadCoroutine(scope) }
}
