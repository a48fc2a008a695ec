package app.share.fetch

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.util.Log
import app.events.payload.AppsPayload
import app.transfer.session.FileGroup
import app.transfer.share.VideoItem
import h.a.a.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileRepository {

    companion object {

        /**
         * Sets each category's state to stop before cancelling its job, so a reader never sees
         * process for work that is being cancelled. Null jobs (fetcher never started) are skipped.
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
        private var tempFile: File? = null
        private var jobGlobal: Job? = null
        private var secJob: Job? = null
        private var imgJobGlobal: Job? = null
        private var vidJobGlobal: Job? = null
        private var audJobGlobal: Job? = null
        private var otherJobGlobal: Job? = null

        private lateinit var coroutinesScope: CoroutineScope
        private lateinit var secCoroutinesScope: CoroutineScope
        private lateinit var imgCoroutinesScope: CoroutineScope
        private lateinit var vidCoroutinesScope: CoroutineScope
        private lateinit var audCoroutinesScope: CoroutineScope
        private lateinit var otherCoroutinesScope: CoroutineScope

        var imageItems = arrayListOf<VideoItem>()
        var audioItems = arrayListOf<VideoItem>()
        var videoItems = arrayListOf<VideoItem>()
        var appItems = arrayListOf<VideoItem>()
        var mediaItems = arrayListOf<FileGroup>()
        var otherItems = arrayListOf<FileGroup>()


        private var imgState = "stop"
        private var vidState = "stop"
        private var audState = "stop"
        private var appState = "stop"
        private var otherState = "stop"

        var extraItems = arrayListOf<VideoItem>()
        var backupItems = arrayListOf<VideoItem>()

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
         * Resets every state to process and builds a fresh Job and IO scope per category; calling
         * again replaces the stored jobs, so cancelJobs then reaches only the newest ones.
         */
        fun startFetcher(context: Context) {

            tempFile =
                File(context.filesDir.toString() + "/apkShareAll/ShareAll.apk")
            setImgState("process")
            setVidState("process")
            setAudState("process")
            setAppState("process")
            setOtherState("process")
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

            var applicationFetch: Deferred<ArrayList<VideoItem>>? = null
            var audioFetch: Deferred<ArrayList<VideoItem>>? = null
            var videoFetch: Deferred<ArrayList<VideoItem>>? = null
            var imageFetch: Deferred<ArrayList<VideoItem>>? = null
            var otherFetch: Deferred<ArrayList<FileGroup>>? = null

            // jobGlobal is overwritten with the launched coroutine, so cancelJobs cancels this
            // block and the async children it starts.
            jobGlobal = coroutinesScope.launch {
                Log.i("cheNovaScope", "getUsers: App Started ")
                // The own-APK copy runs only when the target file is missing, so later calls reuse
                // the earlier copy.
                if (tempFile != null && !tempFile!!.exists()) {
                    // Copy this app's own APK into the share folder so it can be sent too
                    val cloneShare = async {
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
                                // FileOutputStream cannot create a missing parent folder, so
                                // apkShareAll must exist before the stream is opened.
                                if (!showFolder.exists()) {
                                    showFolder.mkdir()
                                }
                                var inputStream = FileInputStream(sourceApk)
                                var outputStream = FileOutputStream(
                                    tempFile!!
                                )
                                var read: Int
                                // Copies in 64 KiB chunks; read returns -1 at end of file, which
                                // ends the loop.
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
                        }
                    }
                    // Awaited before the app listing starts, so the copy finishes before any apps
                    // are listed.
                    cloneShare.await()
                }
                applicationFetch = async {
                    // appItems stays empty while the listing runs and is replaced in one
                    // assignment at the end.
                    appItems.clear()
                    val list = arrayListOf<VideoItem>()
                    try {
                        list.clear()
                        // Only apps with a launcher activity are listed.
                        var mainIntent = Intent(Intent.ACTION_MAIN, null)
                        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                        var pkgAppsList: MutableList<ResolveInfo> = context.packageManager.queryIntentActivities(
                            mainIntent,
                            0
                        )
                        for (app: ResolveInfo in pkgAppsList) {
                            // Each app has its own catch, so one app that fails to load is left
                            // out without stopping the rest.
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
                                // System apps, Google Play services and this app itself are left
                                // out.
                                if (isSystemApp || packageName == "com.google.android.gms" || packageName == context.packageName) {
                                    continue
                                }
                                // getApplicationLabel returns a CharSequence; if it is not a
                                // String the cast throws and the per-app catch drops that app.
                                var label: String =
                                    context.packageManager.getApplicationLabel(app.activityInfo.applicationInfo) as String
                                var addedTime: Long = 0x0
                                var size: Long = 0x0
                                val file: File =
                                    File(app.activityInfo.applicationInfo.publicSourceDir)
                                size = file.length()
                                // addedTime holds the APK size, so the summary shows the file
                                // size, not an install time.
                                addedTime = size
                                // Only APKs under /data/app/ are kept; apps installed elsewhere
                                // are skipped.
                                if (!sourceDir.startsWith("/data/app/")) {
                                    continue
                                }
                                var scItem: VideoItem = VideoItem()
                                var icon: Drawable? =
                                    null

                                var bitmap: Bitmap? = null
                                try {
                                    // Drawables without an intrinsic size report -1, which makes
                                    // createBitmap throw; the catch leaves bitmap null and the
                                    // item is listed without an icon.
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
                                        // Scaled to a fixed 150x150 whatever the source aspect
                                        // ratio.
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
                                var formatShortFileSize: String? = null
                                // For example a 15,000,000-byte APK gives a short text such as "15
                                // MB"; exact units follow the platform's formatting rules.
                                formatShortFileSize =
                                    Formatter.formatShortFileSize(context, addedTime)
                                scItem.setTitle(label);
                                scItem.setSubtitle(sourceDir);
                                scItem.setSummary(formatShortFileSize);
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

                    appItems = list
                    list
                }

                // A failure here is only logged; the payload below is still built from whatever
                // appItems holds.
                try {
                    applicationFetch?.await()
                } catch (t: Exception) {
                    Log.i("checkSuperScope", "getUsers: super empty data 222 ")
                }

                Log.i("cheNovaScope", "getUsers: App End ")
                val appsPayload = AppsPayload(appItems)
                // The state becomes done before the payload is handed on, so code reacting to it
                // already reads done.
                setAppState("done")
                c.b().j(appsPayload)
                Log.i("allDoneFinal", "getUsers: all Done Finally for Large Files")

            }

            // With a null audioFetch the await is skipped and the state still becomes done; the
            // same holds for the video, image and other blocks below.
            audJobGlobal = audCoroutinesScope.launch {
                audioFetch?.await()?.let { audioItems = it }
                setAudState("done")
            }

            vidJobGlobal = vidCoroutinesScope.launch {
                videoFetch?.await()?.let { videoItems = it }
                setVidState("done")
            }

            imgJobGlobal = imgCoroutinesScope.launch {
                imageFetch?.await()?.let { imageItems = it }
                setImgState("done")
            }
            otherJobGlobal = otherCoroutinesScope.launch {
                otherFetch?.await()?.let { otherItems = it }
                setOtherState("done")
            }


            // Each await has its own catch, so a failure in one category still lets the later ones
            // be awaited.
            secJob = secCoroutinesScope.launch {
                try {
                    audioFetch!!.await()
                } catch (t: java.lang.Exception) {
                    Log.i(
                        "imagesFetchArticle ",
                        "setup: audio exception $t "
                    )
                }

                try {
                    videoFetch!!.await()
                } catch (t: Exception) {
                    Log.i(
                        "videoosFetchArticle ",
                        "setup: video exception $t "
                    )
                }

                try {
                    imageFetch!!.await()
                } catch (t: java.lang.Exception) {
                    Log.i(
                        "imagesFetchArticle ",
                        "setup: image exception $t "
                    )
                }

                try {
                    otherFetch!!.await()
                } catch (t: java.lang.Exception) {
                    Log.i(
                        "otherFetchArticle ",
                        "setup: other exception $t "
                    )
                }
            }

        }

    }

}
