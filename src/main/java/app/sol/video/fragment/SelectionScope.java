package app.sol.video.fragment;

import b.a.u0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.sharing.files.transfer.core.models.media.VideoItem;

/**
 * Coroutine scope for video selection; its job is created with the scope and combined with the
 * dispatcher.
 */
public final class SelectionScope implements b.a.y {
   public VideosFragment activity;
   public u0 coroutineContext = e.e.b.c.a.b(null, 1, null);
   public ArrayList<VideoItem> selectedVideosList = new ArrayList<>();
   public ArrayList<VideoItem> tempList = new ArrayList<>();
   public ArrayList<VideoItem> bucketItems;
   public WeakReference<VideosFragment> weakActivity;

   public static final VideosFragment getActivity(SelectionScope scope) {
      return scope.activity;
   }

   @Override
   public f.f.f_2 c() {
      b.a.f0 dispatchers = b.a.f0.c;
      // Adds this scope's own job to the dispatcher's context, so cancelling that job stops the
      // work launched here.
      return b.a.a.m.b.plus(this.coroutineContext);
   }

   public final ArrayList<VideoItem> getSelectedVideos() {
      return this.selectedVideosList;
   }

   public final ArrayList<VideoItem> getTempVideos() {
      return this.tempList;
   }
}
