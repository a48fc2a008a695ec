/*
 * Holds a recent-images fragment and offers selectAll as a coroutine in its own scope. That scope
 * runs on Main with a Job field. selectAll runs SelectAllImagesTask on IO, then rebuilds the
 * images adapter and sets the delete icon from whether selectedImages is empty. UI steps are
 * skipped when the host activity is finishing, and any exception in them is swallowed.
 */
package app.gallery

import android.util.Log
import app.history.images.ImagesAdapter
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

class SelectionTask(
    context: RecentImagesFragment,
    @JvmField var recreated: Boolean,
) : CoroutineScope {

    /**
     * selectAll reassigns this field, and coroutineContext reads it again on every access.
     */
    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var contextWeakReference: WeakReference<RecentImagesFragment> = WeakReference(context)
    /**
     * This is read once in the constructor, while the argument still holds the fragment, so get()
     * is non-null here. Later code uses this field.
     */
    @JvmField var activity = contextWeakReference.get()!!

    fun selectAll() {
        job = launch {

            // The select-all task runs on IO. The UI steps below resume on Main.
            val result = withContext(Dispatchers.IO) {
                val task = SelectAllImagesTask(this@SelectionTask)
                task.execute()
            }

            try {
                if (!activity.requireActivity().isFinishing) {

                    activity.imagesAdapter = ImagesAdapter(activity.allImages, activity.finalContext)
                    activity.recyclerView.adapter = activity.imagesAdapter
                    activity.imagesAdapter.setPreviewListener(activity)
                    activity.imagesAdapter.setSelectListener(activity)

                    Log.i("checkSelectedCount", "onPostExecute: solImgList = ${activity.allImages.size}")

                    // The icon follows the selection. Example: after selecting all 12 images,
                    // selectedImages is non-empty, so the icon shows soldelete_on and is enabled.
                    activity.deleteIcon.isEnabled = if (activity.selectedImages.isEmpty()) {
                        activity.deleteIcon.setImageResource(R.drawable.soldelete_off)
                        false
                    } else {
                        activity.deleteIcon.setImageResource(R.drawable.soldelete_on)
                        true
                    }
                }
            } catch (e: Exception) {
            }

        }
    }

}
