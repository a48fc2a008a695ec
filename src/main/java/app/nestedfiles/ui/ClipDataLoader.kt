/*
 * Handles a ClipData for NestedFilesFragment: load launches on the main thread, clears
 * selectedItems, and passes this loader to GrantUriPermissionCoroutine on the IO dispatcher. Once
 * that returns, if the fragment's allFiles is non-empty, it either builds the recycler view or
 * refreshes the given adapter. It then shows the list and select-all icon, marks select-all as
 * chosen when every file is selected, and posts ListRefreshRunnable. Exceptions in the steps
 * before and after the IO work are swallowed.
 */
package app.nestedfiles.ui

import android.content.ClipData
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.files.imagelist.FilesAdapter
import app.transfer.share.VideoItem
import com.bumptech.glide.Glide
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class ClipDataLoader(context: NestedFilesFragment, clipData: ClipData, recyclerView: RecyclerView?, adapter: FilesAdapter?) : CoroutineScope{

    lateinit var clipData: ClipData
    private var recyclerView: RecyclerView? = null
    private var adapter: FilesAdapter? = null
    lateinit var activity: NestedFilesFragment
    @JvmField val selectedItems = ArrayList<VideoItem>()
    @JvmField var activityRef: WeakReference<NestedFilesFragment>
    private var job: Job = Job()

    init {
        this.clipData = clipData
        this.recyclerView = recyclerView
        this.adapter = adapter
        activityRef = WeakReference(context)
        // The get right after creating the reference is non-null, because the context parameter
        // still holds the fragment.
        activity = activityRef.get()!!
    }

    /**
     * Read on each access, so load's launch runs on the main thread under the job current at that
     * moment.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun load(){

        job = launch {
            try {
                Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ")
                selectedItems.clear()
            } catch (e: Exception) {
            }

            // Suspends until the coroutine returns, so the checks below run on the main thread
            // after it.
            val finalLoader = withContext(Dispatchers.IO) {
                GrantUriPermissionCoroutine(this@ClipDataLoader).execute()
            }

            try {
                if (activity.allFiles.size > 0) {
                    // A missing recyclerView or adapter means the fragment builds its list;
                    // otherwise the passed adapter is just refreshed.
                    if (recyclerView == null || adapter == null) {
                        activity.initRecyclerView()
                        activity.recyclerView!!.visibility = View.VISIBLE
                        activity.centerAddIcon!!.visibility = View.GONE
                        activity.bottomAdIcon!!.visibility = View.VISIBLE
                    } else {
                        adapter!!.notifyDataSetChanged()
                        activity.recyclerView!!.visibility = View.VISIBLE
                        activity.centerAddIcon!!.visibility = View.GONE
                        activity.bottomAdIcon!!.visibility = View.VISIBLE
                    }
                    activity.selectAllIcon.visibility = View.VISIBLE
                    // Five selected out of five files shows the selected icon, and the tag stores
                    // that drawable id with the view.
                    if (activity.selectedFiles.size == activity.allFiles.size) {
                        Glide.with(activity.finalContext!!).load(R.drawable.solselected_ico)
                                .into(activity.selectAllIcon)
                        activity.selectAllIcon.tag = R.drawable.solselected_ico
                    }
                    // Queued on the fragment's handler instead of run inline.
                    activity.threadHandler.post(ListRefreshRunnable(this@ClipDataLoader))
                }
            } catch (exception: Exception) {
            }

        }
    }

}
