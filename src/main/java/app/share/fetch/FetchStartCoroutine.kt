/*
 * Runs fetchCoordinator inside coroutineScope and turns any exception into the "Try again" app
 * state plus a log entry, instead of propagating it.
 */
package app.share.fetch

import android.content.Context
import android.util.Log
import app.share.fetch.FileRepository.Companion.fetchCoordinator
import app.transfer.share.VideoItem
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

suspend fun fetchStartCoroutine(imageScope: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>, activity: Context) {
    try {
        // coroutineScope returns only after all coroutines launched in it complete, and rethrows a
        // child's failure here.
        coroutineScope {
            fetchCoordinator(imageScope,activity)
        }
    } catch (e: Exception) {
        FileRepository.setAppState("Try again")
        Log.i("checkSuperScope", "getUsers: super exception ")
    }
}
