/*
 * Removes every audio the fragment has marked as selected, both through the send view model and
 * from the fragment's full list. The state object supplies the fragment through its activity
 * field. invokeSuspend walks selectedAudios, calls deleteByPath with each item's subtitle, then
 * finds and drops the first allAudios entry with the same subtitle. create and invoke each build a
 * new instance bound to the same state, and execute runs the body directly. An exception stops the
 * loop and is logged, and "GotResult" is returned after the try block.
 */
package app.audio.share.fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

import app.transfer.share.VideoItem;

@DebugMetadata(
   c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolSentSolAudioFragm$Companion$DeleteSelectedData$doInBackground$2",
   f = "SolSentSolAudioFragm.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteSelectedWorker extends SuspendLambda implements Function2<Object, Object, Object> {
   // Shared with the caller. Its activity field is read again before each use, so each access goes
   // through the check that throws when the property is unset.
   public final DeleteSelectedScope state;

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the value passed in is a failed result; the entry points in this class pass
      // Unit, so the body runs.
      ResultKt.throwOnFailure(result);

      try {
         AudioFragment fragment = this.state.activity;
         if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
         }

         for (VideoItem videoItem : fragment.selectedAudios) {
            AudioFragment owner = this.state.activity;
            if (owner == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activity");
            }

            // The subtitle serves as the item's path, both for this call and for the allAudios
            // match below.
            owner.getSendViewModel().deleteByPath(videoItem.subtitle);
            owner = this.state.activity;
            if (owner == null) {
               Intrinsics.throwUninitializedPropertyAccessException("activity");
            }

            List allAudios = owner.allAudios;
            // position of the item in the full list, -1 if absent
            int index = 0;
            Iterator audioIterator = allAudios.iterator();

            while (true) {
               if (!audioIterator.hasNext()) {
                  index = -1;
                  break;
               }

               // Matching is by subtitle only, and the loop stops at the first hit. With subtitles
               // [a, b, c] and selected item c, the loop ends with index 2.
               if (Intrinsics.areEqual(((VideoItem) audioIterator.next()).subtitle, videoItem.subtitle)) {
                  break;
               }

               index++;
            }

            // On a miss (-1), allAudios is left unchanged and only a log line is written. On a
            // hit, the entry is removed by position, which shifts later entries down by one.
            if (index != -1) {
               Log.i("restartAgain", "doInBackground: image yes 111 ");
               owner = this.state.activity;
               if (owner == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("activity");
               }

               owner.allAudios.remove(index);
               continue;
            }

            Log.i("restartAgain", "doInBackground: image yes 222 ");
         }
      } catch (Exception e) {
         // Any exception, including the one thrown for an unset activity, skips the remaining
         // items; items already handled stay removed.
         StringBuilder message = new StringBuilder("doInBackground: ");
         message = message.append(e);
         Log.i("exceptionImageAdapter", message.toString());
      }

      return "GotResult";
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new DeleteSelectedWorker(this.state, (Continuation) completion);
   }

   @Override
   public Object invoke(Object coroutineScope, Object continuation) {
      return new DeleteSelectedWorker(this.state, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
   }

   public DeleteSelectedWorker(DeleteSelectedScope state, Continuation<? super DeleteSelectedWorker> completion) {
      // Arity 2 matches the Function2 interface. The completion may be null, which is what the
      // one-argument constructor passes.
      super(2, (Continuation) completion);
      this.state = state;
   }

   public DeleteSelectedWorker(DeleteSelectedScope owner) {
      this(owner, null);
   }

   /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
   public final Object execute() {
      return invokeSuspend(Unit.INSTANCE);
   }
}
