/*
 * Coroutine body that applies the select-all toggle in VideoSelectionManager.selecting to every
 * loaded video. For each index of getAllVideoList it creates or updates the entry at the same
 * position in getNewVideosList and sets the enabled flag of that entry and of its DateItem. Each
 * header gets its width as height when on, and 0 when off. When turning on, it copies each video
 * not yet in the fragment's selectedVideos into selectedVideosList and pendingVideos; when turning
 * off, it records videos in previousSelection. After the loop, previousSelection is appended to
 * the fragment's unselectedVideos. Errors are logged, and the body always returns "GotResult".
 */
package app.sol.video.fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.transfer.share.DateItem;
import app.transfer.share.VideoItem;

@DebugMetadata(
   c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solVideoFragment.SolVideosFra$Companion$SelectAllCoroutine$doInBackground$2",
   f = "SolVideosFra.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SelectAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // All lists read or written here live on this manager, so the caller sees the changes.
   public final VideoSelectionManager manager;

   // Runs a new copy of the body directly with the given continuation, with no suspension, and
   // returns the same marker string.
   @Override
   public Object invoke(Object scopeArg, Object continuationArg) {
      CoroutineScope scope = (CoroutineScope) scopeArg;
      Continuation continuation = (Continuation) continuationArg;
      new SelectAllCoroutine(this.manager, continuation).invokeSuspend(Unit.INSTANCE);
      return "GotResult";
   }

   // Mirrors every loaded video into the working list and applies the current select-all state to it
   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the result passed in carries a failure.
      ResultKt.throwOnFailure(result);

      try {
         // last is the final index; an empty list gives -1, which skips the loop, so only the
         // unselectedVideos step runs.
         int last = this.manager.getAllVideoList().size() - 1;
         if (last >= 0) {
            int index = 0;
            while (true) {
               int next = index + 1;
               // The two lists are kept in step by position, and missing positions are appended as
               // copies. Example: with 5 videos and 3 mirrored entries, indices 3 and 4 are added.
               if (index >= this.manager.getNewVideosList().size()) {
                  VideoItem newItem = new VideoItem();
                  newItem.setTitle(((VideoItem) this.manager.getAllVideoList().get(index)).title);
                  newItem.setSubtitle(((VideoItem) this.manager.getAllVideoList().get(index)).subtitle);
                  newItem.count = ((VideoItem) this.manager.getAllVideoList().get(index)).count;
                  VideoSelectionManager selection = this.manager;
                  newItem.enabled = selection.selecting;
                  selection.getNewVideosList().add(newItem);
                  // An item's count serves as its index into getDateList, so each count must be a
                  // valid header position.
                  int dateIndex = ((VideoItem) this.manager.getNewVideosList().get(this.manager.getNewVideosList().size() - 1)).count;
                  DateItem dateItem = (DateItem) this.manager.getDateList().get(dateIndex);
                  VideoSelectionManager current = this.manager;
                  // The assignment sets the header's enabled flag and tests it at once: off
                  // collapses the header to height 0, and on restores its height from its width.
                  if (!(dateItem.enabled = current.selecting)) {
                     ((DateItem) current.getDateList().get(dateIndex)).height = 0;
                  } else {
                     DateItem target = (DateItem) current.getDateList().get(dateIndex);
                     DateItem source = (DateItem) this.manager.getDateList().get(dateIndex);
                     target.height = source.width;
                  }
               } else {
                  VideoItem existing = (VideoItem) this.manager.getNewVideosList().get(index);
                  VideoSelectionManager selection = this.manager;
                  existing.enabled = selection.selecting;
                  int dateIndex = ((VideoItem) selection.getNewVideosList().get(index)).count;
                  DateItem dateItem = (DateItem) this.manager.getDateList().get(dateIndex);
                  VideoSelectionManager current = this.manager;
                  if (!(dateItem.enabled = current.selecting)) {
                     ((DateItem) current.getDateList().get(dateIndex)).height = 0;
                  } else {
                     DateItem target = (DateItem) current.getDateList().get(dateIndex);
                     DateItem source = (DateItem) this.manager.getDateList().get(dateIndex);
                     target.height = source.width;
                  }
               }

               VideoSelectionManager state = this.manager;
               // Turning off: a previousSelection entry with the same subtitle is marked disabled,
               // otherwise the item itself is added.
               if (!state.selecting) {
                  Iterator<VideoItem> iterator = state.previousSelection.iterator();
                  int found = 0;
                  while (true) {
                     if (!iterator.hasNext()) {
                        found = -1;
                        break;
                     }

                     if (Intrinsics.areEqual(iterator.next().subtitle, ((VideoItem) state.getNewVideosList().get(index)).subtitle)) {
                        break;
                     }

                     ++found;
                  }

                  if (found != -1) {
                     this.manager.previousSelection.get(found).enabled = false;
                  } else {
                     VideoSelectionManager target = this.manager;
                     target.previousSelection.add(target.getNewVideosList().get(index));
                  }
               } else {
                  // Turning on: a copy that carries title, subtitle, count, summary and timestamp
                  // is built for the selection lists.
                  VideoItem copy = new VideoItem();
                  copy.setTitle(((VideoItem) state.getAllVideoList().get(index)).title);
                  copy.setSubtitle(((VideoItem) this.manager.getAllVideoList().get(index)).subtitle);
                  copy.count = ((VideoItem) this.manager.getAllVideoList().get(index)).count;
                  VideoSelectionManager source = this.manager;
                  copy.enabled = source.selecting;
                  copy.setSummary(((VideoItem) source.getAllVideoList().get(index)).summary);
                  copy.timestamp = ((VideoItem) this.manager.getAllVideoList().get(index)).timestamp;
                  VideosFragment activity = this.manager.activity;
                  if (activity == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("activity");
                     throw null;
                  }

                  ArrayList<VideoItem> selectedVideos = activity.selectedVideos;
                  boolean alreadySelected = false;
                  // Scans the fragment's selectedVideos by subtitle so that a video already
                  // selected is not added again.
                  if (!(selectedVideos instanceof Collection) || !selectedVideos.isEmpty()) {
                     Iterator<VideoItem> selectedIterator = selectedVideos.iterator();
                     while (selectedIterator.hasNext()) {
                        if (Intrinsics.areEqual(selectedIterator.next().subtitle, copy.subtitle)) {
                           alreadySelected = true;
                           break;
                        }
                     }
                  }

                  if (!alreadySelected) {
                     ArrayList<VideoItem> selectedVideosList = this.manager.selectedVideosList;
                     if (selectedVideosList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectedVideosList");
                        throw null;
                     }

                     // A new selection goes into both selectedVideosList and pendingVideos and is
                     // removed from previousSelection.
                     selectedVideosList.add(copy);
                     this.manager.pendingVideos.add(copy);
                     Iterator<VideoItem> previousIterator = this.manager.previousSelection.iterator();
                     int previousIndex = 0;
                     while (true) {
                        if (!previousIterator.hasNext()) {
                           previousIndex = -1;
                           break;
                        }

                        if (Intrinsics.areEqual(previousIterator.next().subtitle, copy.subtitle)) {
                           break;
                        }

                        ++previousIndex;
                     }

                     if (previousIndex != -1) {
                        this.manager.previousSelection.remove(previousIndex);
                     }
                  }
               }

               // The loop stops after handling index last; otherwise it moves on to next.
               if (index == last) {
                  break;
               }

               index = next;
            }
         }

         VideoSelectionManager owner = this.manager;
         VideosFragment activity = owner.activity;
         if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
         }

         // Runs in both modes, so every call appends the contents of previousSelection to
         // unselectedVideos.
         activity.unselectedVideos.addAll(owner.previousSelection);
      } catch (Exception ex) {
         // Any exception, such as an out-of-range count, is logged, and the body still returns
         // normally.
         Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", ex));
      }

      return "GotResult";
   }

   public SelectAllCoroutine(VideoSelectionManager manager, Continuation<? super SelectAllCoroutine> completion) {
      // Arity 2 matches the pair of scope and continuation that invoke receives.
      super(2, (Continuation) completion);
      this.manager = manager;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SelectAllCoroutine(this.manager, (Continuation) completion);
   }

   public SelectAllCoroutine(VideoSelectionManager owner) {
      this(owner, null);
   }

   // Runs the body synchronously on the caller's thread with a unit result, outside any coroutine.
   public final Object execute() {
      return invokeSuspend(Unit.INSTANCE);
   }
}
