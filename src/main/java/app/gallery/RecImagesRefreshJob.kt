/*
 * Reloads a fragment's image lists in a coroutine, then switches its screen between the grid and
 * an empty message. The list load runs on the IO dispatcher. Afterward, back in the scope's own
 * context, the job checks that the host is still live and chooses a branch by allImages.size. If
 * there are images, it copies up to pageSize of them into shownImages, builds the RecyclerView and
 * adds a load-more scroll listener. Otherwise it shows the empty layout.
 */
package app.gallery

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// the load scope keeps its fragment in the field fragment
private val ImageLoadScope.activity get() = fragment

class RecImagesRefreshJob(private val owner: ImageLoadScope) {
    // Java (gallery ImageListObserver) starts it as new RecImagesRefreshJob(scope, null).launch()
    constructor(owner: ImageLoadScope, unused: Continuation<*>?) : this(owner)

    /**
     * Starts the refresh in the owner scope; the returned Job can cancel it.
     */
    fun launch(): Job = owner.launch { invokeSuspend() }


   suspend fun invokeSuspend() {
        try {
            // Emptied first so a repeat refresh does not append to the previous results.
            owner.activity.allImages.clear()
            owner.activity.shownImages.clear()
        }
        catch (e: Exception)
        {

        }

        // init the item list
        val result = withContext(Dispatchers.IO) { LoadListCoroutine(owner).execute() }
        // Skips all view work if the activity is finishing or the fragment is not added; when the
        // fragment is detached, requireActivity throws and the outer catch ends the job.
        try {
            if (!owner.activity.requireActivity().isFinishing) {
                if (owner.activity.isAdded) {
                    if (owner.activity.allImages.size > 0) {
                        (owner.activity.view?.findViewById<View>(R.id.recImgEmptyLin) as LinearLayout).visibility =
                            View.GONE
                        (owner.activity.view?.findViewById<View>(R.id.recImgTopRel) as RelativeLayout).visibility =
                            View.VISIBLE

                        Log.i(
                            "recreateCheck",
                            "eventBusImage: yesss Createdddd " + owner.activity.allImages.size
                        )


                        try {
                            // Copies the first page: with 250 images indices 0 to 99 are added,
                            // with 30 images only 0 to 29.
                            for (index in 0 until  owner.activity.pageSize ) {
                                if(index <= owner.activity.allImages.size - 1)
                                {
                                    owner.activity.shownImages.add(owner.activity.allImages[index])
                                }
                            }




                        }
                        catch (e: Exception)
                        {
                            Log.i("recreateCheck","eventBusImage: listCheck exception  "+e)

                        }




                        // The adapter is built only now, after shownImages holds the first page.
                        RecImagesFragment.setupRecyclerView(owner.activity)

                        owner.activity.recyclerView.addOnScrollListener(ReceivedLoadMoreListener(owner.activity))
                    } else {
                        (owner.activity.view?.findViewById<View>(R.id.recImgTopRel) as RelativeLayout).visibility =
                            View.GONE


                        // The empty state shows the no-photo text and hides the grid header.
                        val txtview = owner.activity.view?.findViewById<View>(R.id.recImgEmptyText) as TextView
                        txtview.text = owner.activity.getString(R.string.no_photo_available)
                        (owner.activity.view?.findViewById<View>(R.id.recImgEmptyLin) as LinearLayout).visibility =
                            View.VISIBLE
                        (owner.activity.view?.findViewById<View>(R.id.recImgTopRel) as RelativeLayout).visibility =
                            View.GONE
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
}
