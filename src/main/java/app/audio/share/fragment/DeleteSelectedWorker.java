package app.audio.share.fragment;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

import app.transfer.share.VideoItem;

/**
 * For each selected item, calls deleteByPath on the send view model. It then removes the first
 * allAudios entry with the same path. Files on disk are not touched here.
 */
@f.f.j.a.e_2(
   c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolSentSolAudioFragm$Companion$DeleteSelectedData$doInBackground$2",
   f = "SolSentSolAudioFragm.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DeleteSelectedWorker extends f.f.j.a.h_2 implements f.h.a.c_2 {
   public final DeleteSelectedScope state;

   @Override
   public final Object f(Object result) {
      e.e.b.c.a.w0(result);

      try {
         AudioFragment fragment = this.state.activity;
         if (fragment == null) {
            f.h.b.d_2.h("activity");
         }

         for (VideoItem videoItem : fragment.selectedAudios) {
            AudioFragment owner = this.state.activity;
            if (owner == null) {
               f.h.b.d_2.h("activity");
            }

            owner.getSendViewModel().deleteByPath(videoItem.subtitle);
            owner = this.state.activity;
            if (owner == null) {
               f.h.b.d_2.h("activity");
            }

            List allAudios = owner.allAudios;
            // position of the item in the full list, -1 if absent
            int index = 0;
            Iterator audioIterator = allAudios.iterator();

            while (true) {
               if (!audioIterator.hasNext()) {
                  // index becomes -1 only when the iterator runs out without a path match.
                  index = -1;
                  break;
               }

               if (f.h.b.d_2.a(((VideoItem) audioIterator.next()).subtitle, videoItem.subtitle)) {
                  break;
               }

               index++;
            }

            if (index != -1) {
               Log.i("restartAgain", "doInBackground: image yes 111 ");
               owner = this.state.activity;
               if (owner == null) {
                  f.h.b.d_2.h("activity");
               }

               owner.allAudios.remove(index);
               // Skips the not-found log line once the entry has been removed.
               continue;
            }

            Log.i("restartAgain", "doInBackground: image yes 222 ");
         }
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("doInBackground: ");
         message = message.append(e);
         Log.i("exceptionImageAdapter", message.toString());
      }

      return "GotResult";
   }

   @Override
   public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
      return (f.f.d_2<f.d_2>) (f.f.d_2) new DeleteSelectedWorker(this.state, (f.f.d_2) completion);
   }

   @Override
   public Object b(Object coroutineScope, Object continuation) {
      return new DeleteSelectedWorker(this.state, (f.f.d_2) continuation).f(f.d_2.a);
   }

   public DeleteSelectedWorker(DeleteSelectedScope state, f.f.d_2<? super DeleteSelectedWorker> completion) {
      super(2, (f.f.d_2) completion);
      this.state = state;
   }
}
