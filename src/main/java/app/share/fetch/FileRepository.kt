package app.share.fetch

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateUtils
import android.text.format.Formatter
import android.util.Log
import app.events.bucket.AlbumItem
import app.transfer.window.DateItem
import app.transfer.share.VideoItem
import app.events.payload.SolDefList
import app.events.payload.VideosModel
import app.store.FileStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FileRepository {
    companion object {

        var audioItems: ArrayList<VideoItem>  = arrayListOf()

        fun setAudState(value: String) {
            Log.i("audState", "$value")
        }

        fun setVidState(value: String) {
            Log.i("vidState", "$value")
        }

        fun startFetcher(context: Context) {
            var user1: Deferred<ArrayList<VideoItem>>? = null

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    coroutineScope {
                        user1 = async {
                            FileStore.getAllAudios(context)
                        }
                        user1?.await()
                    }
                } catch (e: Exception) {
                    setAudState("Try again")
                }
            }

            // This runs alongside the audio launch on its own IO scope. Neither waits for the
            // other.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    coroutineScope {
                        Log.i("cheNovaScope", "getUsers: Video Started ")
                        user1 = async {
                            scanVideos(context)
                        }
                        // A failed scan is only logged, and whatever audioItems holds is still
                        // published.
                        try {
                            user1?.await()
                        } catch (e: Exception) {
                            Log.i("checkSuperScope", "getUsers: super empty data ")
                        }
                        // audioItems holds the video list built by scanVideos.
                        var gettot = audioItems
                        val userModel1 = VideosModel(gettot)
                        setVidState("done")
                        Log.i("cheNovaScope", "getUsers: Video End ")
                        // The video model is posted before the album list.
                        h.a.a.c_2.b().j(userModel1)

                        val solDef = FileStore.solDefAlbum
                        val solDefTemp = SolDefList(solDef)

                        h.a.a.c_2.b().j(solDefTemp)
                    }
                } catch (e: Exception) {
                    setVidState("Try again")
                }
            }
        }

        private fun scanVideos(context: Context): java.util.ArrayList<VideoItem> {
            // Shared lists are cleared in place at the start, so readers see them empty until the
            // scan ends.
            audioItems.clear()
            val imagesItems = java.util.ArrayList<VideoItem>()
            val imageFile = FileStore.videoFiles
            imageFile.clear()

            val counter = java.util.ArrayList<String>()
            counter.clear()

            FileStore.solDefAlbum.clear()
            var cursor: Cursor? = null
            var count = 0
            var headerWidth = 0
            var headerPos = 0
            try {
                val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME)
                val df = SimpleDateFormat.getDateInstance()
                // Newest-first order lets each date arrive as one run of rows.
                cursor = context.contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")
                if (cursor != null) {
                    // A missing data column throws here and is caught below, leaving the lists
                    // empty.
                    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    val buckColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME)
                    while (cursor.moveToNext()) {
                        val data: String = cursor.getString(column_index)
                        var bucketDisplayName = cursor.getString(buckColumn)
                        var vidBucketDir: File? = null
                        if (data.isNotEmpty()) {
                            var dir: String
                            val photoFile = File(data)
                            dir = photoFile.path
                            // Cuts the path at the file name to get its parent, e.g.
                            // "/storage/emulated/0/DCIM/Camera/a.mp4" gives
                            // "/storage/emulated/0/DCIM/Camera", then "Camera".
                            dir = data.substring(0,dir.indexOf("/${photoFile.name}"))
                            dir = dir.substringAfterLast("/")
                            dir = dir.replace("/","")
                            // The folder name from the path replaces the cursor's bucket name and
                            // becomes the album key.
                            bucketDisplayName = dir
                            // Folder path up to and including the bucket name
                            if (bucketDisplayName.isNotEmpty() && data.indexOf(bucketDisplayName) >= 0) {
                                vidBucketDir = File(data.substring(0, data.indexOf(bucketDisplayName)) + bucketDisplayName)
                            }
                        }
                        val imageRoot: File = File(data)
                        val videoItem = VideoItem()
                        videoItem.type = "video"
                        // Zero-byte files are dropped before any header or album bookkeeping, so
                        // they appear in no list.
                        if (Formatter.formatShortFileSize(context, imageRoot.length()).equals("0 B", true)) continue
                        Log.i("seeExtra2Videos", "getAllVideos: extra done this $data ")
                        var header = df.format(Date(imageRoot.lastModified())).toString()
                        val dat = Date(imageRoot.lastModified())
                        header =  if (DateUtils.isToday(dat.getTime())) {
                            "Today"
                        } else if (DateUtils.isToday(dat.getTime() + DateUtils.DAY_IN_MILLIS)) {
                            "Yesterday"
                        } else {
                            header
                        }
                        videoItem.title = imageRoot.name
                        videoItem.subtitle = data
                        videoItem.enabled = false
                        val fileSize = imageRoot.length()
                        videoItem.summary = Formatter.formatShortFileSize(context, fileSize)
                        videoItem.timestamp = fileSize

                        // imageFile and imagesItems grow in step. A new date adds a header and a
                        // spacer to imageFile and this video twice to imagesItems. A repeated date
                        // adds one blank item and one video. So index i in one list matches index
                        // i in the other.
                        if (counter.contains(header)){
                            // headerWidth counts the videos in the current date group. Three
                            // videos on one date give that header a width of 3.
                            headerWidth ++
                            val dater = DateItem()
                            dater.title = ""
                            dater.width = 0
                            counter.add("")
                            imageFile.add(dater)

                            // No later header will close this group, so its width and the group
                            // count are written now.
                            if (cursor.isLast) {
                                imageFile[headerPos].width = headerWidth
                                imageFile[0].maxCount = count
                            }
                        } else {
                            count ++
                            if (headerWidth > 0) {
                                // A new date closes the previous group, so its header gets the
                                // final width.
                                imageFile[headerPos].width = headerWidth
                            }
                            //Report a Date
                            val dater = DateItem()
                            dater.title = header
                            dater.width = 0
                            imageFile.add(dater)
                            counter.add(header)
                            headerPos = imageFile.indexOf(dater)

                            // The header row takes its own item and date slot
                            imagesItems.add(videoItem)
                            val spacer = DateItem()
                            spacer.title = ""
                            spacer.width = 0
                            imageFile.add(spacer)

                            if (cursor.isLast) {
                                imageFile[headerPos].width = 1
                                // count is the number of distinct dates seen, stored on the first
                                // header.
                                imageFile[0].maxCount = count
                            }
                            headerWidth = 1
                        }

                        // Each video points at the index of its date header.
                        videoItem.count = headerPos
                        imagesItems.add(videoItem)

                        // Albums are keyed by folder name alone, so same-named folders in
                        // different paths share one entry.
                        val bucketIndex = FileStore.solDefAlbum.indexOfFirst { it.name == bucketDisplayName }
                        val albumItem = AlbumItem()
                        albumItem.name = bucketDisplayName
                        if (vidBucketDir != null) {
                            albumItem.path = vidBucketDir.absolutePath
                        }
                        albumItem.selected = false
                        albumItem.count = 0
                        if (bucketIndex == -1) {
                            albumItem.itemCount++
                            val bucketItem = VideoItem()
                            bucketItem.title = imageRoot.name
                            bucketItem.subtitle = imageRoot.absolutePath
                            bucketItem.enabled = false
                            bucketItem.count = 0
                            val bucketFileSize = imageRoot.length()
                            bucketItem.summary = Formatter.formatShortFileSize(context, bucketFileSize)
                            bucketItem.timestamp = bucketFileSize
                            albumItem.files.add(bucketItem)
                            FileStore.solDefAlbum.add(albumItem)
                        } else {
                            val albums = FileStore.solDefAlbum
                            albums[bucketIndex].itemCount++
                            val bucketItem = VideoItem()
                            bucketItem.title = imageRoot.name
                            bucketItem.subtitle = imageRoot.absolutePath
                            bucketItem.enabled = false
                            bucketItem.count = 0
                            val bucketFileSize = imageRoot.length()
                            bucketItem.summary = Formatter.formatShortFileSize(context, bucketFileSize)
                            bucketItem.timestamp = bucketFileSize
                            albums[bucketIndex].files.add(bucketItem)
                        }
                        Log.i("seeExtraVideos", "getAllVideos: extra done this $data ")
                    }
                }
            } catch (er: Exception) {
                Log.i("exceptionvideo", "getLockConfirm: video count $er")
            } finally {
                // The cursor is closed on both success and failure.
                if (cursor != null && !cursor.isClosed) cursor.close()
            }

            // The field is pointed at the new list rather than refilled.
            audioItems = imagesItems
            return imagesItems
        }

    }

}
