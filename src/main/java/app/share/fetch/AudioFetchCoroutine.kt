/*
 * Runs the audio scan as an async child of the given scope and waits for it, logging any failure
 * instead of rethrowing it. Afterwards it marks the audio state "done" and posts the scanned items
 * and the album buckets as two sticky EventBus events. The payloads are built from the shared
 * lists that the scan fills, so they are only posted once the scan has finished.
 */
package app.share.fetch

import android.util.Log
import app.events.payload.AudioBucketsPayload
import app.events.payload.AudiosPayload
import app.store.FileStore
import app.transfer.share.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref
import android.content.Context

    suspend fun audioFetchCoroutine(
        scope: CoroutineScope,
        imageScope: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
        activity: Context
    ) {
    Log.i("cheNovaScope", "getUsers: Audio Started "   )
        // The Deferred is stored in the caller's reference before awaiting, so other holders of
        // that reference can reach the running scan.
        imageScope.element = scope.async {
            audioScanCoroutine(activity)
        }
    imageScope.element?.apply {
        try {
            // A failure, including cancellation, is only logged, and the payloads below are still
            // posted with whatever the shared lists hold.
            await()
        } catch (e: Exception) {
            Log.i("checkSuperScope", "getUsers: super empty data ")
        }

    }
        val payload = AudiosPayload(FileRepository.audioItems)
    Log.i("cheNovaScope", "getUsers: Audio End "   )
        FileRepository.setAudState("done")
        // A sticky post keeps the last event, so subscribers that register later still receive it.
        EventBus.getDefault().postSticky(payload)

    val payloadBuckets = AudioBucketsPayload(FileStore.audioAlbums)
    EventBus.getDefault().postSticky(payloadBuckets)
    }
