/*
 * Coroutine scope that holds video selection lists for a VideosFragment. Coroutines launched in it
 * run on the main dispatcher under its own job, so cancelling job cancels all of them together.
 * The getters return the live lists, not copies, so changes made by callers are shared.
 */
package app.sol.video.fragment;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;


import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.transfer.share.VideoItem;

public final class SelectionScope implements CoroutineScope {
   public VideosFragment activity;
   /**
    * A root job with no parent, so it is not cancelled by any outer job.
    */
   public Job job = JobKt.Job((Job) null);
   public ArrayList<VideoItem> selectedVideosList = new ArrayList<>();
   public ArrayList<VideoItem> tempList = new ArrayList<>();
   public ArrayList<VideoItem> bucketItems;
   public WeakReference<VideosFragment> weakActivity;

   public static final VideosFragment getActivity(SelectionScope scope) {
      return scope.activity;
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      Dispatchers dispatchers = Dispatchers.INSTANCE;
      // Each read combines the main dispatcher with the same job instance.
      return Dispatchers.getMain().plus(this.job);
   }

   public final ArrayList<VideoItem> getSelectedVideos() {
      return this.selectedVideosList;
   }

   public final ArrayList<VideoItem> getTempVideos() {
      return this.tempList;
   }
}
