/*
 * Handles a tap on an app row's preview icon. It treats the item's subtitle as a file path and, if
 * that file exists, passes it to the adapter's sender listener tagged "app".
 */
package app.share.history.apps;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import java.io.File;


public final class AppFileClickListener implements View.OnClickListener {
    public final AppsAdapter adapter;
    public final int position;

    public AppFileClickListener(AppsAdapter appsAdapter, int i) {
        this.adapter = appsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        AppsAdapter appsAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(appsAdapter, "this$0");
        try {
            // The position was fixed at bind time. An out-of-range index throws and the catch
            // drops the tap silently, and a missing file or an unset listener also does nothing.
            File file = new File(appsAdapter.apps.get(i).subtitle);
            if (file.exists()) {
                AppsAdapter.AppsAdapterListener appsAdapterListener = appsAdapter.senderListener;
                if (appsAdapterListener != null) {
                    appsAdapterListener.onSendFile(file, "app");
                }
            }
        } catch (Exception ignored) {
        }
    }
}
