package app.gallery;

import f.h.b.d_2;

public final class RefreshTask implements Runnable{

    public final RecentImagesFragment fragment;

    public RefreshTask(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RecentImagesFragment fragment = this.fragment;
        int defaultPosition = RecentImagesFragment.DEFAULT_POSITION;

        d_2.d(fragment,"this$0");
        // Each run makes a new scope and keeps the returned job on it. Earlier scopes are left
        // untouched.
        SetListAtStartScope listScope = new SetListAtStartScope(fragment);
        listScope.job = e.e.b.c.a.V(listScope,null,0,new SetListAtStart(listScope,null),3,null);
    }

}
