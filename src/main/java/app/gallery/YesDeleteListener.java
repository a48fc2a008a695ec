package app.gallery;

import android.view.View;

import f.h.b.d_2;

public final class YesDeleteListener implements View.OnClickListener {
    
    public final RecentImagesFragment fragment;
    
    public YesDeleteListener(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RecentImagesFragment fragment = this.fragment;
        int defaultPosition = RecentImagesFragment.DEFAULT_POSITION;

        d_2.d(fragment,"this$0");
        // The returned job is kept on the new scope. The dialog is dismissed right away, without
        // waiting on that job.
        DeleteSelectedImagesScope deleteScope = new DeleteSelectedImagesScope(fragment);
        deleteScope.job = e.e.b.c.a.V(deleteScope,null,0,new DeleteSelectedData(deleteScope,null),3,null);
        fragment.getDelAlertDialog().dismiss();
    }

}
