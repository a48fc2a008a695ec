package app.image.select;

import app.events.payload.ImagesModel;

public final class ThumbRefreshRunnable implements Runnable {
    public final ImageSelectFragment2 fragment;

    public ThumbRefreshRunnable(ImageSelectFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ImageSelectFragment2 fragment = this.fragment;
        boolean firstLoad = ImageSelectFragment2.firstLoad;
        f.h.b.d_2.d(fragment, "this$0");
        ImagesModel defList = fragment.defList;
        // A null defList ends the run with an exception, and no loader is created.
        if (defList == null) {
            f.h.b.d_2.h("defList");
            throw null;
        }
        // Each run creates a new PageLoader with its own job. Earlier loaders are not cancelled
        // here.
        PageLoader pageLoader = new PageLoader(fragment, defList);
        pageLoader.job = e.e.b.c.a.V(pageLoader, null, 0, new PageLoaderLauncher(pageLoader, null), 3, null);
    }
}
