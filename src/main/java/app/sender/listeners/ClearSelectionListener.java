/*
 * Click handler that resets the sender screen to its no-selection state, then re-broadcasts each
 * cached media list so the pickers can redraw with nothing chosen. It empties the activity's
 * selectedFiles and selectedPaths and restores the footer and menu layout. It then posts sticky
 * EventBus events for each non-empty list in FileRepository: images, videos and audios, each
 * paired with its FileStore album list, then other files, apps and all files. Finally it flags the
 * view model and closes the send-back dialog. All steps share one try, so an exception is logged
 * and every later step, including the dismiss, is skipped.
 */
package app.sender.listeners;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.FileStore;
import app.share.fetch.FileRepository;
import app.events.payload.AppsPayload;
import app.events.payload.AudioBucketsPayload;
import app.events.payload.AudiosPayload;
import app.events.payload.EventBusAllFiles;
import app.events.payload.ImageBucketsPayload;
import app.events.payload.ImagesModel;
import app.events.payload.OtherFilesPayload;
import app.events.payload.SolDefList;
import app.events.payload.VideosModel;
import app.viewmodel.AlbumViewModel;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;


import java.util.ArrayList;

public final class ClearSelectionListener implements View.OnClickListener {
   /**
    * Activity whose selection, views, view model and dialog the click acts on; set once in the
    * constructor.
    */
   public final SolSenderActivity activity;

   @Override
   public final void onClick(View view) {
      SolSenderActivity activity = this.activity;
      int defaultZero = SolSenderActivity.defaultZero;
      Intrinsics.checkNotNullParameter(activity, "this$0");

      try {
         // Paths and file entries are emptied together; SelectionUpdateCoroutine keeps them in
         // step, adding or removing a file only when its path changes in selectedPaths.
         activity.selectedFiles.clear();
         activity.selectedPaths.clear();
         ((TextView)activity.findViewById(R.id.selectedSend)).setText("Send");
         ((LinearLayout)activity.findViewById(R.id.senderFooter)).setVisibility(View.GONE);
         ((RelativeLayout)activity.findViewById(R.id.menuRel)).setVisibility(View.VISIBLE);
         ((LinearLayout)activity.findViewById(R.id.senderReceiveLin)).setVisibility(View.GONE);
         FileRepository.Companion companion = FileRepository.Companion;

         // Re-post the cached lists over the event bus
         if (FileRepository.imageItems.size() > 0) {
            ArrayList imageItems = FileRepository.imageItems;
            ImagesModel imagesEvent = new ImagesModel(imageItems);
            EventBus.getDefault().postSticky(imagesEvent);
            FileStore fileStore = FileStore.instance;
            ArrayList imageAlbums = FileStore.imageAlbums;
            ImageBucketsPayload bucketsEvent = new ImageBucketsPayload(imageAlbums);
            EventBus.getDefault().postSticky(bucketsEvent);
         }

         if (FileRepository.videoItems.size() > 0) {
            ArrayList videoItems = FileRepository.videoItems;
            VideosModel videosEvent = new VideosModel(videoItems);
            EventBus.getDefault().postSticky(videosEvent);
            FileStore fileStore = FileStore.instance;
            ArrayList videoAlbums = FileStore.videoAlbums;
            SolDefList listEvent = new SolDefList(videoAlbums);
            EventBus.getDefault().postSticky(listEvent);
         }

         if (FileRepository.audioItems.size() > 0) {
            ArrayList audioItems = FileRepository.audioItems;
            AudiosPayload audiosEvent = new AudiosPayload(audioItems);
            EventBus.getDefault().postSticky(audiosEvent);
            FileStore fileStore = FileStore.instance;
            ArrayList audioAlbums = FileStore.audioAlbums;
            AudioBucketsPayload bucketsEvent = new AudioBucketsPayload(audioAlbums);
            EventBus.getDefault().postSticky(bucketsEvent);
         }

         AlbumViewModel viewModel = activity.viewModel;
         // An unset viewModel throws UninitializedPropertyAccessException, a RuntimeException, so
         // the catch below logs it and the other, apps and all-files events and the dialog dismiss
         // are skipped.
         if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }
         viewModel.setSelectionCleared(true);

         if (FileRepository.otherItems.size() > 0) {
            ArrayList otherItems = FileRepository.otherItems;
            OtherFilesPayload otherEvent = new OtherFilesPayload(otherItems);
            EventBus.getDefault().postSticky(otherEvent);
         }

         if (FileRepository.appItems.size() > 0) {
            ArrayList appItems = FileRepository.appItems;
            AppsPayload appsEvent = new AppsPayload(appItems);
            EventBus.getDefault().postSticky(appsEvent);
         }

         if (FileRepository.fileItems.size() > 0) {
            Log.i("searchLogCat", "eventBusImage: 2222 ");
            ArrayList fileItems = FileRepository.fileItems;
            EventBusAllFiles filesEvent = new EventBusAllFiles(fileItems);
            EventBus.getDefault().postSticky(filesEvent);
         }

         // Dismissed last, so the dialog only closes once every reset step has succeeded.
         activity.getSendBackDialog().dismiss();
      } catch (Exception e) {
         String message = "eventBusImage: checkkk 222  " + e + ' ';
         Log.i("insideYo", message);
      }
   }

   public ClearSelectionListener(SolSenderActivity activity) {
      this.activity = activity;
   }
}
