package app.share.fetch

import android.util.Log

import app.events.payload.EventBusAllFiles
import app.store.FileStore
import app.transfer.session.FileGroup
import app.transfer.share.VideoItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import org.greenrobot.eventbus.EventBus

class FileRepository {

    companion object {

        /**
         * Waits for the five global jobs, then merges their results and posts them; any exception
         * is swallowed, so callers never see a failure.
         */
        suspend fun fetch(
            apps: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            videos: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            audios: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            images: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            others: Ref.ObjectRef<Deferred<ArrayList<FileGroup>?>?>,
        ) {
            try {
                // All global jobs are joined first so the item lists they fill are complete before
                // fetchUsers reads them.
                jobGlobal.join()
                audJobGlobal.join()
                vidJobGlobal.join()
                imgJobGlobal.join()
                otherJobGlobal.join()

                // coroutineScope makes the async inside fetchUsers a child, so fetch returns only
                // after it finishes.
                coroutineScope {
                    fetchUsers(apps, videos, audios, images, others)
                }
            } catch (_: Exception) {
            }
        }

        private suspend fun CoroutineScope.fetchUsers(
            apps: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            videos: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            audios: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            images: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            others: Ref.ObjectRef<Deferred<ArrayList<FileGroup>?>?>,
        ) {
            Log.i("cheNovaScope", "getUsers: All Started ")
            try {

                // Cleared first so a repeated run does not append items twice.
                docItems.clear()

                // A fetch that was never started is skipped instead of awaited
                apps.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Apps Done ")
                for (appI in appItems.indices) {
                    // Each app becomes a new VideoItem with only these fields copied; the rest
                    // keep their defaults.
                    val item = VideoItem()
                    item.title = appItems[appI].title
                    item.subtitle = appItems[appI].subtitle
                    item.enabled = appItems[appI].enabled
                    item.visible = appItems[appI].visible
                    item.timestamp = appItems[appI].timestamp
                    item.summary = appItems[appI].summary
                    item.count = appItems[appI].count
                    item.icon = appItems[appI].icon
                    docItems.add(item)
                }

                // Merge order is apps, videos, audios, images, then others, and docItems keeps
                // that order.
                videos.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Audio Done ")
                val changingEbusAll = EventBusAllFiles(videoItems).copy()
                docItems.addAll(changingEbusAll!!.files)

                audios.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Video Done ")
                val changingEbusAllA = EventBusAllFiles(audioItems).copy()
                docItems.addAll(changingEbusAllA!!.files)

                images.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Image Done ")
                val changingEbusAllI = EventBusAllFiles(imageItems).copy()
                docItems.addAll(changingEbusAllI!!.files)

                others.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Others Done ")
                val changingEbusAllO = EventBusAllFiles(FileStore.selectedItems).copy()
                docItems.addAll(changingEbusAllO!!.files)

                // Emptied before dedupe runs, so the event carries only what is in fileItems
                // afterwards.
                fileItems.clear()
                val dedupePhone = async {
                    dedupePhoneDataCoroutine()
                }
                dedupePhone.await()

                val ebusLast = EventBusAllFiles(fileItems)

                EventBus
                    .getDefault()
                    .post(ebusLast)

                Log.i("cheNovaScope", "getUsers: All End ")
            } catch (_: Exception) {
                // Any failure before the post means no event is sent; it is only logged.
                Log.i("checkSuperScope", "getUsers: super empty data ")
            }
        }

    }

}
