/*
 * Handles a tap on an app row, but only while the static AppsFragment.firstLoad flag is set. It
 * flips the row's selection icon and passes the opposite of the item's enabled flag to the
 * adapter's AppSelectionListener. The position and holder come from the bind in AppsAdapter.
 */
package app.share.apps;

import android.view.View;

import app.fragment.coroutines.AppsFragment;

public final class AppSelectListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final int position;
    public final AppsAdapter.AppViewHolder holder;

    public AppSelectListener(AppsAdapter appsAdapter, int i, AppsAdapter.AppViewHolder appViewHolder) {
        this.adapter = appsAdapter;
        this.position = i;
        this.holder = appViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (AppsFragment.firstLoad) {
            // The enabled flag is only read here and updating it is left to the listener;
            // populateItemRows resets the icon from this flag on the next bind.
            if (this.adapter.appsList.get(this.position).enabled) {
                this.holder.selectedIcon.setVisibility(View.GONE);
                AppsAdapter.AppSelectionListener appSelectionListener = this.adapter.listener;
                if (appSelectionListener != null) {
                    // The last argument is the requested new state, e.g. tapping an unselected app
                    // at position 4 yields onSelectionChanged(4, appsList, true).
                    appSelectionListener.onSelectionChanged(this.position, this.adapter.appsList, false);
                }
            } else {
                this.holder.selectedIcon.setVisibility(View.VISIBLE);
                AppsAdapter.AppSelectionListener appSelectionListener = this.adapter.listener;
                if (appSelectionListener != null) {
                    appSelectionListener.onSelectionChanged(this.position, this.adapter.appsList, true);
                }
            }
        }
    }
}
