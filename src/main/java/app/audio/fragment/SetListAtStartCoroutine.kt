/*
 * Builds the audio list from scratch in three steps. First it clears every list, shows the empty
 * layout and resets the select-all icon. Next ListLoadCoroutine fills allAudios on the IO
 * dispatcher. If any audio was found, the first maxCount items are copied into filteredAudios, the
 * recycler view is set up and a scroll listener for more items is attached. Otherwise the empty
 * layout stays visible and its message is chosen from FileRepository.audState.
 */
package app.audio.fragment

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.share.fetch.FileRepository
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class SetListAtStartCoroutine(
    private val companion: ListLoadScope
) {
    /**
     * The completion argument is ignored, and construction goes to the primary constructor.
     */
    constructor(companion: ListLoadScope, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(companion)

    /** Runs execute() on its scope; this is what the Java caller launches. */
    fun launch(): Job = companion.launch { execute() }


    suspend fun execute() {

        try {
            companion.activity.selectedAudios.clear()
            companion.activity.unselectedAudios.clear()
            companion.activity.allAudios.clear()
            companion.activity.filteredAudios.clear()
            companion.activity.requireView().findViewById<LinearLayout>(R.id.emptyLinAd).visibility = View.VISIBLE
            companion.activity.requireView().findViewById<RelativeLayout>(R.id.topAdRel).visibility = View.GONE
            Glide.with(companion.activity).load(R.drawable.solunselected_ico).apply(companion.activity.glideOptions)
                .into(companion.activity.selectAllButton)
            companion.activity.selectAllButton.tag = R.drawable.solunselected_ico
        } catch (e: Exception) {
        }

        withContext(Dispatchers.IO)
        {
            ListLoadCoroutine(companion).execute()
        }
        try {

                // allAudios is only filled by the IO step above, since it was cleared before that
                // step ran.
                if(companion.activity.allAudios.size>0) {
                    companion.activity.requireView().findViewById<LinearLayout>(R.id.emptyLinAd).visibility =
                        View.GONE
                    companion.activity.requireView().findViewById<RelativeLayout>(R.id.topAdRel).visibility =
                        View.VISIBLE

                    Log.i("recreateCheck", "eventBusImage: yesss Videos Createdddd " + companion.activity.allAudios.size + "   ")
                    try {
                        // The index check limits the copy to items that exist, so with maxCount 20
                        // and 7 audios only indices 0 to 6 are added.
                        for (a in 0 until companion.activity.maxCount) {
                            if (a <= companion.activity.allAudios.size - 1) {
                                companion.activity.filteredAudios.add(companion.activity.allAudios[a])
                            }
                        }
                    } catch (e: Exception) {
                        Log.i("recreateCheck", "eventBusImage: listCheck exception  " + e)
                    }


                    // This runs after filteredAudios holds the first page.
                    AudioSelectFragment.setupRecyclerView(companion.activity)
                    companion.activity.recyclerView.addOnScrollListener(LoadMoreScrollListener(companion.activity))
                }else{
                    // The third argument makes each state comparison ignore case.
                    if (FileRepository.audState.equals(
                            companion.activity.getString(R.string.done_text),
                            true
                        )
                    ) {
                        companion.activity.requireView().findViewById<TextView>(R.id.emptyAudioText).text =
                            companion.activity.getString(R.string.no_audio_available)

                    } else if (FileRepository.audState.equals(
                            companion.activity.getString(R.string.process_text),
                            true
                        )
                    ) {
                        companion.activity.requireView().findViewById<TextView>(R.id.emptyAudioText).text =
                            companion.activity.getString(R.string.processing_text)

                    }else{
                        // Any state other than done or processing gets the try-again message.
                        companion.activity.requireView().findViewById<TextView>(R.id.emptyAudioText).text =
                            companion.activity.getString(R.string.try_again_text)
                    }

                    companion.activity.requireView().findViewById<LinearLayout>(R.id.emptyLinAd).visibility =
                        View.VISIBLE
                    companion.activity.requireView().findViewById<RelativeLayout>(R.id.topAdRel).visibility =
                        View.GONE

                }


        } catch (e: Exception) {
        }
    }
}
