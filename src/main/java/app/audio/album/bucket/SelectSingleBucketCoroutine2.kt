package app.audio.album.bucket

import app.transfer.share.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This function is a part of the AudioAlbumFragment. Its purpose is
 * to select or unselect the items of one album bucket: it shows the
 * progress dialog, runs the selection on the IO dispatcher and then
 * refreshes the adapter of the ExpandableListView.
 *
 * This is the suspending function. A suspending function is
 * simply a function that can be paused and resumed at a later
 * time. They can execute a long running operation and wait for
 * it to complete without blocking.
 *
 * The syntax of a suspending function is similar to that of a
 * regular function except for the addition of the suspend keyword.
 */
suspend fun selectSingleBucket(loader: AudioListLoader){
  try {
   val activity = loader.activity
   // Copied before deselectedItems is cleared below, so the loader keeps the previous deselected
   // set.
   loader.selectedAudios = activity.deselectedItems
       .clone() as ArrayList<VideoItem>
   // bucketIndex must be a valid index into albumList; the bucket's count starts from zero before
   // the IO pass.
   activity.albumList[loader.bucketIndex].count = 0

   if (loader.fromSelection){
    activity.progressDialog.setMessage("Selecting files. Please wait...")
   }else{
    activity.progressDialog.setMessage("Unselecting files. Please wait...")
   }
   activity.deselectedItems.clear()
   activity.progressDialog.show()
  }catch (ex: Exception){}
  withContext(Dispatchers.IO){SelectSingleBucketCoroutine(loader).execute()}
  try {
   loader.activity.audioAdapter?.notifyDataSetChanged()
   // The progress dialog shown above is handed to AlbumDismissTask one second after the adapter
   // refresh.
   loader.activity.threadHandler.postDelayed(
       AlbumDismissTask(loader),1000)
  }catch (ex: Exception){}

}

/** What AudioAlbumFragment.onStart starts: runs selectSingleBucket on the loader's scope. */
class SelectSingleBucketCoroutine2(private val loader: AudioListLoader, @Suppress("UNUSED_PARAMETER") completion: Any?) {
    fun launch(): Job = loader.launch { selectSingleBucket(loader) }
}
