package app.fragment.coroutines;

import app.events.payload.AppsPayload;

/**
 * Starts the asynchronous item load for the fragment's appsModel.
 */
public final class LaunchPageLoadRunner implements Runnable {
    public final AppsFragment fragment;

    public LaunchPageLoadRunner(AppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AppsFragment fragment = this.fragment;
        boolean firstLoad = AppsFragment.firstLoad;
        f.h.b.d_2.d(fragment, "this$0");
        // appsModel must be set before this runs, otherwise it throws. The launched job is kept on
        // the loader it was created with.
        AppsPayload defList = fragment.appsModel;
        if (defList == null) {
            f.h.b.d_2.h("defList");
            throw null;
        }

        ItemLoader loader = new ItemLoader(fragment, defList);
        loader.job = e.e.b.c.a.V(loader, null, 0, new DocumentsTabFragment(loader, null), 3, null);
    }
}
