package app.fragment.coroutines;

import android.util.Log;

import app.transfer.share.VideoItem;

@f.f.j.a.e_2(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAppFragment.SolAppFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolAppFra.kt", l = {}, m = "invokeSuspend")
public final class LoadItemsCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final ItemLoader loader;

    @Override
    public Object b(Object obj, Object obj2) {
        b.a.y coroutineScope = (b.a.y) obj;
        f.f.d_2 continuation = (f.f.d_2) obj2;
        // Builds a fresh instance with the given continuation and runs its body at once; the scope
        // argument is unused and the result is always "GotResult".
        new LoadItemsCoroutine(loader, continuation).f(f.d_2.a);
        return "GotResult";
    }

    @Override
    public final Object f(Object result) {
        e.e.b.c.a.w0(result);
        try {
            AppsFragment activity = this.loader.activity;
            if (activity == null) {
                f.h.b.d_2.h("activity");
                throw null;
            }
            // Cleared first so allApps ends up holding only what this run adds below.
            activity.allApps.clear();
            // Copy every entry of the default list into a fresh item
            int i = 0;
            // size is the last index, not the count: three apps give 2 and visit 0..2. An empty
            // list gives -1, so the loop is skipped.
            int size = this.loader.getDefList().apps.size() - 1;
            if (size >= 0) {
                while (true) {
                    int next = i + 1;
                    VideoItem item = new VideoItem();
                    item.setTitle(this.loader.getDefList().apps.get(i).title);
                    item.setSubtitle(this.loader.getDefList().apps.get(i).subtitle);
                    item.enabled = this.loader.getDefList().apps.get(i).enabled;
                    item.visible = this.loader.getDefList().apps.get(i).visible;
                    item.timestamp = this.loader.getDefList().apps.get(i).timestamp;
                    item.setSummary(this.loader.getDefList().apps.get(i).summary);
                    item.count = this.loader.getDefList().apps.get(i).count;
                    item.icon = this.loader.getDefList().apps.get(i).icon;
                    this.loader.items.add(item);
                    // Stops after the last index, so next is never used to read past the end.
                    if (i == size) {
                        break;
                    }
                    i = next;
                }
            }
            ItemLoader itemLoader = this.loader;
            AppsFragment host = itemLoader.activity;
            if (host != null) {
                // The whole batch is added in one call, after every copy is made.
                host.allApps.addAll(itemLoader.items);
            } else {
                f.h.b.d_2.h("activity");
                throw null;
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", f.h.b.d_2.g("doInBackground: ", e));
        }
        return "GotResult";
    }

    public LoadItemsCoroutine(ItemLoader loader, f.f.d_2<? super LoadItemsCoroutine> continuation) {
        super(2, continuation);
        this.loader = loader;
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object obj, f.f.d_2<?> continuation) {
        // Each call makes a new instance bound to the same loader, so all of them fill the same
        // items list.
        return (f.f.d_2<f.d_2>) (f.f.d_2) new LoadItemsCoroutine(loader, (f.f.d_2) continuation);
    }
}
