/*
 * Pushes a VideosFragment's current selection into its AlbumViewModel. On run it passes
 * selectedVideos to setSelectedVideos, then hands removeSelectedItems a copy of unselectedVideos.
 * It throws if the fragment's viewModel is unset.
 */
package app.sol.video.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.viewmodel.AlbumViewModel;

public final class NotifyViewModelRunnable implements Runnable {
   public final VideosFragment fragment;

   @Override
   public final void run() {
      VideosFragment fragment = this.fragment;
      boolean firstLoad = VideosFragment.firstLoad;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      AlbumViewModel model = fragment.viewModel;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      } else {
         model.setSelectedVideos(fragment.selectedVideos);
         Log.i("doneThisNew", "singleItemClicked: size == " + fragment.unselectedVideos.size() + " ");
         model = fragment.viewModel;
         if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         } else {
            // The new ArrayList is a snapshot, so the fragment can go on changing unselectedVideos
            // without affecting what was passed.
            model.removeSelectedItems(new java.util.ArrayList<>(fragment.unselectedVideos));
         }
      }
   }

   public NotifyViewModelRunnable(VideosFragment fragment) {
      this.fragment = fragment;
   }
}
