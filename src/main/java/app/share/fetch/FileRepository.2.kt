package app.share.fetch

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.text.format.DateUtils
import android.text.format.Formatter
import android.util.Log
import app.events.bucket.AlbumItem
import app.events.payload.ImageBucketsPayload
import app.events.payload.ImagesModel
import app.store.FileStore
import app.transfer.share.DateItem
import app.transfer.share.VideoItem
import h.a.a.c_2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class FileRepository {

    companion object {
        var imageItems: ArrayList<VideoItem> = ArrayList()

        @Suppress("NestedBlockDepth", "ComplexMethod", "LoopWithTooManyJumpStatements")
        private suspend fun scanImages(context: Context): ArrayList<VideoItem> {
            // Shared lists are cleared first, so a rescan replaces earlier results instead of
            // appending.
            imageItems.clear()
            val listItems: ArrayList<VideoItem> = arrayListOf()

            FileStore.receivedFiles.clear()
            val folderslist: ArrayList<String> = ArrayList()
            folderslist.clear()
            FileStore.sentFiles.clear()

            var cursor: Cursor? = null
            try {
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                )
                // Default locale; only today and yesterday get fixed labels.
                val sdf = SimpleDateFormat.getDateInstance()
                val data = MediaStore.Images.Media.DATE_MODIFIED
                // Newest first, so rows of one day usually arrive together.
                val sortOrder = "$data DESC"
                cursor = context.contentResolver.query(uri, projection, null, null, sortOrder)
                if (cursor != null) {
                    val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val bucketColumnIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    var count = 0
                    var groupCount = 0
                    var groupIndex = 0
                    var size: String
                    var path: String
                    var folderpath: File?
                    while (cursor.moveToNext()) {
                        path = cursor.getString(columnIndex)
                        var foldername = cursor.getString(bucketColumnIndex)
                        folderpath = null

                        // Derive the bucket name and its directory from the file path
                        if (path.isNotEmpty()) {
                            val bucketNameGet = File(path)
                            // Example: "/storage/emulated/0/DCIM/Camera/a.jpg" gives parentPath
                            // "/storage/emulated/0/DCIM/Camera", foldername "Camera" and
                            // folderpath "/storage/emulated/0/DCIM/Camera".
                            val parentPath = path.substring(0, bucketNameGet.path.indexOf("/" + bucketNameGet.name))
                            foldername = parentPath.replaceBeforeLast("/", "").replace("/", "")
                            if (foldername.isNotEmpty() && path.indexOf(foldername) >= 0) {
                                folderpath = File(path.substring(0, path.indexOf(foldername)) + foldername)
                            }
                        }

                        val item = VideoItem()
                        val file = File(path)
                        item.type = "image"

                        // File size; empty files are skipped
                        size = Formatter.formatShortFileSize(context, file.length())
                        if (size.equals("0 B", true)) continue
                        val videoDate = Date(file.lastModified())
                        var date = sdf.format(videoDate)
                        when {
                            DateUtils.isToday(videoDate.time) -> date = "Today"
                            // If adding one day lands on today, the file was modified yesterday.
                            DateUtils.isToday(videoDate.time + DateUtils.DAY_IN_MILLIS) -> date = "Yesterday"
                        }

                        item.title = file.name
                        item.subtitle = path
                        item.enabled = false
                        val fileSize = file.length()
                        item.summary = Formatter.formatShortFileSize(context, fileSize)
                        // timestamp holds the byte size here, not a time.
                        item.timestamp = fileSize

                        // A date seen before adds one "" filler cell, matching the single
                        // listItems entry added below. The running groupCount always goes to the
                        // latest header at groupIndex.
                        if (folderslist.contains(date)) {
                            val dataItem = DateItem()
                            dataItem.title = ""
                            dataItem.width = 0
                            folderslist.add("")
                            FileStore.receivedFiles.add(dataItem)
                            groupCount++
                            if (cursor.isLast) {
                                // Headers get their final width only when the next date starts or
                                // at the last row. maxCount on the first entry holds the number of
                                // distinct dates.
                                FileStore.receivedFiles[groupIndex].width = groupCount
                                FileStore.receivedFiles[0].maxCount = count
                                Log.i("imagesDataCount", "getLockConfirm: image count 1212 $groupCount \n $groupIndex")
                            }
                        } else {
                            count++
                            if (groupCount > 0) {
                                FileStore.receivedFiles[groupIndex].width = groupCount
                                Log.i("imagesDataCount", "getLockConfirm: image count 1313 $groupCount \n $groupIndex")
                            }
                            val dataItem = DateItem()
                            dataItem.title = date
                            dataItem.width = 0
                            FileStore.receivedFiles.add(dataItem)
                            folderslist.add(date)


                            groupIndex = FileStore.receivedFiles.indexOf(dataItem)
                            // A new date adds two entries to FileStore.receivedFiles (header and
                            // end item), so the image is added here and again below; listItems
                            // thus stays index-aligned with receivedFiles.
                            listItems.add(item)
                            val endDataItem = DateItem()
                            endDataItem.title = ""
                            endDataItem.width = 0
                            FileStore.receivedFiles.add(endDataItem)
                            groupCount = 1
                            if (cursor.isLast) {
                                FileStore.receivedFiles[groupIndex].width = groupCount
                                FileStore.receivedFiles[0].maxCount = count
                                Log.i("imagesDataCount", "getLockConfirm: image count 1212 $groupCount \n $groupIndex")
                            }
                        }


                        val imageSelect: VideoItem
                        // Position of this image's date header in FileStore.receivedFiles.
                        item.count = groupIndex
                        listItems.add(item)

                        // Find the album of this bucket, -1 if there is none yet
                        val index = FileStore.sentFiles.indexOfFirst { album -> album.name == foldername }

                        val albumItem = AlbumItem()
                        albumItem.name = foldername
                        if (folderpath != null) {
                            albumItem.path = folderpath.absolutePath
                        }

                        albumItem.selected = false
                        albumItem.count = 0

                        if (index == -1) {
                            // index counts the images added to the album.
                            albumItem.index++
                            val videoItem = VideoItem()
                            videoItem.title = file.name
                            videoItem.subtitle = file.absolutePath
                            videoItem.enabled = false
                            videoItem.count = 0
                            imageSelect = videoItem
                            val bucketFileSize = file.length()
                            imageSelect.summary = Formatter.formatShortFileSize(context, bucketFileSize)
                            imageSelect.timestamp = bucketFileSize
                            albumItem.items.add(imageSelect)
                            FileStore.sentFiles.add(albumItem)
                        } else {
                            FileStore.sentFiles[index].index++
                            val videoItem = VideoItem()
                            videoItem.title = file.name
                            videoItem.subtitle = file.absolutePath
                            videoItem.enabled = false
                            videoItem.count = 0
                            imageSelect = videoItem
                            val bucketFileSize = file.length()
                            imageSelect.summary = Formatter.formatShortFileSize(context, bucketFileSize)
                            imageSelect.timestamp = bucketFileSize
                            FileStore.sentFiles[index].items.add(imageSelect)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.i("exceptionImage", "getLockConfirm: image count $e")
            } finally {
                // Closed in finally so an exception mid-scan does not leak the cursor.
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
            }

            // Runs after a caught exception too, so a partial scan is still published.
            imageItems = listItems
            return listItems
        }

        private suspend fun CoroutineScope.getUsers(imagesRef: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>, context: Context) {
            Log.i("cheNovaScope", "getUsers: Images Started ")
            imagesRef.element = async { scanImages(context) }
            try {
                // A failed await is only logged; results are still built from imageItems below.
                imagesRef.element?.await()
            } catch (e: Exception) {
                Log.i("checkSuperScope", "getUsers: super empty data ")
            }
            val images = ImagesModel(imageItems)

            Log.i("cheNovaScope", "getUsers: Images End ")
            setImgState("done")

            // Images are posted before the bucket payload.
            c_2.b().j(images)
            val imacBuckets = ImageBucketsPayload(FileStore.sentFiles)
            c_2.b().j(imacBuckets)
        }

        private suspend fun fetchUsers(imagesRef: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>, context: Context) {
            try {
                // coroutineScope waits for the async scan in getUsers and rethrows its failure
                // here, which sets the "Try again" state.
                coroutineScope {
                    getUsers(imagesRef, context)
                }
            } catch (e: Exception) {
                setImgState("Try again")
            }
        }


    }

}
