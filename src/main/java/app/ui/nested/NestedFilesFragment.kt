/*
 * A fragment that shows one category of files (documents, ebooks or archives), lets the user check
 * them for selection or deletion, and opens a file when it is clicked. onCreate binds two view
 * models scoped to the activity. onCreateView inflates the layout, copies the arguments into flags
 * shared by the whole class and registers for the sticky NestedFilesEvent. That event fills
 * categoryFiles and schedules delayedTask 100 ms later. The adapter's check callbacks keep
 * checkedFiles, uncheckedFiles and selectedForDelete in step with the select-all and delete icons,
 * then post follow-up runnables on threadHandler, and onDestroyView reports back to the view model
 * and clears that state.
 */
package app.ui.nested

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.share.file.listener.NestedFileAdapter
import app.filetype.FileUriHelper
import app.events.payload.NestedFilesEvent
import app.transfer.share.VideoItem
import app.viewmodel.AlbumViewModel
import app.sender.data.SenderViewModel

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The overridden onSelectionChanged, onItemChecked and onFileClicked are the adapter callbacks,
 * and setupRecyclerView registers this fragment as both of the adapter's listeners.
 */
class NestedFilesFragment : Fragment(), NestedFileAdapter.OnItemCheckListener, NestedFileAdapter.OnFileOpenListener {
    /**
     * Assigned in onCreate and shared with any other fragment of the same activity, so selection
     * results can flow through it.
     */
    lateinit var viewModel: AlbumViewModel
    /**
     * Created with the no-argument Handler in onCreateView, so it is bound to the main thread's
     * looper and its runnables run after the current callback returns.
     */
    lateinit var threadHandler: Handler
    lateinit var progressDialog: ProgressDialog
    lateinit var delayHandler: Handler
    /**
     * Only assigned when showDeleteDialog succeeds, which is why onDestroyView checks
     * isInitialized before touching it.
     */
    lateinit var delAlertDialog: AlertDialog
    /**
     * The host activity, set at the start of onCreateView; anything that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var finalContext: Context

    @JvmField
    var pendingFiles = ArrayList<VideoItem>()
    @JvmField
    var categoryFiles = ArrayList<VideoItem>()
    @JvmField
    val checkedFiles = ArrayList<VideoItem>()
    @JvmField
    val uncheckedFiles = ArrayList<VideoItem>()
    @JvmField
    var selectedForDelete = ArrayList<VideoItem>()
    @JvmField
    var selectionPending = false
    @JvmField
    val maxSelection = 100
    /**
     * Built once per fragment, so the same Runnable instance can later be cancelled with
     * removeCallbacks in onDestroyView.
     */
    val delayedTask: Runnable = InitViewsRunner(this)

    var eventHandled = false
    /**
     * Stays "Unknown" unless the event's first category has one of the three data types the
     * subscriber matches.
     */
    @JvmField
    var categoryName = "Unknown"
    lateinit var recyclerView: RecyclerView
    lateinit var viewFinal: View
    lateinit var solFileAdapt: NestedFileAdapter
    lateinit var recFileSelectAll: ImageView
    lateinit var deleteFileIcon: ImageView
    lateinit var topFilesLayout: RelativeLayout
    lateinit var sharedModel: SenderViewModel

    /**
     * These flags live on the class, not the instance, so every instance shares them. They are
     * read from the arguments in onCreateView and reset to false in onDestroyView.
     */
    companion object {
        @JvmField
        var fromRecSent = false
        @JvmField
        var fromSent = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if getActivity() returns null. Both view models are scoped to the object getActivity() returns, so
        // they are shared with whatever else uses that scope.
        viewModel = activity?.let { ViewModelProvider(it).get(AlbumViewModel::class.java) }
                ?: throw Exception("Invalid Call")
        sharedModel = activity?.let { ViewModelProvider(it).get(SenderViewModel::class.java) }
                ?: throw Exception("Invalid Call")
        checkedFiles.clear()
        // Observes with the fragment itself as owner, so this observer outlives view recreation,
        // unlike the ones in observeViewModel.
        viewModel.selectionCleared.observe(this, FromFileObserver(this))
    }

    /**
     * Needs viewFinal and finalContext, so it only works after onCreateView. Any exception is
     * swallowed, which can leave recyclerView and solFileAdapt uninitialized.
     */
    fun setupRecyclerView() {
        try {
            recyclerView = viewFinal.findViewById(R.id.filesRecyclerView)
            solFileAdapt = NestedFileAdapter(pendingFiles, finalContext)
            recyclerView.setDrawingCacheEnabled(true)
            recyclerView.setAdapter(solFileAdapt)
            solFileAdapt.setOnItemCheckListener(this)
            solFileAdapt.setOnFileOpenListener(this)
            recyclerView.setLayoutManager(LinearLayoutManager(finalContext, LinearLayoutManager.VERTICAL, false))
        } catch (e: Exception) {
        }
    }


    /**
     * Builds a cancelable dialog from a custom layout with a transparent window background, so
     * only the layout's own shape shows. "No" just dismisses, and "Yes" hands off to
     * StartCoroutineClickListener.
     */
    fun showDeleteDialog() {
        try {
            var rateDial: AlertDialog.Builder;
            val inflater =
                finalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customView = inflater.inflate(R.layout.soldelete_dialoglayout, null)
            rateDial = AlertDialog.Builder(finalContext)
            rateDial.setCancelable(true)
            try {
                if (customView != null) {
                    rateDial.setView(customView)
                    delAlertDialog = rateDial.create()
                    if (delAlertDialog.getWindow() != null) {
                        delAlertDialog.getWindow()!!
                            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    val backBtn = customView.findViewById<Button>(R.id.noDelete)
                    val okBtn = customView.findViewById<Button>(R.id.yesDelete)
                    // In the sent-files mode the prompt text is replaced; otherwise the layout's
                    // own text stays.
                    if (fromSent) {
                        customView.findViewById<TextView>(R.id.deleteText)
                            .setText("You want to delete these items?")
                    }
                    backBtn.setOnClickListener { delAlertDialog.dismiss() }
                    okBtn.setOnClickListener(StartCoroutineClickListener(this))
                    delAlertDialog.show()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Delete-mode check callback. Example: with 4 items in categoryFiles, the fourth check makes
     * selectedForDelete.size equal 4 and switches select-all to the selected icon, while any check
     * enables the delete icon.
     */
    override fun onSelectionChanged(
        itemPosition: Int,
        audioList: ArrayList<VideoItem>,
        imgPath: String,
        isChecked: Boolean
    ) {
        try {
            if (isChecked) {
                audioList[itemPosition].isCheck = isChecked
                selectedForDelete.add(audioList[itemPosition])
                solFileAdapt.notifyItemChanged(itemPosition)
                if (selectedForDelete.size == categoryFiles.size) {
                    // The tag mirrors the displayed icon so that other code can read the
                    // select-all state from the view without comparing drawables.
                    recFileSelectAll.setTag(R.drawable.solselected_ico)
                    recFileSelectAll.setImageResource(R.drawable.solselected_ico)
                }
                deleteFileIcon.setImageResource(R.drawable.soldelete_on)
                deleteFileIcon.setEnabled(true)
            } else {
                recFileSelectAll.setTag(R.drawable.solunselected_ico)// unselected icon
                recFileSelectAll.setImageResource(R.drawable.solunselected_ico)
                audioList[itemPosition].isCheck = isChecked
                // Removal matches on videoDataPath, not on object identity, so a different
                // VideoItem instance for the same file still removes the entry.
                val index = selectedForDelete.indexOfFirst() {
                    it.videoDataPath == audioList[itemPosition].videoDataPath
                }
                if (index != -1)
                    selectedForDelete.removeAt(index)
                solFileAdapt.notifyItemChanged(itemPosition)
                // The delete icon is disabled only when the last selection is removed, so it stays
                // enabled while at least one item is selected.
                if (selectedForDelete.isEmpty()) {
                    deleteFileIcon.setImageResource(R.drawable.soldelete_off)
                    deleteFileIcon.setEnabled(false)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each search LiveData gets its own observer bound to viewLifecycleOwner, so they detach when
     * the view is destroyed. onCreateView calls this only outside the fromRecSent mode.
     */
    fun observeViewModel() {
        try {
            viewModel.docsSearch.observe(viewLifecycleOwner, NestedFileObserver(this))
            viewModel.ebookSearch.observe(viewLifecycleOwner, ListUpdateObserver(this))
            viewModel.archiveSearch.observe(viewLifecycleOwner, LargeSendObserver(this))
        } catch (e: Exception) {
        }
    }

    /**
     * Selection callback for the normal mode. On check, it records the item, updates the icon,
     * drops any uncheckedFiles entry and posts NestedFolderRunnable. On uncheck, it moves the item
     * to uncheckedFiles and posts RefreshRunnable.
     */
    override fun onItemChecked(position: Int, filesListAdapter: ArrayList<VideoItem>, isChecked: Boolean) {
        if (isChecked) {
            filesListAdapter[position].isCheck = isChecked
            // Checking a path that is already recorded only logs. The item's isCheck flag has
            // already been set above, but no runnable is posted.
            if (!checkedFiles.any { s -> s.videoDataPath == filesListAdapter[position].videoDataPath }) {
                checkedFiles.add(filesListAdapter[position])
                // Example: with categoryFiles holding 3 items, the third distinct check makes both
                // sizes 3 and shows the selected icon.
                if(checkedFiles.size == categoryFiles.size){
                    Glide.with(finalContext)
                        .load(R.drawable.solselected_ico)
                        .into(recFileSelectAll)
                    recFileSelectAll.setTag(R.drawable.solselected_ico)
                }
                solFileAdapt.notifyItemChanged(position)
                val findUncheck = uncheckedFiles.indexOfFirst {
                    it.videoDataPath == filesListAdapter[position].videoDataPath
                }
                if (findUncheck != -1)
                    uncheckedFiles.removeAt(findUncheck)
                // The runnable receives a new one-item list holding just the item that was
                // checked.
                val checkBoxStatus = ArrayList<VideoItem>()
                checkBoxStatus.add(filesListAdapter[position])
                threadHandler.post(NestedFolderRunnable(this, checkBoxStatus))
            } else
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ")
        } else {
            val indexCheck = checkedFiles.indexOfFirst {
                it.videoDataPath == filesListAdapter[position].videoDataPath
            }
            // Unchecking an item that was never recorded returns early, so its isCheck flag, the
            // icon and uncheckedFiles are left untouched.
            if (indexCheck == -1) {
                return
            }
            checkedFiles.remove(checkedFiles[indexCheck])
            val indexUncheck = uncheckedFiles.indexOfFirst {
                it.videoDataPath == filesListAdapter[position].videoDataPath
            }
            // An existing uncheckedFiles entry only has its flag updated, which keeps that list
            // free of duplicate paths.
            if (indexUncheck != -1)
                uncheckedFiles[indexUncheck].isCheck = isChecked
            else
                uncheckedFiles.add(filesListAdapter[position])
            filesListAdapter[position].isCheck = isChecked
            solFileAdapt.notifyItemChanged(position)
            // Any uncheck resets select-all to unselected, since not every item can still be
            // checked.
            recFileSelectAll.setTag(R.drawable.solunselected_ico)
            Glide.with(finalContext)
                .load(R.drawable.solunselected_ico)
                .into(recFileSelectAll)
            threadHandler.post(RefreshRunnable(this))
        }
    }

    override fun onDestroy() {
        // Removes only the callbacks and messages posted with this fragment as their token.
        threadHandler.removeCallbacksAndMessages(this)
        super.onDestroy()
    }

    /**
     * Tells the view model which source the user is leaving, then resets shared flags and lists,
     * leaves the bus and cancels delayed UI work.
     */
    override fun onDestroyView() {
        try {
            Log.i("userVisible", "setUserVisibleHint: done destroyed nested ")
            eventHandled = false
            // fromSent must be read here, before it is reset to false a few lines below.
            if (fromSent)
                viewModel.setSentFromNested(true)
            else
                viewModel.setFromNested(true)
            fromRecSent = false
            fromSent = false
            checkedFiles.clear()
            pendingFiles.clear()
            selectedForDelete.clear()
            // Unregistering first and then removing the sticky event means a later register does
            // not redeliver the stale category list.
            EventBus.getDefault().unregister(this)
            EventBus.getDefault().removeStickyEvent(NestedFilesEvent::class.java)
            Job().cancel()
            Job().cancel()
            val freshImages = ArrayList<VideoItem>()
            Job().cancel()
            Job().cancel()
            Job().cancel()
            // The isInitialized guards matter because onDestroyView can run when onCreateView never assigned these
            // fields, for example when onCreateView threw early.
            if (this::delayHandler.isInitialized) {
                delayHandler.removeCallbacks(delayedTask)
            }
            if (this::progressDialog.isInitialized && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
            if (this::delAlertDialog.isInitialized && delAlertDialog.isShowing) {
                delAlertDialog.dismiss()
            }
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets up the context, dialog and handlers before anything can use them, then reads the mode
     * flags before they decide which icons and listeners the view gets.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireActivity throws if the fragment is not attached, so finalContext is never null.
        finalContext = requireActivity()
        progressDialog = ProgressDialog(finalContext)
        progressDialog.setMessage("Processing...")
        progressDialog.setCancelable(true)
        threadHandler = Handler()
        delayHandler = Handler()
        resources.getDimension(R.dimen._17sdp)
        viewFinal = inflater.inflate(R.layout.solnest_files_frag, container, false)
        try {
            val argument = arguments
            // Without arguments the shared flags keep whatever value they already had.
            if (argument != null) {
                fromRecSent = argument.getBoolean("isFromRecSent", false)
                fromSent = argument.getBoolean("isFromSent", false)
            }
            topFilesLayout = viewFinal.findViewById(R.id.topFilesRel)
            recFileSelectAll = viewFinal.findViewById(R.id.recFileSelectAll)
            deleteFileIcon = viewFinal.findViewById(R.id.deleteFileIcon)
            deleteFileIcon.setEnabled(false)
            // EventBus throws if the same subscriber registers twice, so registration is guarded.
            // Because the subscription is sticky, registering here can call eventBusApps at once.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this)
            // Delete mode shows both icons. Otherwise the delete icon is gone and select-all keeps
            // its layout visibility.
            if (fromRecSent) {
                recFileSelectAll.setVisibility(View.VISIBLE)
                deleteFileIcon.setVisibility(View.VISIBLE)
            } else {
                deleteFileIcon.setVisibility(View.GONE)
            }
            recFileSelectAll.setOnClickListener(ToggleSelectClickListener(this))
            // The two modes are exclusive: delete mode wires the delete click, and the other mode
            // listens for search results instead.
            if (fromRecSent) {
                deleteFileIcon.setOnClickListener(PathClickListener(this))
            } else {
                observeViewModel()
            }
        } catch (e: Exception) {
        }
        return viewFinal
    }

    /**
     * Same bookkeeping as onItemChecked, but it posts NestedArchiveRunnable on check and
     * NestedStartRunner on uncheck, and on uncheck it updates the icon before notifying the
     * adapter.
     */
    fun applyItemCheck(position: Int, filesListAdap: ArrayList<VideoItem>, isChecked: Boolean) {
        if (isChecked) {
            filesListAdap[position].isCheck = isChecked
            if (!checkedFiles.any { s -> s.videoDataPath == filesListAdap[position].videoDataPath }) {
                checkedFiles.add(filesListAdap[position])
                if(checkedFiles.size == categoryFiles.size){
                    Glide.with(finalContext)
                        .load(R.drawable.solselected_ico)
                        .into(recFileSelectAll)
                    recFileSelectAll.setTag(R.drawable.solselected_ico)
                }
                solFileAdapt.notifyItemChanged(position)
                val findUncheck = uncheckedFiles.indexOfFirst {
                    it.videoDataPath == filesListAdap[position].videoDataPath
                }
                if (findUncheck != -1)
                    uncheckedFiles.removeAt(findUncheck)
                val checkBoxStatus = ArrayList<VideoItem>()
                checkBoxStatus.add(filesListAdap[position])
                // The one-item list gives the runnable just the newly checked item.
                threadHandler.post(NestedArchiveRunnable(this, checkBoxStatus))
            } else
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ")
        } else {
            val indexCheck = checkedFiles.indexOfFirst {
                it.videoDataPath == filesListAdap[position].videoDataPath
            }
            // An uncheck for a path not in checkedFiles is ignored, as in onItemChecked.
            if (indexCheck == -1) {
                return
            }
            checkedFiles.remove(checkedFiles[indexCheck])
            val indexUncheck = uncheckedFiles.indexOfFirst {
                it.videoDataPath == filesListAdap[position].videoDataPath
            }
            if (indexUncheck != -1)
                uncheckedFiles[indexUncheck].isCheck = isChecked
            else
                uncheckedFiles.add(filesListAdap[position])
            filesListAdap[position].isCheck = isChecked
            recFileSelectAll.setTag(R.drawable.solunselected_ico)
            Glide.with(finalContext)
                .load(R.drawable.solunselected_ico)
                .into(recFileSelectAll)
            solFileAdapt.notifyItemChanged(position)
            threadHandler.post(NestedStartRunner(this))
        }
    }


    /**
     * Same selection bookkeeping again, but it never calls notifyItemChanged. Refreshing rows is
     * left to whatever NestedSendRunnable and RefreshListRunnable do once posted.
     */
    fun applyItemCheckDeferred(position: Int, filesListAdap: ArrayList<VideoItem>, isChecked: Boolean) {
        if (isChecked) {
            filesListAdap[position].isCheck = isChecked
            if (!checkedFiles.any { s -> s.videoDataPath == filesListAdap[position].videoDataPath }) {
                checkedFiles.add(filesListAdap[position])
                if(checkedFiles.size == categoryFiles.size){
                    Glide.with(finalContext)
                        .load(R.drawable.solselected_ico)
                        .into(recFileSelectAll)
                    recFileSelectAll.setTag(R.drawable.solselected_ico)
                }
                val findUncheck = uncheckedFiles.indexOfFirst {
                    it.videoDataPath == filesListAdap[position].videoDataPath
                }
                if (findUncheck != -1)
                    uncheckedFiles.removeAt(findUncheck)
                val checkBoxStatus = ArrayList<VideoItem>()
                checkBoxStatus.add(filesListAdap[position])
                // Posted rather than run inline, so it executes after this callback returns.
                threadHandler.post(NestedSendRunnable(this, checkBoxStatus))
            } else
                Log.i("singleCheckDone", "singleItemClicked: trueeee nottt added ")
        } else {
            val indexCheck = checkedFiles.indexOfFirst {
                it.videoDataPath == filesListAdap[position].videoDataPath
            }
            if (indexCheck == -1) {
                return
            }
            checkedFiles.remove(checkedFiles[indexCheck])
            recFileSelectAll.setTag(R.drawable.solunselected_ico)
            Glide.with(finalContext)
                .load(R.drawable.solunselected_ico)
                .into(recFileSelectAll)
            val indexUncheck = uncheckedFiles.indexOfFirst {
                it.videoDataPath == filesListAdap[position].videoDataPath
            }
            if (indexUncheck != -1)
                uncheckedFiles[indexUncheck].isCheck = isChecked
            else
                uncheckedFiles.add(filesListAdap[position])
            filesListAdap[position].isCheck = isChecked
            threadHandler.post(RefreshListRunnable(this))
        }
    }

    /**
     * A path that no longer exists on disk is silently ignored.
     */
    override fun onFileClicked(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            val context = finalContext
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) FileUriHelper.getUriForFile(context, file)
                    else Uri.fromFile(file),
                    "*/*"
                )
                // Checking resolution first avoids ActivityNotFoundException; when nothing can
                // handle the intent, a toast is shown instead.
                if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
                    context.startActivity(Intent.createChooser(intent, "Open With"))
                } else {
                    Toast.makeText(
                        context.applicationContext,
                        "No app found in this device to view this file",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Because the subscription is sticky, the last posted NestedFilesEvent is delivered as soon as
     * register runs in onCreateView, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventBusApps(eventBusNestedFiles: NestedFilesEvent) {
        // eventHandled makes the event apply only once per view lifetime. onDestroyView sets it back to
        // false.
        if (!eventHandled) {
            // The flag is set before any checks, so an event with no categories, or one delivered
            // while the activity finishes, still uses up this view's single delivery.
            eventHandled = true
            if (!requireParentFragment().requireActivity().isFinishing) { // Skip when the host activity is finishing
                try {
                    // Only the first category is used. An empty list does nothing and does not
                    // schedule delayedTask.
                    if (eventBusNestedFiles.categories.size > 0) {
                        // dataType is matched case-insensitively. An unmatched type keeps the
                        // previous categoryName and categoryFiles but still schedules delayedTask.
                        when {
                            eventBusNestedFiles.categories[0].dataType.equals("docs", true) -> {
                                categoryName = "Documents"
                                categoryFiles = eventBusNestedFiles.categories[0].allFiles
                            }
                            eventBusNestedFiles.categories[0].dataType.equals(
                                "ebooks",
                                true
                            ) -> {
                                categoryName = "Ebooks"
                                categoryFiles = eventBusNestedFiles.categories[0].allBooks
                                Log.i("insideNested", "eventBusApps: nested innnn  " + categoryFiles.size + " ")
                            }
                            eventBusNestedFiles.categories[0].dataType.equals(
                                "archives",
                                true
                            ) -> {
                                categoryName = "Archives"
                                categoryFiles = eventBusNestedFiles.categories[0].allArchives
                            }
                        }
                        Log.i("userVisible", "setUserVisibleHint: yes true nestedFrag again hit ")
                        // delayedTask runs 100 ms later through delayHandler, and onDestroyView cancels it if
                        // the view is destroyed first.
                        delayHandler.postDelayed(delayedTask, 100)
                    }
                } catch (e: Exception) {
                    Log.i("userVisible", "setUserVisibleHint: erroror $e")
                }
            }
        }
    }
}

// The nested lists name VideoItem's path (subtitle) videoDataPath and its check flag (enabled) isCheck.
private val VideoItem.videoDataPath: String get() = subtitle
/**
 * Setting isCheck writes the item's enabled field, so the flag is stored on the shared VideoItem
 * that both the adapter and the selection lists hold.
 */
private var VideoItem.isCheck: Boolean
    get() = enabled
    set(value) { enabled = value }
// The event's groups (nestedFiles) are its categories; a group's currentPath is the data type, and its
// pending/done/failed lists hold the files, books and archives.
private val NestedFilesEvent.categories get() = nestedFiles
/**
 * The category's data type is read from the group's currentPath field.
 */
private val app.transfer.session.FileGroup.dataType: String get() = currentPath
private val app.transfer.session.FileGroup.allFiles get() = pendingItems
private val app.transfer.session.FileGroup.allBooks get() = doneItems
private val app.transfer.session.FileGroup.allArchives get() = failedItems
/**
 * The item-check listener is registered through setClickListener and the file-open listener
 * through setDeleteListener, as the adapter names them.
 */
private fun NestedFileAdapter.setOnItemCheckListener(listener: NestedFileAdapter.OnItemCheckListener) = setClickListener(listener)
private fun NestedFileAdapter.setOnFileOpenListener(listener: NestedFileAdapter.OnFileOpenListener) = setDeleteListener(listener)
