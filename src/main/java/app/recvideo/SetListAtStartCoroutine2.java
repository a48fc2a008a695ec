package app.recvideo;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solVidFrag.SolRecVideoFragm$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolRecVideoFragm.kt", l = {}, m = "invokeSuspend")
public final class SetListAtStartCoroutine2 extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final SetListAtStartScope scope;

    public SetListAtStartCoroutine2(SetListAtStartScope scope,
                                    f.f.d_2<? super SetListAtStartCoroutine2> continuation) {
        super(2, (f.f.d_2) continuation);
        this.scope = scope;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        return (f.f.d_2
                ) new SetListAtStartCoroutine2(this.scope,
                (f.f.d_2) continuation);
    }

    @Override
    public Object b(Object obj, Object continuation) {
        // Unlike the sibling coroutines, b runs the load inline rather than through a new
        // instance. Its body repeats f, so the two must change together.
        SetListAtStartScope scope = this.scope;
        f.f.d_2 completion = (f.f.d_2) continuation;
        if (completion != null) {
            completion.getContext();
        }
        e.e.b.c.a.w0(f.d_2.a);
        try {
            VideoListFragment videoListFragment = scope.activity;
            ArrayList<VideoItem> videoItems =
                    VideoListFragment.loadVideos(videoListFragment.getFinalContext());
            // The field takes whatever list loadVideos returns. Anything holding the previous list
            // keeps the old object.
            f.h.b.d_2.d(videoItems, "<set-?>");
            videoListFragment.videos = videoItems;
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e));
        }
        return "GotResult";
    }

    @Override
    public final Object f(Object obj) {
        e.e.b.c.a.w0(obj);
        try {
            VideoListFragment videoListFragment = this.scope.activity;
            ArrayList<VideoItem> videoItems =
                    VideoListFragment.loadVideos(videoListFragment.getFinalContext());
            f.h.b.d_2.d(videoItems, "<set-?>");
            videoListFragment.videos = videoItems;
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e));
        }
        return "GotResult";
    }
}
