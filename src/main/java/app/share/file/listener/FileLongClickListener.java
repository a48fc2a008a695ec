/*
 * Long-press handler for one file row; it passes the path stored in the item's subtitle to the
 * adapter's clickListener through onFileClicked.
 */
package app.share.file.listener;

import android.view.View;

public final class FileLongClickListener implements View.OnLongClickListener {
    public final NestedFileAdapter owner;
    public final int position;

    public FileLongClickListener(NestedFileAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View it) {
        NestedFileAdapter adapter = this.owner;
        int position = this.position;
        try {
            NestedFileAdapter.OnItemCheckListener clickListener = adapter.clickListener;
            if (clickListener != null) {
                clickListener.onFileClicked(adapter.files.get(position).subtitle);
            }
        } catch (Exception e) {
        }

        // The press is reported as handled even when the lookup failed or no listener is set.
        return true;
    }
}
