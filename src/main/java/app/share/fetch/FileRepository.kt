/*
 * Scans the device for installed user apps, videos, images, and document, ebook or archive files,
 * and posts each result list as a sticky EventBus event. startFetcher sets every state string to
 * "process", builds one IO scope per category, and launches the scans side by side. Each scan
 * fills a shared companion list (and date and album lists in FileStore), then sets its state to
 * "done" and posts, or sets "Try again" when its scope throws. A merge job waits for every
 * category job, joins the lists into docItems, drops repeated paths, and posts the result as
 * EventBusAllFiles. cancelJobs stops whichever jobs exist and sets their states to "stop".
 */
package app.share.fetch

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateUtils
import android.text.format.Formatter
import android.util.Log
import app.events.bucket.AlbumItem
import app.events.payload.AppsPayload
import app.events.payload.EventBusAllFiles
import app.events.payload.ImageBucketsPayload
import app.events.payload.ImagesModel
import app.events.payload.OtherFilesPayload
import app.events.payload.SolDefList
import app.events.payload.VideosModel
import app.filetype.FileTypeChecker
import app.store.FileStore
import app.transfer.session.FileGroup
import app.transfer.share.DateItem
import app.transfer.share.VideoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * All state lives in the companion object, so the app holds one shared set of jobs, lists and
 * state strings, and every caller sees the same values.
 */
class FileRepository {

    companion object {

        /**
         * A job is cancelled only if startFetcher has created it. Before the first startFetcher,
         * every job is null and only the log line runs. Each state string is set to "stop" before
         * its job is cancelled.
         */
        fun cancelJobs() {

            if (jobGlobal != null) {
                Log.i("applicationErError", "getUsers: super job canceled onJobDestroy ")
                setAppState("stop")
                jobGlobal?.cancel()
            } else {
                Log.i("applicationErError", "getUsers: super job not initialize onJobDestroy ")
            }
            if(secJob != null){
                secJob?.cancel()
            }


            if (imgJobGlobal != null) {
                setImgState("stop")
                imgJobGlobal?.cancel()
            }

            if (vidJobGlobal != null) {
                setVidState("stop")
                vidJobGlobal?.cancel()
            }
            if (audJobGlobal != null) {
                setAudState("stop")
                audJobGlobal?.cancel()
            }
            if (otherJobGlobal != null) {
                setOtherState("stop")
                otherJobGlobal?.cancel()
            }
        }
        /**
         * Target of the APK copy in fetchCoordinator. It stays null until startFetcher sets it,
         * and while it is null the copy is skipped.
         */
        private var tempFile: File? = null
        /**
         * Holds the Job that parents the app scope at first. startFetcher then overwrites it with
         * the launched app coroutine, which is what fetch joins and cancelJobs cancels; the other
         * category job fields follow the same pattern.
         */
        private var jobGlobal: Job? = null
        private var secJob: Job? = null
        private var imgJobGlobal: Job? = null
        private var vidJobGlobal: Job? = null
        private var audJobGlobal: Job? = null
        private var otherJobGlobal: Job? = null

        /**
         * Assigned only in startFetcher and used there right after assignment to launch each
         * category.
         */
        private lateinit var coroutinesScope: CoroutineScope
        private lateinit var secCoroutinesScope: CoroutineScope
        private lateinit var imgCoroutinesScope: CoroutineScope
        private lateinit var vidCoroutinesScope: CoroutineScope
        private lateinit var audCoroutinesScope: CoroutineScope
        private lateinit var otherCoroutinesScope: CoroutineScope

        /**
         * imageItems, videoItems and appItems are each cleared when their scan starts and replaced
         * by a new list when it ends. A reader holding the old reference therefore sees it
         * emptied, and the field holds only the new list.
         */
        @JvmField
        var imageItems = arrayListOf<VideoItem>()
        @JvmField
        var videoItems = arrayListOf<VideoItem>()
        /**
         * Within this class audioItems is only read, by the merge in fetchUsers, which appends it
         * after the app items.
         */
        @JvmField
        var audioItems = arrayListOf<VideoItem>()
        @JvmField
        var appItems = arrayListOf<VideoItem>()
        @JvmField
        var mediaItems = arrayListOf<FileGroup>()
        /**
         * Replaced by mediaScanCoroutine with a list holding at most one FileGroup, and posted
         * inside OtherFilesPayload.
         */
        @JvmField
        var otherItems = arrayListOf<FileGroup>()


        /**
         * Each category's progress: "stop" at first and after cancelJobs, "process" while
         * startFetcher's jobs run, "done" set just before the payload is posted, and "Try again"
         * when the category's coroutineScope throws.
         */
        @JvmField
        var imgState = "stop"
        @JvmField
        var vidState = "stop"
        @JvmField
        var audState = "stop"
        @JvmField
        var appState = "stop"
        @JvmField
        var otherState = "stop"

        /**
         * The merge step rebuilds docItems from all categories. fileItems is that list with
         * repeated paths removed, and it is the list carried by the final EventBusAllFiles post.
         */
        @JvmField
        var docItems = arrayListOf<VideoItem>()
        @JvmField
        var fileItems = arrayListOf<VideoItem>()

        fun setAppState(state: String) {
            appState = state
        }
        fun setAudState(state: String) {
            audState = state
        }
        fun setOtherState(state: String) {
            otherState = state
        }

        fun setImgState(state: String) {
            imgState = state
        }

        fun setVidState(state: String) {
            vidState = state
        }

        /**
         * Every call replaces all jobs and scopes. Jobs from an earlier call are not cancelled
         * here, so cancelJobs must run first to stop them.
         */
        fun startFetcher(context: Context) {

            tempFile =
                File(context.filesDir.toString() + "/apkShareAll/ShareAll.apk")
            // States flip to "process" before any job starts, so a reader never sees "done" from
            // an earlier run while the new scans are still pending.
            setImgState("process")
            setVidState("process")
            setAudState("process")
            setAppState("process")
            setOtherState("process")
            // A separate Job for each category means cancelling one category's job leaves the
            // other categories running.
            jobGlobal = Job()
            coroutinesScope =
                CoroutineScope(
                    jobGlobal!! + Dispatchers.IO
                )
            audJobGlobal = Job()
            audCoroutinesScope =
                CoroutineScope(
                    audJobGlobal!! + Dispatchers.IO
                )
            vidJobGlobal = Job()
            vidCoroutinesScope =
                CoroutineScope(
                    vidJobGlobal!! + Dispatchers.IO
                )
            imgJobGlobal = Job()
            imgCoroutinesScope =
                CoroutineScope(
                    imgJobGlobal!! + Dispatchers.IO
                )
            otherJobGlobal = Job()
            otherCoroutinesScope =
                CoroutineScope(
                    otherJobGlobal!! + Dispatchers.IO
                )
            secJob = Job()
            secCoroutinesScope = CoroutineScope(
                jobGlobal!! + Dispatchers.IO
            )

            // Shared boxes between coroutines. Each scan stores its Deferred here when it starts,
            // and the merge step awaits whatever the box holds. A box still null at merge time is
            // skipped by the ?. awaits in fetchUsers, while the !! awaits below throw, and their
            // catch blocks only log.
            val applicationFetch = Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>()
            val audioFetch = Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>()
            val videoFetch = Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>()
            val imageFetch = Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>()
            val otherFetch = Ref.ObjectRef<Deferred<ArrayList<FileGroup>?>?>()
            // Holds the video Deferred so it can be placed in videoFetch before it is awaited.
            var user1: Deferred<ArrayList<VideoItem>>? = null

            jobGlobal = coroutinesScope.launch {
                fetchStartCoroutine(applicationFetch, context)
            }

            // coroutineScope makes any failure inside the audio fetch surface here, where it
            // becomes the "Try again" state instead of leaving "process".
            audJobGlobal = audCoroutinesScope.launch {
                try {
                    coroutineScope {
                        audioFetchCoroutine(this, audioFetch, context)
                    }
                } catch (e: Exception) {
                    setAudState("Try again")
                }
            }

            vidJobGlobal = vidCoroutinesScope.launch {
                try {
                    coroutineScope {
                        Log.i("cheNovaScope", "getUsers: Video Started ")
                        // Started with async, not called directly, so the Deferred can be put into
                        // videoFetch before the await and the merge step can wait on the same
                        // work.
                        user1 = async {
                            scanVideos(context)
                        }
                        videoFetch.element = user1
                        // A failed scan is only logged, and whatever videoItems holds is still
                        // published.
                        try {
                            // scanVideos catches its own query errors, so this await mainly throws
                            // on cancellation.
                            user1?.await()
                        } catch (e: Exception) {
                            Log.i("checkSuperScope", "getUsers: super empty data ")
                        }
                        // videoItems holds the video list built by scanVideos.
                        var gettot = videoItems
                        val userModel1 = VideosModel(gettot)
                        setVidState("done")
                        Log.i("cheNovaScope", "getUsers: Video End ")
                        // A sticky post keeps the latest VideosModel, so subscribers that register
                        // later still receive it.
                        EventBus.getDefault().postSticky(userModel1)

                        // scanVideos rebuilt FileStore.videoAlbums during the scan, so this posts
                        // the folder grouping that matches the VideosModel just sent.
                        val solDef = FileStore.videoAlbums
                        val solDefTemp = SolDefList(solDef)

                        EventBus.getDefault().postSticky(solDefTemp)
                    }
                } catch (e: Exception) {
                    setVidState("Try again")
                }
            }

            // Calls the private single-Ref fetchUsers overload, which runs the image scan, not the
            // merge overload of the same name.
            imgJobGlobal = imgCoroutinesScope.launch {
                fetchUsers(imageFetch, context)
            }
            otherJobGlobal = otherCoroutinesScope.launch {
                startFetcherCoroutine3(otherFetch, context)
            }


            // The merge job. fetch first joins all five category jobs, then merges. By the time
            // the awaits below run, each Deferred has already finished, so they return or rethrow
            // at once, and any failure, including a null box, is only logged.
            secJob = secCoroutinesScope.launch {
                fetch(applicationFetch, videoFetch, audioFetch, imageFetch, otherFetch)
                try {
                    audioFetch.element!!.await()
                } catch (t: java.lang.Exception) {
                    Log.i(
                        "imagesFetchArticle ",
                        "setup: audio exception $t "
                    )
                }

                try {
                    videoFetch.element!!.await()
                } catch (t: Exception) {
                    Log.i(
                        "videoosFetchArticle ",
                        "setup: video exception $t "
                    )
                }

                try {
                    imageFetch.element!!.await()
                } catch (t: java.lang.Exception) {
                    Log.i(
                        "imagesFetchArticle ",
                        "setup: image exception $t "
                    )
                }

                try {
                    otherFetch.element!!.await()
                } catch (t: java.lang.Exception) {
                    Log.i(
                        "otherFetchArticle ",
                        "setup: other exception $t "
                    )
                }
            }

        }

        /**
         * Copies this app's own APK for sharing, lists the installed apps, then posts AppsPayload.
         */
        suspend fun CoroutineScope.fetchCoordinator(applicationFetch: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>, context: Context) {
            Log.i("cheNovaScope", "getUsers: App Started ")
            // The copy runs only when tempFile is set and the file does not yet exist, so the APK
            // is copied once and then reused until the file is removed.
            if (tempFile != null && !tempFile!!.exists()) {
                // Copy this app's own APK into the share folder so it can be sent too
                val cloneShare = async {
                    // Any failure during the copy deletes the partly written file. The next run
                    // then finds it missing and copies again.
                    try {
                        val applicationInfo: ApplicationInfo =
                            context.packageManager.getApplicationInfo(
                                context.packageName,
                                0
                            )
                        val sourceApk = File(applicationInfo.publicSourceDir)
                        if (sourceApk.exists()) {
                            val showFolder =
                                File(
                                    context.filesDir,
                                    "apkShareAll"
                                )
                            // mkdir creates only the last directory level, which is enough here
                            // because filesDir already exists for the app.
                            if (!showFolder.exists()) {
                                showFolder.mkdir()
                            }
                            var inputStream = FileInputStream(sourceApk)
                            var outputStream = FileOutputStream(
                                tempFile!!
                            )
                            var read: Int
                            // Copies in 64 KiB chunks. The loop stops when read returns -1 at end
                            // of stream, or 0.
                            val buffer = ByteArray(65536)
                            while (inputStream.read(
                                    buffer
                                ).also { read = it } > 0
                            ) {
                                outputStream.write(buffer, 0, read)
                            }
                            inputStream.close()
                            outputStream.close()
                        }
                    } catch (t: java.lang.Exception) {
                        tempFile?.delete()
                    }
                }
                // Awaited before the app listing starts, so the APK copy has finished by the time
                // the app list is built and posted.
                cloneShare.await()
            }
            // The app list is built inside a Deferred stored in applicationFetch before the await
            // below, so the merge step can await this same work.
            applicationFetch.element = async {
                appItems.clear()
                val list = arrayListOf<VideoItem>()
                try {
                    list.clear()
                    // Lists activities with a launcher entry. An app with several launcher
                    // activities appears once per activity here; the merge keeps only the first
                    // entry per APK path.
                    var mainIntent = Intent(Intent.ACTION_MAIN, null)
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                    var pkgAppsList: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(
                        mainIntent,
                        0
                    )
                    for (app: ResolveInfo in pkgAppsList) {
                        try {
                            val iconn =
                                context.packageManager.getApplicationIcon(app.activityInfo.applicationInfo)

                            var sourceDir = ""
                            sourceDir =
                                (app.activityInfo.applicationInfo).publicSourceDir
                            val packageName: String =
                                app.activityInfo.applicationInfo.packageName
                            val isSystemApp =
                                (app.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
                            // Skips system-flagged apps, the Google Play services package and this
                            // app itself. The size and icon work below is done only for the apps
                            // that remain.
                            if (isSystemApp || packageName == "com.google.android.gms" || packageName == context.packageName) {
                                continue
                            }
                            var label: String =
                                context.packageManager.getApplicationLabel(app.activityInfo.applicationInfo).toString()
                            var addedTime: Long = 0x0
                            var size: Long = 0x0
                            val file: File =
                                File(app.activityInfo.applicationInfo.publicSourceDir)
                            size = file.length()
                            addedTime = size
                            // Keeps only apps whose APK path starts with /data/app/. An app whose
                            // APK lives on any other path is dropped even when it lacks
                            // FLAG_SYSTEM.
                            if (!sourceDir.startsWith("/data/app/")) {
                                continue
                            }
                            var scItem: VideoItem = VideoItem()
                            var icon: Drawable? =
                                null

                            var bitmap: Bitmap? = null
                            // The icon is drawn at its intrinsic size. A drawable with no
                            // intrinsic size reports -1, createBitmap then throws, and the empty
                            // catch leaves bitmap null, so the item gets no icon.
                            try {
                                bitmap = Bitmap.createBitmap(
                                    iconn.intrinsicWidth,
                                    iconn.intrinsicHeight,
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(bitmap)
                                iconn.setBounds(0, 0, canvas.width, canvas.height)
                                iconn.draw(canvas)
                            } catch (oome: Exception) {

                            }
                            if (bitmap != null) {
                                var scaledIconRaw: Bitmap? = null
                                var width: Int = bitmap.getWidth()
                                var height: Int = bitmap.getHeight()
                                if (width > 0 && height > 0) {
                                    // Always scales to 150x150 without keeping the aspect ratio.
                                    // For example, a 192x192 icon shrinks evenly, while a 96x144
                                    // icon is stretched sideways.
                                    scaledIconRaw = Bitmap.createScaledBitmap(
                                        bitmap,
                                        150,
                                        150,
                                        true
                                    )
                                    if (scaledIconRaw != null && scaledIconRaw.width > 0 && scaledIconRaw.height > 0) {
                                        icon = BitmapDrawable(context.resources, scaledIconRaw)
                                        scItem.setIcon(icon);
                                    }
                                }
                            }
                            // addedTime was set to the APK size above, so the summary shows the
                            // formatted byte size of the APK file.
                            var formatShortFileSize: String? = null
                            formatShortFileSize =
                                Formatter.formatShortFileSize(context, addedTime)
                            scItem.setTitle(label);
                            scItem.setSubtitle(sourceDir);
                            scItem.setSummary(formatShortFileSize);
                            // As in the other scans, timestamp holds the file size in bytes, not a
                            // time.
                            scItem.setTimestamp(size);
                            scItem.setVisible(true);
                            scItem.setType("app");
                            list.add(scItem)
                        } catch (t: java.lang.Exception) {
                            Log.i(
                                "appsAdapter",
                                "populateItemRows: exception  ==  $t "
                            )
                            t.printStackTrace()
                        }
                    }
                } catch (e: java.lang.Exception) {

                }

                // Publishes the new list through appItems and also returns it as the Deferred's
                // result.
                appItems = list
                list
            }

            try {
                applicationFetch.element?.await()
            } catch (t: Exception) {
                Log.i("checkSuperScope", "getUsers: super empty data 222 ")
            }

            Log.i("cheNovaScope", "getUsers: App End ")
            // Built from appItems instead of the awaited result, so a failed await still posts
            // whatever list appItems references.
            val appsPayload = AppsPayload(appItems)
            // The state becomes "done" just before the post, so a subscriber that reads appState
            // on receipt sees "done".
            setAppState("done")
            EventBus.getDefault().postSticky(appsPayload)
            Log.i("allDoneFinal", "getUsers: all Done Finally for Large Files")

        }

        /**
         * Builds the flat video list, the matching date list in FileStore.videoDates and
         * per-folder albums in FileStore.videoAlbums from MediaStore rows, newest first. The
         * function is not suspending, so the query and every file size lookup block the calling IO
         * thread. All three shared lists are cleared first and stay partly filled while the scan
         * runs.
         */
        private fun scanVideos(context: Context): java.util.ArrayList<VideoItem> {
            videoItems.clear()
            val videoList = java.util.ArrayList<VideoItem>()
            val videoDates = FileStore.videoDates
            videoDates.clear()

            // Records each date header seen, plus a blank for each repeat. Only its contains check
            // is used, to tell a new date from one already seen.
            val counter = java.util.ArrayList<String>()
            counter.clear()

            FileStore.videoAlbums.clear()
            var cursor: Cursor? = null
            // count is the number of distinct date headers, headerWidth the number of videos in
            // the current date group, and headerPos the index in videoDates of the current group's
            // header.
            var count = 0
            var headerWidth = 0
            var headerPos = 0
            try {
                val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME)
                val df = SimpleDateFormat.getDateInstance()
                // Sorting with the Images DATE_MODIFIED constant works on the video table because
                // both take the shared "date_modified" column name from MediaColumns.
                cursor = context.contentResolver.query(uri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")
                if (cursor != null) {
                    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                    // getColumnIndex returns -1 when the bucket column is missing. For a non-empty
                    // path, the bucket name read here is replaced by the folder name taken from
                    // the path.
                    val buckColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME)
                    while (cursor.moveToNext()) {
                        // A null DATA value throws when assigned to this non-null String. The
                        // outer catch then ends the loop, and the videos read so far are kept.
                        val data: String = cursor.getString(column_index)
                        var bucketDisplayName = cursor.getString(buckColumn)
                        var vidBucketDir: File? = null
                        if (data.isNotEmpty()) {
                            var dir: String
                            val photoFile = File(data)
                            dir = photoFile.path
                            // Takes the last folder name from the path. For
                            // "/storage/emulated/0/DCIM/Camera/a.mp4" the parent becomes
                            // "/storage/emulated/0/DCIM/Camera", then "Camera". The line below
                            // then gives vidBucketDir "/storage/emulated/0/DCIM/Camera" using the
                            // first place "Camera" occurs in the path.
                            dir = data.substring(0,dir.indexOf("/${photoFile.name}"))
                            dir = dir.substringAfterLast("/")
                            dir = dir.replace("/","")
                            bucketDisplayName = dir
                            // Folder path up to and including the bucket name
                            if (bucketDisplayName.isNotEmpty() && data.indexOf(bucketDisplayName) >= 0) {
                                vidBucketDir = File(data.substring(0, data.indexOf(bucketDisplayName)) + bucketDisplayName)
                            }
                        }
                        val videoFile: File = File(data)
                        val videoItem = VideoItem()
                        videoItem.type = "video"
                        // File.length returns 0 for an empty or missing file, so such rows are
                        // skipped before any shared list changes.
                        if (Formatter.formatShortFileSize(context, videoFile.length()).equals("0 B", true)) continue
                        Log.i("seeExtra2Videos", "getAllVideos: extra done this $data ")
                        var header = df.format(Date(videoFile.lastModified())).toString()
                        val dat = Date(videoFile.lastModified())
                        // The date uses the default locale's date format. isToday on time plus one
                        // day is true for yesterday's files: a file changed yesterday at 22:00
                        // plus 24 hours falls today, so it gets "Yesterday".
                        header =  if (DateUtils.isToday(dat.getTime())) {
                            "Today"
                        } else if (DateUtils.isToday(dat.getTime() + DateUtils.DAY_IN_MILLIS)) {
                            "Yesterday"
                        } else {
                            header
                        }
                        videoItem.title = videoFile.name
                        videoItem.subtitle = data
                        videoItem.enabled = false
                        val fileSize = videoFile.length()
                        videoItem.summary = Formatter.formatShortFileSize(context, fileSize)
                        videoItem.timestamp = fileSize

                        // videoDates and videoList grow in step. A new date adds a header and a
                        // spacer to videoDates and this video twice to videoList. A repeated date
                        // adds one blank item and one video. So index i in one list matches index
                        // i in the other.
                        if (counter.contains(header)){
                            // A repeated date widens the current group by one. On the last cursor
                            // row, the header's width and the total header count in
                            // videoDates[0].maxCount are written here, because no later new date
                            // will do it.
                            headerWidth ++
                            val dater = DateItem()
                            dater.title = ""
                            dater.width = 0
                            counter.add("")
                            videoDates.add(dater)

                            if (cursor.isLast) {
                                videoDates[headerPos].width = headerWidth
                                videoDates[0].maxCount = count
                            }
                        } else {
                            // Worked trace for two videos from today and one from yesterday. v1
                            // gives videoDates [Today, spacer], videoList [v1, v1] and width 1. v2
                            // gives [Today, spacer, blank], [v1, v1, v2] and width 2. v3 sets
                            // Today's width to 2, then gives [Today, spacer, blank, Yesterday,
                            // spacer] and [v1, v1, v2, v3, v3], with headerPos 3 and maxCount 2.
                            count ++
                            if (headerWidth > 0) {
                                videoDates[headerPos].width = headerWidth
                            }
                            //Report a Date
                            val dater = DateItem()
                            dater.title = header
                            dater.width = 0
                            videoDates.add(dater)
                            counter.add(header)
                            headerPos = videoDates.indexOf(dater)

                            // The header row takes its own item and date slot
                            videoList.add(videoItem)
                            val spacer = DateItem()
                            spacer.title = ""
                            spacer.width = 0
                            videoDates.add(spacer)

                            if (cursor.isLast) {
                                videoDates[headerPos].width = 1
                                videoDates[0].maxCount = count
                            }
                            headerWidth = 1
                        }

                        // For a new date, the same VideoItem object sits in videoList twice, so a
                        // change made through either entry shows in both.
                        videoItem.count = headerPos
                        videoList.add(videoItem)

                        // Albums are matched by folder name only. Two folders with the same name
                        // in different places share one album, whose path comes from the first
                        // video seen.
                        val bucketIndex = FileStore.videoAlbums.indexOfFirst { it.name == bucketDisplayName }
                        val albumItem = AlbumItem()
                        albumItem.name = bucketDisplayName
                        if (vidBucketDir != null) {
                            albumItem.path = vidBucketDir.absolutePath
                        }
                        albumItem.selected = false
                        albumItem.count = 0
                        if (bucketIndex == -1) {
                            // index goes up by one for each video added to the album, while count
                            // stays 0.
                            albumItem.index++
                            val bucketItem = VideoItem()
                            bucketItem.title = videoFile.name
                            bucketItem.subtitle = videoFile.absolutePath
                            bucketItem.enabled = false
                            bucketItem.count = 0
                            val bucketFileSize = videoFile.length()
                            bucketItem.summary = Formatter.formatShortFileSize(context, bucketFileSize)
                            bucketItem.timestamp = bucketFileSize
                            albumItem.items.add(bucketItem)
                            FileStore.videoAlbums.add(albumItem)
                        } else {
                            // For an existing album, the AlbumItem built above is thrown away and
                            // only the new VideoItem is appended to the stored album.
                            val albums = FileStore.videoAlbums
                            albums[bucketIndex].index++
                            val bucketItem = VideoItem()
                            bucketItem.title = videoFile.name
                            bucketItem.subtitle = videoFile.absolutePath
                            bucketItem.enabled = false
                            bucketItem.count = 0
                            val bucketFileSize = videoFile.length()
                            bucketItem.summary = Formatter.formatShortFileSize(context, bucketFileSize)
                            bucketItem.timestamp = bucketFileSize
                            albums[bucketIndex].items.add(bucketItem)
                        }
                        Log.i("seeExtraVideos", "getAllVideos: extra done this $data ")
                    }
                    // A skipped (0-byte) last row never reaches the isLast writes above.
                    if (count > 0) {
                        videoDates[headerPos].width = headerWidth
                        videoDates[0].maxCount = count
                    }
                }
            } catch (er: Exception) {
                // Any failure ends the scan early. The videos gathered so far are still published,
                // because videoItems is replaced below either way.
                Log.i("exceptionvideo", "getLockConfirm: video count $er")
            } finally {
                if (cursor != null && !cursor.isClosed) cursor.close()
            }

            videoItems = videoList
            return videoList
        }

        @Suppress("NestedBlockDepth", "ComplexMethod", "LoopWithTooManyJumpStatements")
        private suspend fun scanImages(context: Context): ArrayList<VideoItem> {
            imageItems.clear()
            val listItems: ArrayList<VideoItem> = arrayListOf()

            FileStore.imageDates.clear()
            // Despite its name, this list holds the date headers seen plus a blank per repeat, and
            // only its contains check is used, like counter in scanVideos.
            val folderslist: ArrayList<String> = ArrayList()
            folderslist.clear()
            FileStore.imageAlbums.clear()

            var cursor: Cursor? = null
            try {
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                )
                val sdf = SimpleDateFormat.getDateInstance()
                val data = MediaStore.Images.Media.DATE_MODIFIED
                val sortOrder = "$data DESC"
                cursor = context.contentResolver.query(uri, projection, null, null, sortOrder)
                if (cursor != null) {
                    val columnIndex: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val bucketColumnIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    // count, groupCount and groupIndex play the same roles as count, headerWidth
                    // and headerPos in scanVideos.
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
                            val parentPath = path.substring(0, bucketNameGet.path.indexOf("/" + bucketNameGet.name))
                            // For "/storage/emulated/0/Pictures/Screenshots/s.png", the parent
                            // path is "/storage/emulated/0/Pictures/Screenshots".
                            // replaceBeforeLast gives "/Screenshots", and removing the slash
                            // leaves "Screenshots". A parent path with no slash comes back
                            // unchanged.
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
                        // The date label follows the same rule as videos: the locale date format,
                        // or "Today" or "Yesterday" when the file's time falls on either day.
                        var date = sdf.format(videoDate)
                        when {
                            DateUtils.isToday(videoDate.time) -> date = "Today"
                            DateUtils.isToday(videoDate.time + DateUtils.DAY_IN_MILLIS) -> date = "Yesterday"
                        }

                        item.title = file.name
                        item.subtitle = path
                        item.enabled = false
                        val fileSize = file.length()
                        item.summary = Formatter.formatShortFileSize(context, fileSize)
                        item.timestamp = fileSize

                        // A repeated date adds a blank DateItem and widens the group. On the last
                        // row it also writes the final width and the header total, because no
                        // later header will do so.
                        if (folderslist.contains(date)) {
                            val dataItem = DateItem()
                            dataItem.title = ""
                            dataItem.width = 0
                            folderslist.add("")
                            FileStore.imageDates.add(dataItem)
                            groupCount++
                            if (cursor.isLast) {
                                FileStore.imageDates[groupIndex].width = groupCount
                                FileStore.imageDates[0].maxCount = count
                                Log.i("imagesDataCount", "getLockConfirm: image count 1212 $groupCount \n $groupIndex")
                            }
                        } else {
                            // A new date first closes the previous group by writing its width at
                            // groupIndex, then opens a new group with width 1.
                            count++
                            if (groupCount > 0) {
                                FileStore.imageDates[groupIndex].width = groupCount
                                Log.i("imagesDataCount", "getLockConfirm: image count 1313 $groupCount \n $groupIndex")
                            }
                            val dataItem = DateItem()
                            dataItem.title = date
                            dataItem.width = 0
                            FileStore.imageDates.add(dataItem)
                            folderslist.add(date)


                            groupIndex = FileStore.imageDates.indexOf(dataItem)
                            // A new date adds two entries to FileStore.imageDates (header and
                            // end item), so the image is added here and again below; listItems
                            // thus stays index-aligned with imageDates.
                            listItems.add(item)
                            val endDataItem = DateItem()
                            endDataItem.title = ""
                            endDataItem.width = 0
                            FileStore.imageDates.add(endDataItem)
                            groupCount = 1
                            if (cursor.isLast) {
                                FileStore.imageDates[groupIndex].width = groupCount
                                FileStore.imageDates[0].maxCount = count
                                Log.i("imagesDataCount", "getLockConfirm: image count 1212 $groupCount \n $groupIndex")
                            }
                        }


                        val imageSelect: VideoItem
                        // Position of this image's date header in FileStore.imageDates.
                        item.count = groupIndex
                        listItems.add(item)

                        // Find the album of this bucket, -1 if there is none yet
                        val index = FileStore.imageAlbums.indexOfFirst { album -> album.name == foldername }

                        // Albums are matched by folder name only. The path is set only when a new
                        // album is created, so a same-named folder elsewhere adds its images to
                        // the first album.
                        val albumItem = AlbumItem()
                        albumItem.name = foldername
                        if (folderpath != null) {
                            albumItem.path = folderpath.absolutePath
                        }

                        albumItem.selected = false
                        albumItem.count = 0

                        if (index == -1) {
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
                            FileStore.imageAlbums.add(albumItem)
                        } else {
                            // For an existing album, the AlbumItem built above is not stored. Only
                            // the image entry is appended and the album's index is raised by one.
                            FileStore.imageAlbums[index].index++
                            val videoItem = VideoItem()
                            videoItem.title = file.name
                            videoItem.subtitle = file.absolutePath
                            videoItem.enabled = false
                            videoItem.count = 0
                            imageSelect = videoItem
                            val bucketFileSize = file.length()
                            imageSelect.summary = Formatter.formatShortFileSize(context, bucketFileSize)
                            imageSelect.timestamp = bucketFileSize
                            FileStore.imageAlbums[index].items.add(imageSelect)
                        }
                    }
                    // A skipped (0-byte) last row never reaches the isLast writes above.
                    if (count > 0) {
                        FileStore.imageDates[groupIndex].width = groupCount
                        FileStore.imageDates[0].maxCount = count
                    }
                }
            } catch (e: Exception) {
                // Any failure stops the scan but keeps the images gathered so far, because
                // imageItems is still replaced below.
                Log.i("exceptionImage", "getLockConfirm: image count $e")
            } finally {
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
            }

            imageItems = listItems
            return listItems
        }

        /**
         * Stores the image Deferred in imagesRef before awaiting it, so the merge step waits on
         * this same scan. It then posts the image list and the album list as two separate sticky
         * events.
         */
        private suspend fun CoroutineScope.getUsers(imagesRef: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>, context: Context) {
            Log.i("cheNovaScope", "getUsers: Images Started ")
            imagesRef.element = async { scanImages(context) }
            try {
                imagesRef.element?.await()
            } catch (e: Exception) {
                Log.i("checkSuperScope", "getUsers: super empty data ")
            }
            // Reads imageItems, which scanImages has replaced with its new list, instead of the
            // awaited value.
            val images = ImagesModel(imageItems)

            Log.i("cheNovaScope", "getUsers: Images End ")
            setImgState("done")

            EventBus.getDefault().postSticky(images)
            val imacBuckets = ImageBucketsPayload(FileStore.imageAlbums)
            EventBus.getDefault().postSticky(imacBuckets)
        }

        /**
         * coroutineScope turns any failure in getUsers into the "Try again" state. In that case
         * neither image event is posted.
         */
        private suspend fun fetchUsers(imagesRef: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>, context: Context) {
            try {
                coroutineScope {
                    getUsers(imagesRef, context)
                }
            } catch (e: Exception) {
                setImgState("Try again")
            }
        }

        /**
         * Runs the other-files scan as a Deferred stored in fetch before awaiting it, then posts
         * otherItems and marks the category "done".
         */
        private suspend fun CoroutineScope.fetchUsersCoroutine(
            fetch: Ref.ObjectRef<Deferred<java.util.ArrayList<FileGroup>?>?>,
            context: Context
        ) {
            Log.i("cheNovaScope", "getUsers: Other Started ")

            fetch.element = async { mediaScanCoroutine(context) }
            try {
                fetch.element?.await()
            } catch (e: Exception) {
                Log.i("checkSuperScope", "getUsers: super empty data 222 ")
            }
            val users = OtherFilesPayload(otherItems)
            Log.i("cheNovaScope", "getUsers: Other End ")
            setOtherState("done")
            EventBus.getDefault().postSticky(users)
        }

        /**
         * Same wrapper as the image fetchUsers: a failure inside sets otherState to "Try again"
         * and skips the post.
         */
        private suspend fun startFetcherCoroutine3(fetch: Ref.ObjectRef<Deferred<java.util.ArrayList<FileGroup>?>?>, context: Context) {
            try {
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
            FileStore.otherFiles.clear()
            var videoCursor: Cursor? = null
            try {
                val uri = MediaStore.Files.getContentUri("external")
                val projection = arrayOf(
                    MediaStore.Files.FileColumns.DATA
                )
                videoCursor = context.getContentResolver().query(
                    uri,
                    projection,
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE,
                    null,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                )
                if (videoCursor != null) {
                    // One FileGroup holds every kind, so the result list has one group when the
                    // cursor opens and none when the query returns null.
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
                        data.timestamp = (size1)
                        var group: java.util.ArrayList<VideoItem>? = null
                        // The checks run in order and the first match wins, so a path that counts
                        // as both a document and an archive lands in pendingItems. A file matching
                        // none of them is skipped.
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
                        FileStore.otherFiles.add(data)
                    }
                    // The group is added even if every row was skipped, so a successful query
                    // always gives one FileGroup, possibly empty.
                    list.add(videoGroup)
                }
            } catch (e: Exception) {
                Log.i("exceptionOther", "getLockConfirm: video count $e")
            } finally {
                if (videoCursor != null && !videoCursor.isClosed) {
                    videoCursor.close()
                }
            }

            otherItems= list

            return list
        }


        /**
         * Keeps the first entry for each subtitle path and keeps the list order. HashSet.add
         * returns false for a path already seen. For example, [A(/x), B(/y), C(/x)] becomes [A,
         * B], which drops a second launcher entry of the same APK.
         */
        private fun dedupePhoneDataCoroutine() {
            val hashSet1 = HashSet<String>()
            val pendingItems1 = ArrayList<VideoItem>()
            for (user in docItems) {
                if (hashSet1.add(user.subtitle)) pendingItems1.add(user)
            }
            fileItems= (pendingItems1)
        }

        /**
         * Joins all five category jobs before merging. Because startFetcher has reassigned those
         * fields to the launched coroutines before the merge job starts, the merge begins only
         * after every category has posted, failed or been cancelled. Any exception, including
         * cancellation, is swallowed here.
         */
        suspend fun fetch(
            apps: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            videos: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            audios: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            images: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            others: Ref.ObjectRef<Deferred<ArrayList<FileGroup>?>?>,
        ) {
            try {
                jobGlobal?.join()
                audJobGlobal?.join()
                vidJobGlobal?.join()
                imgJobGlobal?.join()
                otherJobGlobal?.join()

                coroutineScope {
                    fetchUsers(apps, videos, audios, images, others)
                }
            } catch (_: Exception) {
            }
        }

        /**
         * Merges every category into docItems, removes repeated paths into fileItems, and posts
         * one EventBusAllFiles. Each await runs before its list is read. A box that is still null
         * is skipped, and any failure skips the final post.
         */
        private suspend fun CoroutineScope.fetchUsers(
            apps: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            videos: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            audios: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            images: Ref.ObjectRef<Deferred<ArrayList<VideoItem>?>?>,
            others: Ref.ObjectRef<Deferred<ArrayList<FileGroup>?>?>,
        ) {
            Log.i("cheNovaScope", "getUsers: All Started ")
            try {

                docItems.clear()

                // A fetch that was never started is skipped instead of awaited
                apps.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Apps Done ")
                // Each app entry is copied field by field into a new VideoItem, so edits to
                // docItems do not touch appItems. Fields not listed here, such as type, keep
                // VideoItem's defaults.
                for (appI in appItems.indices) {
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

                // Merge order is apps, audios, videos, images, then others, and docItems keeps
                // that order.
                videos.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Audio Done ")
                val changingEbusAll = EventBusAllFiles(audioItems).copy()
                docItems.addAll(changingEbusAll!!.files)

                audios.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Video Done ")
                val changingEbusAllA = EventBusAllFiles(videoItems).copy()
                docItems.addAll(changingEbusAllA!!.files)

                images.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Image Done ")
                val changingEbusAllI = EventBusAllFiles(imageItems).copy()
                docItems.addAll(changingEbusAllI!!.files)

                others.element?.await()
                Log.i("checkCorotune", "startFetcher: sec Others Done ")
                // Uses the flat FileStore.otherFiles list instead of otherItems, so documents,
                // ebooks and archives are added without their FileGroup split.
                val changingEbusAllO = EventBusAllFiles(FileStore.otherFiles).copy()
                docItems.addAll(changingEbusAllO!!.files)

                fileItems.clear()
                // The dedupe runs as an async on this scope's IO dispatcher and is awaited at
                // once, so fileItems holds the deduplicated list before the post below.
                val dedupePhone = async {
                    dedupePhoneDataCoroutine()
                }
                dedupePhone.await()

                // Built from fileItems after dedupe, so the posted list has one entry per path, in
                // the merge order apps, audio, video, images, then other files.
                val ebusLast = EventBusAllFiles(fileItems)

                EventBus
                    .getDefault()
                    .postSticky(ebusLast)

                Log.i("cheNovaScope", "getUsers: All End ")
            } catch (_: Exception) {
                Log.i("checkSuperScope", "getUsers: super empty data ")
            }
        }

    }

}
