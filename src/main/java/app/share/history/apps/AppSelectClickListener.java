/*
 * Handles a tap on an app row's main area by sending the opposite of the item's current enabled
 * flag to the adapter's delete listener. The call also carries the position, the whole list and
 * the item's subtitle path; the item itself is not changed here.
 */
package app.share.history.apps;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class AppSelectClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final int position;

    public AppSelectClickListener(AppsAdapter appsAdapter, int i) {
        this.adapter = appsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AppsAdapter appsAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(appsAdapter, "this$0");
        try {
            // For example, an item with enabled false reports true and one with enabled true
            // reports false. With no listener set, or with a position past the end of the list,
            // the tap does nothing.
            if (!appsAdapter.apps.get(i).enabled) {
                AppsAdapter.AppsAdapterCallback callback = appsAdapter.deleteListener;
                if (callback != null) {
                    callback.onSelectionChanged(i, appsAdapter.apps, appsAdapter.apps.get(i).subtitle, true);
                    return;
                }
                return;
            }
            AppsAdapter.AppsAdapterCallback callback = appsAdapter.deleteListener;
            if (callback != null) {
                callback.onSelectionChanged(i, appsAdapter.apps, appsAdapter.apps.get(i).subtitle, false);
            }
        } catch (Exception ignored) {
        }
    }
}
