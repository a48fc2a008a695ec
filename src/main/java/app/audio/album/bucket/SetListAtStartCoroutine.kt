package app.audio.album.bucket

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.share.fetch.FileRepository
import com.teldalix.easyfastsharing.anyfiletransfer.share.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This function is a part of the AudioAlbumFragment. Its purpose is
 * to reload the album buckets shown in the ExpandableListView of the
 * AudioAlbumFragment, and to show an empty-state message when there
 * are none.
 *
 * This is the suspending function. A suspending function is
 * simply a function that can be paused and resumed at a later
 * time. They can execute a long running operation and wait for
 * it to complete without blocking.
 *
 * The syntax of a suspending function is similar to that of a
 * regular function except for the addition of the suspend keyword.
 */
suspend fun setListAtStart(holder: BucketHolder){
  try {
   val activity = holder.activity
   activity.albumList.clear()
   activity.selectedItems.clear()
   activity.deselectedItems.clear()
   // The empty state is shown and the list hidden while reloading; they are swapped back only if
   // albumList has entries afterwards.
   activity.view!!.findViewById<LinearLayout>(R.id.emptyBucketLinAd).visibility =
       View.VISIBLE
   activity.audioExpandableList.visibility = View.GONE
  }catch (ex: Exception){}
  // The size check below reads albumList only after this IO step returns.
  withContext(Dispatchers.IO){SetListAtStartTask(holder).execute()}
  try {
   val activity = holder.activity
   if (activity.albumList.size > 0) {
    activity.audioExpandableList.visibility = View.VISIBLE
    Log.i("recreateBucket", "eventBusImage: yesss 333 Createdddd " +
        "${activity.albumList.size}")

    activity.view!!.findViewById<LinearLayout>(R.id.emptyBucketLinAd).visibility =
        View.GONE
    // The adapter is built only when at least one bucket exists.
    AudioAlbumFragment.initAdapter(activity)
   } else {
    activity.audioExpandableList.visibility = View.GONE
    // The empty message follows FileRepository.audState, compared ignoring case; any state other
    // than done or processing shows the try-again text.
    if (FileRepository.audState.equals(
            activity.getString(R.string.done_text), true)){
     activity.view!!.findViewById<TextView>(R.id.emptyBucketTextAd).text =
         activity.getString(R.string.no_audio_available)
    }else if (FileRepository.audState.equals(
            activity.getString(R.string.process_text), true)){
     activity.view!!.findViewById<TextView>(R.id.emptyBucketTextAd).text =
         activity.getString(R.string.processing_text)
    }else{
     activity.view!!.findViewById<TextView>(R.id.emptyBucketTextAd).text =
         activity.getString(R.string.try_again_text)
    }
    activity.view!!.findViewById<LinearLayout>(R.id.emptyBucketLinAd).visibility =
        View.VISIBLE
   }
  }catch (ex: Exception){}
}

/** What LaunchDefListRunnable starts: runs setListAtStart on the holder's scope. */
class SetListAtStartCoroutine(private val holder: BucketHolder, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    fun launch(): Job = holder.launch { setListAtStart(holder) }
}
