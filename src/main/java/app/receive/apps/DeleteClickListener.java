/*
 * Opens the delete confirmation dialog of a ReceiveAppsFragment on click; any exception while
 * showing it is ignored without logging.
 */
package app.receive.apps;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final ReceiveAppsFragment fragment;

    public DeleteClickListener(ReceiveAppsFragment receiveAppsFragment) {
        this.fragment = receiveAppsFragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            this.fragment.showDeleteDialog();
        } catch (Exception unused) {
        }
    }
}
