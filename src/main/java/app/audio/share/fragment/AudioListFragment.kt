/*
 * Shows a list of audio files that MediaStore reports under paths containing a fixed text, lets
 * the user select them, and offers a delete dialog and an "Open With" chooser. queryRecordedAudios
 * turns MediaStore rows into VideoItem records, newest first. setupRecyclerView binds audioItems
 * to an AudioListAdapter and registers this fragment as its delete and click listener.
 * onSelectionChanged keeps selectedAudios, the select-all icon and the delete icon in step with
 * each other. viewFinal and finalContext are set in onCreateView and must exist before
 * setupRecyclerView runs; onDestroy clears the lists and dismisses any open dialog.
 */
package app.audio.share.fragment

import android.app.ProgressDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.share.history.audio.AudioListAdapter
import app.filetype.FileUriHelper
import app.events.sender.AudioSelectionListener2
import app.transfer.share.VideoItem
import kotlinx.coroutines.Job
import java.io.File
import java.io.FileNotFoundException

class AudioListFragment : Fragment(), AudioSelectionListener2, AudioListAdapter.AdapterCallback {
    /**
     * Reference list for "all selected": when selectedAudios reaches this size, onSelectionChanged
     * switches the select-all icon on.
     */
    @JvmField var allAudios: ArrayList<VideoItem> = arrayListOf()
    /**
     * Handed to the adapter by reference in setupRecyclerView, so later changes to this list are
     * what the RecyclerView shows.
     */
    @JvmField var audioItems: ArrayList<VideoItem> = arrayListOf()
    /**
     * Items the user has ticked; the delete icon is enabled exactly while this list is non-empty.
     */
    @JvmField var selectedAudios: ArrayList<VideoItem> = arrayListOf()
    lateinit var recyclerView: RecyclerView
    lateinit var audiosAdapter: AudioListAdapter
    lateinit var progressDialog: ProgressDialog
    lateinit var viewFinal: View
    lateinit var finalContext: Context
    lateinit var recAdSelectAll: ImageView
    lateinit var deleteAdIcon: ImageView
    var mainHandler: Handler? = null
    /**
     * Posted once from onCreateView and removed again in onDestroy.
     */
    val refreshTask: Runnable =
        RefreshRunnable(this)
    /**
     * Delay in milliseconds before refreshTask first runs.
     */
    @JvmField val delayMillis = 100
    lateinit var threadHandler: Handler
    @JvmField var selectionActive = false
    lateinit var delAlertDialog: AlertDialog

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * Needs viewFinal and finalContext to be initialized first. Any exception is swallowed,
         * which can leave recyclerView or the adapter uninitialized so later lateinit reads throw.
         */
        fun setupRecyclerView(recordedAudioListFragment: AudioListFragment) {
            try {
                recordedAudioListFragment.recyclerView =
                    recordedAudioListFragment.viewFinal.findViewById(R.id.recAdRecyclerView)
                recordedAudioListFragment.audiosAdapterSol =
                    AudioListAdapter(recordedAudioListFragment.audioItems, recordedAudioListFragment.finalContext)
                recordedAudioListFragment.recyclerView.isDrawingCacheEnabled = true
                recordedAudioListFragment.recyclerView.adapter = recordedAudioListFragment.audiosAdapterSol
                recordedAudioListFragment.audiosAdapterSol.setAdapterCallback(recordedAudioListFragment)
                recordedAudioListFragment.audiosAdapterSol.setSelectionListener(recordedAudioListFragment)
                val layoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(recordedAudioListFragment.finalContext, RecyclerView.VERTICAL, false)
                recordedAudioListFragment.recyclerView.layoutManager = layoutManager
            } catch (e: Exception) {

            }
        }

        /**
         * Runs a blocking content-resolver query, so it should not be called on the main thread
         * for large libraries. It returns an empty list if the query yields no cursor.
         */
        @JvmStatic fun queryRecordedAudios(context: Context): ArrayList<VideoItem> {
            val audioStack: java.util.ArrayList<VideoItem> = java.util.ArrayList<VideoItem>()
            var cursor: Cursor? = null
            try {
                val audioUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val projection = null
                // Matches rows whose file path contains the text in selectionArgs, with %
                // wildcards on both sides.
                val selection = "_data like ?"
                val selectionArgs = arrayOf("%EASYSOLSHARE%")

                // Newest modification first, so the list opens with the most recent recordings.
                val sortOrder: String = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
                cursor = context.contentResolver.query(
                    audioUri, projection,
                    selection, selectionArgs, sortOrder
                )
                if (cursor != null) {
                    val columnIndexData = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                    while (cursor.moveToNext()) {
                        val uriString = cursor.getString(columnIndexData)
                        val audios = VideoItem()
                        val file = File(uriString)

                        // File.length() is 0 for a missing or empty file, which formats to "0 B",
                        // so such rows are dropped before any item is added.
                        var length = Formatter.formatShortFileSize(context, file.length())

                        // Skip empty files
                        if (length.equals("0 B", ignoreCase = true)) {
                            continue
                        }
                        Log.i("totalRecAudios", "getAllVideos: this is video outtttt bucket  " + file.absolutePath + " ")

                        // The reused variable now holds the file name, which becomes the item's
                        // display name.
                        length = file.name
                        audios.setName(length)
                        audios.setPath(uriString)
                        audios.setSelected(false)

                        // Both forms of the size are stored: the formatted text for display and
                        // the raw byte count for arithmetic, e.g. 2048 bytes gives a short text
                        // like "2.0 kB" plus 2048.
                        val fileSize: Long = file.length()
                        val formatShortFileSize = Formatter.formatShortFileSize(context, fileSize)
                        audios.setSize(formatShortFileSize)
                        audios.setFileSize(fileSize)

                        // Only FileNotFoundException is caught here. Any other exception reaches
                        // the outer catch, ends the loop and returns only the items gathered so
                        // far.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val albumNewID = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                                // An album id of -1 leaves the item without album art instead of
                                // pointing at a nonexistent albumart entry.
                                if (albumNewID != -1L) {
                                    val albumArtUri = ContentUris.withAppendedId(
                                        Uri.parse("content://media/external/audio/albumart"),
                                        albumNewID
                                    )
                                    audios.setAlbumArt(albumArtUri.toString())
                                }
                            } else {
                                val albumIdColumn = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                                val albumId = cursor.getString(albumIdColumn).toLong()
                                val albumArtUri = Uri.parse("content://media/external/audio/albumart")
                                val albumCoverPath = ContentUris.withAppendedId(albumArtUri, albumId)
                                val path = albumCoverPath.toString()
                                if (path.isNotEmpty()) {
                                    audios.setAlbumArt(albumCoverPath.toString())
                                }
                            }
                        } catch (e: FileNotFoundException) {
                            Log.i("exceptionAudio", "getAllAudios: crashAudio New Audio Exception = $e")
                        }

                        audioStack.add(audios)
                    }
                }
            } catch (e: Exception) {
                Log.i("exceptionAudio", "getLockConfirm: video count $e")
            } finally {
                // Closes the cursor on every path, including after an exception in the loop.
                if (cursor != null && !cursor.isClosed) {
                    cursor.close()
                }
            }
            return audioStack
        }
    }


    /**
     * Despite its name, this callback opens the file in another app through a chooser. Nothing
     * happens if the path no longer exists on disk.
     */
    override fun onError(audioPath: String) {
        var audioFile = File(audioPath)

        if (audioFile.exists()) {
            var context = finalContext
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // Lets the receiving app read the content URI without holding storage permission
                // itself.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val apkURI: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    apkURI = FileUriHelper.getUriForFile(context, audioFile)

                } else {
                    apkURI = Uri.fromFile(audioFile)
                }
                intent.setDataAndType(apkURI, "audio/*")
                val title = "Open With"
                // Create intent to show the chooser dialog
                val chooser = Intent.createChooser(intent, title)

                // Verify the original intent will resolve to at least one activity
                if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
                    // The chooser is started only after the plain intent resolves, so the user
                    // never sees an empty chooser.
                    context.startActivity(chooser)
                } else {
                    // The application context is used so the toast does not depend on the
                    // fragment's activity.
                    val context = context.applicationContext
                    Toast.makeText(
                        context,
                        "No app found in this device to view this file",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The activity is kept as the context for dialogs, the adapter and intents for as long as
        // this view exists.
        finalContext = requireActivity()
        progressDialog = ProgressDialog(finalContext)
        progressDialog!!.setMessage("Processing...")
        progressDialog!!.setCancelable(true)

        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // during onCreateView.
        threadHandler = Handler()

        val picHeight = resources.getDimension(R.dimen._17sdp)


        viewFinal = inflater.inflate(R.layout.solrec_audio_frag, container, false)

        try {
            mainHandler = Handler()
            // The refresh runs once, delayMillis (100 ms) after the view is created, and is not
            // re-posted here.
            mainHandler!!.postDelayed(refreshTask, delayMillis.toLong())


            recAdSelectAll = viewFinal.findViewById<ImageView>(R.id.recAdSelectAll)
            deleteAdIcon = viewFinal.findViewById<ImageView>(R.id.deleteAdIcon)
            // Stays disabled until onSelectionChanged adds a first item to selectedAudios.
            deleteAdIcon.isEnabled = false
            recAdSelectAll!!.setOnClickListener(SelectAllClickListener(this))
            deleteAdIcon!!.setOnClickListener(DeleteClickListener(this))

        } catch (e: Exception) {


        }


        return viewFinal
    }

    fun showDeleteDialog() {
        try {
            val layoutInflator: LayoutInflater =
                finalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflated without a parent, so the dialog window supplies the layout's container.
            val popUpView: View? = layoutInflator.inflate(R.layout.soldelete_dialoglayout, null)

            val rateDial: AlertDialog.Builder =
                AlertDialog.Builder(
                    finalContext
                )
            rateDial.setCancelable(true)

            try {
                if (popUpView != null) {
                    rateDial.setView(popUpView)
                    // Kept in a field so onDestroy can dismiss it if it is still showing.
                    delAlertDialog = rateDial.create()

                    // A transparent window background lets the custom layout's own shape and
                    // background show through.
                    delAlertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    val del_no_btn: Button = popUpView.findViewById(R.id.noDelete)
                    val del_yes_btn: Button = popUpView.findViewById(R.id.yesDelete)
                    del_no_btn.setOnClickListener(NoDeleteClickListener(this))
                    del_yes_btn.setOnClickListener(
                        YesDeleteClickListener(
                            this
                        )
                    )

                    delAlertDialog.show()

                }
            } catch (x: Exception) {
                x.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onProgress(position: Int, audiosListAdapter: ArrayList<VideoItem>, isdirectClick: Boolean) {
    }

    override fun onSelectionChanged(position: Int, audioList: ArrayList<VideoItem>, imgPath: String, isSelected: Boolean) {
        try {
            if (!isSelected) {
                // The tag mirrors the current icon so other code can read the select-all state
                // without inspecting the drawable.
                recAdSelectAll.tag = R.drawable.solunselected_ico
                recAdSelectAll.setImageResource(R.drawable.solunselected_ico)
                audioList[position].setSelected(false)
                var foundPath = -1
                for ((cnt, image) in selectedAudios.withIndex()) {

                    // Items are matched by path (subtitle) rather than by reference, so an equal item held in
                    // selectedAudios is still found and removed even if it is a different object
                    // from the one in audioList.
                    if (image.id == audioList[position].id) {

                        foundPath = cnt
                        break
                    }
                }

                // If no matching item is found, the index stays -1 and nothing is removed.
                if (foundPath != -1) selectedAudios.removeAt(foundPath)

                audiosAdapterSol.notifyItemChanged(position)
                // The delete icon turns off only once the last selection is removed.
                if (selectedAudios.isEmpty()) {

                    deleteAdIcon.setImageResource(R.drawable.soldelete_off)
                    deleteAdIcon.isEnabled = false

                }


            } else {

                audioList[position].setSelected(true)
                // Appended without a duplicate check, so the size comparison below counts each
                // select event.
                selectedAudios.add(audioList[position])
                audiosAdapterSol.notifyItemChanged(position)
                // For example, with 3 items in allAudios, selecting the third one makes both sizes
                // 3 and the select-all icon shows as selected.
                if (selectedAudios.size == allAudios.size) {
                    recAdSelectAll.tag = R.drawable.solselected_ico
                    recAdSelectAll.setImageResource(R.drawable.solselected_ico)

                }

                deleteAdIcon.setImageResource(R.drawable.soldelete_on)
                deleteAdIcon.isEnabled = true

            }
        } catch (e: Exception) {

        }

    }


    override fun onDestroyView() {
        // This removes only callbacks and messages posted on threadHandler with this fragment as
        // the token; mainHandler is cleared in onDestroy.
        threadHandler!!.removeCallbacksAndMessages(this)
        super.onDestroyView()

    }

    override fun onDestroy() {

        try {


            allAudios.clear()
            audioItems.clear()
            selectedAudios.clear()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            mainHandler?.removeCallbacks(refreshTask)
            // The isInitialized checks are needed because reading an unset lateinit field throws.
            // The progress dialog is created only in onCreateView, and the delete dialog only when
            // showDeleteDialog runs.
            if (this::progressDialog.isInitialized) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }

            if (this::delAlertDialog.isInitialized) {
                if (delAlertDialog.isShowing) {
                    delAlertDialog.dismiss()
                }
            }

        }catch (e:Exception){


        }



        super.onDestroy()

    }


}

// This list names the adapter audiosAdapterSol and VideoItem's members as the MediaStore scan
// fills them: name = title, path (also the item's id) = subtitle, selected = enabled, size text =
// summary, size in bytes = timestamp, album art = category.
private var AudioListFragment.audiosAdapterSol
    get() = audiosAdapter
    set(value) { audiosAdapter = value }
/**
 * Registers the fragment as the adapter's delete listener; setSelectionListener registers it as
 * the audio click listener.
 */
private fun AudioListAdapter.setAdapterCallback(callback: AudioListAdapter.AdapterCallback) = setDeleteListener(callback)
private fun AudioListAdapter.setSelectionListener(listener: AudioSelectionListener2) = setAudioClickListener(listener)
private fun VideoItem.setName(name: String) = setTitle(name)
private fun VideoItem.setPath(path: String) = setSubtitle(path)
private fun VideoItem.setSelected(selected: Boolean) = setEnabled(selected)
private fun VideoItem.setSize(size: String) = setSummary(size)
private fun VideoItem.setFileSize(size: Long) = setTimestamp(size)
private fun VideoItem.setAlbumArt(albumArt: String) = setCategory(albumArt)
/**
 * Because the path serves as the id, two items with the same path count as the same selection in
 * onSelectionChanged.
 */
private val VideoItem.id: String get() = subtitle
