package app.audio.share.fragment;

import android.util.Log;

import java.util.Objects;

import app.transfer.share.VideoItem;

/**
 * Converts each SenderEntity in owner.items into a VideoItem and appends it to allAudios.
 */
@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolSentSolAudioFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolSentSolAudioFragm.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartWorker extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final SetListAtStartScope owner;

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            // For an empty list len is -1 and the loop does not run.
            int len = owner.items.size() - 1;
            for (int it = 0; it <= len; it++) {
                VideoItem videoItem = new VideoItem();
                videoItem.setTitle(owner.items.get(it).imageName);
                videoItem.setSubtitle(owner.items.get(it).imagePath);
                // The selection state is carried over from imageSelected.
                videoItem.enabled = owner.items.get(it).imageSelected;
                // The summary takes fileReadSize, and the timestamp takes fileSize.
                videoItem.setSummary(owner.items.get(it).fileReadSize);
                videoItem.timestamp = owner.items.get(it).fileSize;

                // A category is set only for a non-empty url other than "default". Otherwise it
                // stays unset.
                if (owner.items.get(it).audioThumbUrl.length() > 0) {
                    if (!Objects.equals(owner.items.get(it).audioThumbUrl, "default")) {
                        videoItem.setCategory(owner.items.get(it).audioThumbUrl);
                    }
                }

                // Appends without clearing, so every run adds all of items again.
                owner.activity.allAudios.add(videoItem);
            }

        } catch (Exception ex) {
            Log.i("exceptionImageAdapter", "doInBackground: " + ex);
        }


        return "GotResult";
    }

    public SetListAtStartWorker(SetListAtStartScope owner, f.f.d_2<? super SetListAtStartWorker> completion) {
        super(2, (f.f.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SetListAtStartWorker(owner, (f.f.d_2) completion);
    }

    @Override
    public Object b(Object arg1, Object arg2) {
        b.a.y coroutineScope = (b.a.y) arg1;
        f.f.d_2 completion = (f.f.d_2) arg2;
        SetListAtStartWorker setListAtStartCoroutine = new SetListAtStartWorker(owner, completion);
        f.d_2 unit = f.d_2.a;
        setListAtStartCoroutine.f(unit);
        return "GotResult";
    }
}
