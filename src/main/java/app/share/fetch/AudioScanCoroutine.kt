/*
 * Queries MediaStore for every audio row, newest-modified first, and builds two items per file.
 * The first goes into the returned list, and a copy is filed into an AlbumItem bucket keyed by the
 * parent folder name. Both shared collections are cleared at the start and filled during the loop.
 * At the end FileRepository.audioItems is replaced by the new list. If an exception ends the loop
 * early, the partial list is still stored and returned.
 */
package app.share.fetch

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Log
import app.events.bucket.AlbumItem
import app.store.FileStore
import app.transfer.share.VideoItem
import java.io.File
import java.io.FileNotFoundException

    suspend fun audioScanCoroutine(activity: Context): ArrayList<VideoItem> {
        // Clearing first makes each run rebuild from scratch, so repeated scans do not duplicate
        // items or bucket entries.
        FileRepository.audioItems.clear()
        FileStore.audioAlbums.clear()
        val list: ArrayList<VideoItem> = ArrayList()

        var cursor: Cursor? = null
        // A null projection returns all columns, and the index lookups below depend on that.
        val imageProjection = null
        val order = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
        try {
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            cursor = activity.contentResolver.query(uri, imageProjection, null, null, order)
            if (cursor != null) {
                // Find the column indices once before the loop
                val columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM)

                while (cursor.moveToNext()) {
                    val img = cursor.getString(columnIndexData)
                    val albumName = cursor.getString(albumColumn)
                    // The album name stays the bucket name unless the parent folder name can be derived from the path
                    var foundDir = albumName
                    if (img.isNotEmpty()) {
                        try {
                            val pickiteFile = File(img)
                            // For example, img "/storage/emulated/0/Music/Rock/song.mp3" is cut
                            // before "/song.mp3", giving "/storage/emulated/0/Music/Rock".
                            // replaceBeforeLast then leaves "/Rock", and removing "/" gives
                            // "Rock". If indexOf returns -1, substring throws and the album name
                            // is kept.
                            foundDir = img.substring(0, pickiteFile.path.indexOf("/" + pickiteFile.name)).replaceBeforeLast("/", "").replace("/", "")
                        } catch (e: Exception) {
                            Log.i("checkBucketIndex", "getUsers: foundddd  $e")

                        }


                    }
                    val file = File(img)
                    val formattedFileSize = Formatter.formatShortFileSize(activity, file.length())
                    // File.length is 0 for empty or missing files, so those files appear in
                    // neither the list nor any bucket.
                    if (formattedFileSize.equals("0 B", ignoreCase = true)) {
                        continue
                    }


                    // Create and add the audio item
                    val video = VideoItem()
                    video.setType("audio")
                    val audioTitle = file.name
                    video.setTitle(audioTitle)
                    video.setSubtitle(img)
                    video.enabled = false
                    video.setSummary(Formatter.formatShortFileSize(activity, file.length()))
                    // The timestamp field is given the byte length, the same value the summary
                    // shows formatted.
                    video.setTimestamp(file.length())

                    var albumArtBitmap = ""
                    try {
                        // On Q and later the album id is read as a long, and -1 means no art is
                        // attached; earlier versions parse the id from its string form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val albumId: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                            if (albumId != -1L) {
                                Log.i("removeArt", "getAllAudios: sdfsdf =$albumId ")
                                // The album id is appended as the last path segment of the
                                // album-art content URI, and that string is kept as the item's
                                // category.
                                albumArtBitmap = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId).toString()
                            }
                        } else {
                            val albumId: Long = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)).toLong()
                            albumArtBitmap = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId).toString()
                        }
                        if (albumArtBitmap.isNotEmpty()) {
                            video.setCategory(albumArtBitmap)

                        }
                    } catch (e: FileNotFoundException) {
                        Log.i("exceptionAudio", "getAllAudios: crashAudio New Audio Exception = $e")
                    }
                    list.add(video)

                    // The bucket copy uses the absolute path as its subtitle, sets count to 0 and
                    // has no type set, unlike the list entry.
                    val imageItem = VideoItem()
                    imageItem.setTitle(file.name)
                    imageItem.setSubtitle(file.absolutePath)
                    imageItem.enabled = false
                    imageItem.count = 0
                    imageItem.setSummary(Formatter.formatShortFileSize(activity, file.length()))
                    imageItem.setTimestamp(file.length())
                    if (albumArtBitmap.isNotEmpty()) {
                        imageItem.setCategory(albumArtBitmap)
                    }


                    // Buckets are matched by folder name alone, so same-named folders on different
                    // paths share one bucket.
                    val targetReference: Int = FileStore.audioAlbums
                        .indexOfFirst { it.name == foundDir }

                    if (targetReference != -1) {
                        // index counts the files in a bucket, while count stays 0.
                        FileStore.audioAlbums[targetReference].index = (FileStore.audioAlbums[targetReference].index + 1)
                        FileStore.audioAlbums[targetReference].items.add(imageItem)
                    } else {
                        val newAudioList = AlbumItem()
                        newAudioList.setName(foundDir)
                        newAudioList.selected = false
                        newAudioList.count = 0
                        // index is incremented rather than assigned, so it counts the files from
                        // AlbumItem's starting value.
                        newAudioList.index = (newAudioList.index + 1)
                        newAudioList.items.add(imageItem)

                        // Buckets are appended in first-seen order, so the folder of the most
                        // recently modified file comes first.
                        FileStore.audioAlbums.add(newAudioList)
                    }


                }
            }
        } catch (e: Exception) {
            // Any failure ends the whole scan, but items and buckets added so far are kept.
            Log.i("exceptionAudio", "getLockConfirm: video count $e")

        } finally {
            // Close the cursor if it's not null and not closed
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        // This replaces the shared reference rather than refilling the cleared list, so code still
        // holding the old list keeps the emptied one.
        FileRepository.audioItems = list


        return list
    }
