/*
 * Reacts to each new item list by building a fresh AudioSelectHolder bound to the fragment, with
 * the emitted items as its pending items and no checked items. It then shows the ad progress
 * container and progress bar and brings them to the front. Finally it marks the fragment's first
 * load as done and starts RefreshAudioSelectCoroutine2 on the holder's scope.
 */
package app.audio.fragment

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class ImageListObserver(private val activity: AudioSelectFragment) : Observer<List<VideoItem?>> {
    override fun onChanged(value: List<VideoItem?>) {

        // The emitted list must really be a java.util.ArrayList, or this cast throws
        // ClassCastException before any view changes.
        val imgList = value as java.util.ArrayList<VideoItem>
        val audioSelectHolder = AudioSelectHolder()
        audioSelectHolder.setPendingItems(imgList)
        audioSelectHolder.setActivityRef(WeakReference(activity))
        audioSelectHolder.setActivity(activity)
        // A new holder is built on every emission, so its checked items start empty for each list.
        audioSelectHolder.getCheckedItems().clear()
        // Each lookup uses !!, so a fragment without a view, or a layout missing one of these ids,
        // throws NullPointerException and the refresh is never launched.
        audioSelectHolder.getActivity().getView()
            ?.findViewById<View?>(R.id.adProgressView)!!.visibility = View.VISIBLE
        audioSelectHolder.getActivity()
            .getView()?.findViewById<View?>(R.id.adProgressView)!!.bringToFront()

        audioSelectHolder.getActivity()
            .getView()?.findViewById<ProgressBar?>(R.id.progressBarAd)!!.visibility =
            View.VISIBLE
        audioSelectHolder.getActivity()
            .getView()?.findViewById<RelativeLayout?>(R.id.progressBarAdRel)!!.visibility =
            View.VISIBLE
        audioSelectHolder.getActivity().getView()
            ?.findViewById<RelativeLayout?>(R.id.progressBarAdRel)!!.bringToFront()
        audioSelectHolder.getActivity().getView()
            ?.findViewById<ProgressBar?>(R.id.progressBarAd)!!.bringToFront()

        // This static flag is set before the refresh starts, so it is already false while that
        // refresh runs.
        AudioSelectFragment.isFirstLoad = false
        // The launched job is kept in the holder. The refresh starts on Main and moves its loop to IO.
        audioSelectHolder.setJob(audioSelectHolder.launch {
            withContext(
                Dispatchers.Main
            ) {
                RefreshAudioSelectCoroutine2(audioSelectHolder).execute()
            }
        })
    }
}
