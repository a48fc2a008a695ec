/*
 * Shows a list of audio items in a RecyclerView and lets the user select items and confirm their
 * deletion. onCreate attaches a new SenderRepository to the activity-scoped SenderViewModel and
 * takes the audio LiveData from the repository's DAO. onViewCreated observes that LiveData through
 * ListObserver. AudioListAdapter reports selection changes back here, and those changes update
 * selectedAudios and switch the select-all and delete icons between states. The delete icon's
 * listener leads to the confirmation dialog, whose yes button hands off to StartLoadClickListener.
 * The list fields are public and mutable, and the delete coroutine in this package works on fields
 * with the same names.
 */
package app.audio.share.fragment

import android.content.Context
import android.content.Intent
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.sender.AudioSelectionListener2
import app.filetype.FileUriHelper
import app.sender.data.SenderRepository
import app.sender.data.SenderViewModel
import app.share.history.audio.AudioListAdapter
import app.transfer.share.VideoItem
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import java.io.File
import kotlinx.coroutines.Job

class AudioFragment : Fragment(), AudioSelectionListener2, AudioListAdapter.AdapterCallback {
    @JvmField var isSelectionMode = false
    @JvmField val maxSelectable = 100
    @JvmField var resultCount = 0

    private lateinit var rootView: View
    lateinit var recyclerView: RecyclerView
    lateinit var selectAllIcon: ImageView
    lateinit var deleteIcon: ImageView

    private lateinit var threadHandler: Handler
    lateinit var progressDialog: ProgressDialog
    lateinit var deleteDialog: AlertDialog


    lateinit var audiosAdapter: AudioListAdapter
    lateinit var appContext: Context

    /**
     * allAudios is the full list, and its size is what onSelectionChanged compares against to
     * decide whether everything is selected.
     */
    @JvmField var allAudios = ArrayList<VideoItem>()
    /**
     * filteredAudios is the list the adapter from initRecyclerView is built on, so anything that
     * changes it must notify audiosAdapter.
     */
    @JvmField var filteredAudios = ArrayList<VideoItem>()
    /**
     * selectedAudios holds the checked items in the order they were checked, and the delete icon
     * is enabled only while it is non-empty.
     */
    @JvmField var selectedAudios = ArrayList<VideoItem>()

    lateinit var sendViewModel: SenderViewModel



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ViewModel comes from the activity's ViewModelProvider, so other fragments in the
        // same activity share one instance. A fragment that is not attached throws instead.
        sendViewModel =
            activity?.let {
                ViewModelProvider(it)[SenderViewModel::class.java]
            } ?: throw Exception("Invalid Call")

        // Each onCreate builds a fresh repository and overwrites the one stored on the shared
        // ViewModel.
        val repository = SenderRepository(sendViewModel.getApplication())
        sendViewModel.repository = repository
        // When dao is null, audiosItems becomes null and the safe call in onViewCreated registers
        // no observer.
        sendViewModel.audiosItems = repository.dao?.getAudios()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The activity is kept rather than the application context because the ProgressDialog and
        // AlertDialog need a window token.
        appContext = requireActivity()
        progressDialog = ProgressDialog(appContext)
        progressDialog.setMessage("Processing...")
        progressDialog.setCancelable(true)
        // A Handler built without a Looper binds to the current thread's looper, which is the
        // thread running onCreateView.
        threadHandler = Handler()
        // The dimension is looked up but its value is not used
        resources.getDimension(R.dimen._17sdp)

        rootView = inflater.inflate(R.layout.solrec_audio_frag, container, false)
        try {
            selectAllIcon = rootView.findViewById(R.id.recAdSelectAll)
            deleteIcon = rootView.findViewById(R.id.deleteAdIcon)
            // The delete icon stays disabled until onSelectionChanged adds the first item to
            // selectedAudios.
            deleteIcon.isEnabled = false
            selectAllIcon.setOnClickListener(ToggleSelectActivityClickListener(this))
            deleteIcon.setOnClickListener(ReloadActivityClickListener(this))

        } catch (ignored: Exception) {
        }



        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to this view's lifecycle, not to the activity lifecycle.
        sendViewModel.audiosItems?.observe(
            viewLifecycleOwner,
            ListObserver(this),
        )
    }



    fun initRecyclerView() {
        try {
            // Any failure from here to the layout manager is swallowed, which leaves recyclerView
            // or audiosAdapter uninitialised.
            recyclerView = rootView.findViewById(R.id.recAdRecyclerView) as RecyclerView
            audiosAdapter = AudioListAdapter(filteredAudios, appContext)
            recyclerView.setDrawingCacheEnabled(true)
            recyclerView.adapter = audiosAdapter
            audiosAdapter.setAudioClickListener(this@AudioFragment)
            audiosAdapter.setDeleteListener(this@AudioFragment)

            val linearLayoutManager =
                LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = linearLayoutManager

        } catch (ignored: Exception) {
        }
    }


    /**
     * Each call inflates and creates a new dialog and reassigns deleteDialog, so onDestroyView
     * dismisses only the most recent one.
     */
    fun showDeleteDialog() {
        try {
            val inflater = appContext!!.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE,
            ) as LayoutInflater
            val deleteLayout = inflater.inflate(R.layout.soldelete_dialoglayout, null)
            val builder = AlertDialog.Builder(appContext!!)
            builder.setCancelable(true)

            if (deleteLayout != null) {
                builder.setView(deleteLayout)
                deleteDialog = builder.create()
                // A transparent window background means only the inflated layout is drawn, without
                // the default dialog frame.
                if (deleteDialog.window != null)
                    deleteDialog.window!!.setBackgroundDrawable(
                        ColorDrawable(
                            Color.TRANSPARENT,
                        ),
                    )

                val noButton = deleteLayout.findViewById(R.id.noDelete) as Button
                val yesButton =
                    deleteLayout.findViewById(R.id.yesDelete) as Button
                val deleteText = deleteLayout.findViewById(R.id.deleteText) as TextView
                deleteText.text = ("You want to delete these items?")
                noButton.setOnClickListener(DismissClickListener(this@AudioFragment))
                yesButton.setOnClickListener(StartLoadClickListener(this@AudioFragment))
                deleteDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        try {
            // Clearing the lists means a recreated view starts with no stale items or selections.
            resultCount = 0
            allAudios.clear()
            filteredAudios.clear()
            selectedAudios.clear()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            // isInitialized guards are needed because deleteDialog exists only after
            // showDeleteDialog has run.
            if (this::progressDialog.isInitialized && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            if (this::deleteDialog.isInitialized && deleteDialog.isShowing) {
                deleteDialog.dismiss()
            }
        } catch (ignored: Exception) {

        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // With a non-null token, only callbacks and messages posted with this fragment as their
        // token are removed.
        threadHandler.removeCallbacksAndMessages(this)
        super.onDestroy()
    }

    /**
     * Worked example with allAudios of size 3: checking positions 0, 1 and 2 brings selectedAudios
     * to 3, so select-all shows selected. Unchecking any one sets select-all back to unselected.
     * The delete icon turns off only when the count reaches 0.
     */
    override fun onSelectionChanged(
        position: Int,
        audioList: ArrayList<VideoItem>,
        imgPath: String,
        isSelected: Boolean,
    ) {
        try {
            if (!isSelected) {
                // The tag is set to the same drawable as the icon, so the current state can be
                // read back from the view's tag.
                selectAllIcon.setTag(R.drawable.solunselected_ico)
                selectAllIcon.setImageResource(R.drawable.solunselected_ico)
                audioList[position].enabled = false


                // Removal matches on subtitle and drops only the first match, so two selected
                // items that share a subtitle need two deselections.
                val index = selectedAudios.indexOfFirst { it.subtitle == audioList[position].subtitle }
                if (index != -1) {
                    selectedAudios.removeAt(index)
                }


                audiosAdapter.notifyItemChanged(position)
                if (selectedAudios.isEmpty()) {
                    deleteIcon.setImageResource(R.drawable.soldelete_off)
                    deleteIcon.isEnabled = false
                }
            } else {
                audioList[position].enabled = true
                selectedAudios.add(audioList[position])
                audiosAdapter.notifyItemChanged(position)
                // The check uses allAudios, not filteredAudios, so select-all lights up only when
                // the selection count equals the full list size.
                if (selectedAudios.size == allAudios.size) {
                    selectAllIcon.setTag(R.drawable.solselected_ico)
                    selectAllIcon.setImageResource(R.drawable.solselected_ico)
                }
                deleteIcon.setImageResource(R.drawable.soldelete_on)
                deleteIcon.isEnabled = true
            }
        } catch (ignored: Exception) {

        }
    }

    override fun onProgress(position: Int, audiosListAdapter: ArrayList<VideoItem>, selected: Boolean) {

    }

    /**
     * Opens the file at audioPath with a chooser of audio-capable apps, and does nothing when the
     * file does not exist.
     */
    override fun onError(audioPath: String) {
        val file = File(audioPath)
        if (file.exists()) {
            try {
                val builder = Intent(Intent.ACTION_VIEW)
                // The read grant lets the chosen app open the content URI that FileUriHelper
                // returns.
                builder.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                builder.setDataAndType(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileUriHelper.getUriForFile(appContext, file)
                    } else {
                        Uri.fromFile(file)
                    },

                    "audio/*",
                )
                // Checking for a resolving activity first avoids ActivityNotFoundException and
                // shows a toast instead.
                if (builder.resolveActivityInfo(appContext.packageManager, 0) != null) {
                    appContext.startActivity(Intent.createChooser(builder, "Open With"))

                } else {
                    Toast.makeText(
                        appContext.applicationContext, "No app found in this device to view this file", Toast.LENGTH_SHORT,
                    ).show()
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val START_POSITION = 0
    }
}
