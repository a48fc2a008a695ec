/*
 * Click handler for a row's preview area; it reports the item's subtitle path to the adapter's
 * clickListener through onFileClicked, using the position fixed when the listener was created at
 * bind time.
 */
package app.share.file.listener;

import android.view.View;

public final class FilePreviewListener implements View.OnClickListener {
    public final NestedFileAdapter owner;
    public final int position;

    public FilePreviewListener(NestedFileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        NestedFileAdapter adapter = this.owner;
        int position = this.position;
        try {
            NestedFileAdapter.OnItemCheckListener clickListener = adapter.clickListener;
            if (clickListener != null) {
                clickListener.onFileClicked(adapter.files.get(position).subtitle);
            }
        } catch (Exception e) {
        }
    }
}
