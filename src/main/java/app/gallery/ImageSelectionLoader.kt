/*
 * Runs select-all for a RecImagesFragment on its own coroutine scope, then redraws the grid.
 * selectAll runs SelectAllCoroutine on Dispatchers.IO. Back on the main dispatcher it rebuilds the
 * adapter from allImages and sets the delete icon on only when selectedImages is not empty.
 */
package app.gallery

import app.history.images.ImagesAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class ImageSelectionLoader internal constructor(
    context: RecImagesFragment,
    @JvmField val selected: Boolean
) : CoroutineScope {
    private var job: Job = Job()
    private var activityRef: WeakReference<RecImagesFragment> = WeakReference(context)
    /**
     * Taken once from the weak reference at construction, so this field keeps the fragment
     * reachable for as long as the loader is.
     */
    @JvmField var activity: RecImagesFragment = activityRef.get()!!
    /**
     * Each launch runs on the main thread, as a child of whatever job is stored at that moment.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun selectAll() {
        // The launched job replaces the stored one, so any later launch becomes its child.
        job = launch {
            withContext(Dispatchers.IO) {
                SelectAllCoroutine(this@ImageSelectionLoader).execute()
            }
            try {
                if (!activity.requireActivity().isFinishing) {
                    activity.imagesAdapter=ImagesAdapter(activity.allImages,activity.finalContext)
                    activity.recyclerView.adapter = activity.imagesAdapter
                    activity.imagesAdapter.setPreviewListener(activity)
                    activity.imagesAdapter.setSelectListener(activity)
                    if (activity.selectedImages.isEmpty()) {
                        activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                        activity.deleteIcon.isEnabled = false
                    } else {
                        activity.deleteIcon.setImageResource(R.drawable.soldelete_on)
                        activity.deleteIcon.isEnabled = true
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
