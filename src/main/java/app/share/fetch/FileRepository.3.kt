package app.share.fetch

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Log
import app.events.payload.OtherFilesPayload
import app.filetype.FileTypeChecker
import app.store.FileStore
import app.transfer.session.FileGroup
import app.transfer.share.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.jvm.internal.Ref

class FileRepository {
    companion object {
        private suspend fun CoroutineScope.fetchUsersCoroutine(
            fetch: Ref.ObjectRef<Deferred<java.util.ArrayList<FileGroup>>?>,
            context: Context
        ) {
            Log.i("cheNovaScope", "getUsers: Other Started ")

            fetch.element = async { mediaScanCoroutine(context) }
            try {
                // A failed await is only logged. The payload below is still built from otherItems
                // and posted.
                fetch.element?.await()
            } catch (e: Exception) {
                Log.i("checkSuperScope", "getUsers: super empty data 222 ")
            }
            val users = OtherFilesPayload(otherItems)
            Log.i("cheNovaScope", "getUsers: Other End ")
            setOtherState("done")
            EventBus.getDefault().post(users)
        }

        private suspend fun startFetcherCoroutine3(fetch: Ref.ObjectRef<Deferred<java.util.ArrayList<FileGroup>>?>, context: Context) {
            try {
                // The async child runs inside this scope, so its failure surfaces here and the
                // state becomes "Try again" instead of "done".
                coroutineScope {
                    fetchUsersCoroutine(fetch, context)
                }
            }catch (e:Exception){
                setOtherState("Try again")
            }

        }


        @SuppressLint("LongLogTag")
        private suspend fun CoroutineScope.mediaScanCoroutine(context: Context): java.util.ArrayList<FileGroup>{
            otherItems.clear()
            val list = java.util.ArrayList<FileGroup>()
            FileStore.selectedItems.clear()
            var videoCursor: Cursor? = null
            try {
                val uri = MediaStore.Files.getContentUri("external")
                val projection = arrayOf(
                    MediaStore.Files.FileColumns.DATA
                )
                // Selects only rows whose media type is none, i.e. non-media files, newest
                // modification first.
                videoCursor = context.getContentResolver().query(
                    uri,
                    projection,
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE,
                    null,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                )
                if (videoCursor != null) {
                    val videoGroup = FileGroup()
                    val fileData = videoCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    while (videoCursor.moveToNext()) {
                        val videoPath = videoCursor.getString(fileData)
                        val data = VideoItem()
                        var file = File(videoPath)
                        val size = file.length()
                        val formattedSize = Formatter.formatShortFileSize(context, size)
                        // Skip empty files
                        if (formattedSize.equals("0 B", true)) {
                            continue
                        }
                        val videoTitle = file.name
                        data.title = (videoTitle)
                        data.subtitle = (videoPath)
                        data.isEnabled =(false)
                        val size1 = file.length()
                        val videoSummary = Formatter.formatShortFileSize(context, size1)
                        data.summary = (videoSummary)
                        // Holds the byte size from file.length(), not a date.
                        data.timestamp = (size1)
                        var group: java.util.ArrayList<VideoItem>? = null
                        // Checks run in this order, so a path matching more than one type lands in
                        // the first matching group. Paths matching none are skipped and never
                        // reach selectedItems.
                        if (FileTypeChecker.isDocument(videoPath)) {
                            group = videoGroup.pendingItems
                            data.shared = true
                        } else if (FileTypeChecker.isEbook(videoPath)) {
                            group = videoGroup.doneItems
                            data.shared = true
                        } else if (FileTypeChecker.isArchive(videoPath)) {
                            group = videoGroup.failedItems
                            data.shared = true
                        } else {
                            continue
                        }
                        group.add(data)
                        FileStore.selectedItems.add(data)
                    }
                    // One group is added even when the cursor has no rows. None is added if the
                    // query returns null.
                    list.add(videoGroup)
                }
            } catch (e: Exception) {
                Log.i("exceptionOther", "getLockConfirm: video count $e")
            } finally {
                if (videoCursor != null && !videoCursor.isClosed) {
                    videoCursor.close()
                }
            }

            // Assigned even after a caught exception, so otherItems then holds whatever was
            // gathered before the failure.
            otherItems= list

            return list
        }


        private fun dedupePhoneDataCoroutine() {
            val hashSet1 = HashSet<String>()
            val pendingItems1 = ArrayList<VideoItem>()
            for (user in docItems) {
                // Keeps the first item for each subtitle (path) and preserves the original order.
                if (hashSet1.add(user.subtitle)) pendingItems1.add(user)
            }
            fileItems= (pendingItems1)
        }
    }
}
