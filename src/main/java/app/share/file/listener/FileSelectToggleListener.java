/*
 * Click handler for a whole file row in normal mode; it flips the selection mark at once and
 * reports the new state to the adapter's clickListener through onItemChecked.
 */
package app.share.file.listener;

import android.view.View;

import app.ui.nested.NestedFilesFragment;

public final class FileSelectToggleListener implements View.OnClickListener {
    public final NestedFileAdapter owner;
    public final int position;
    public final NestedFileAdapter.FileViewHolder holder;

    public FileSelectToggleListener(NestedFileAdapter owner, int position, NestedFileAdapter.FileViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        NestedFileAdapter adapter = this.owner;
        int position = this.position;
        NestedFileAdapter.FileViewHolder holder = this.holder;
        try {
            // Does nothing while NestedFilesFragment.fromRecSent is set; in that mode the adapter
            // attaches FileSelectListener instead.
            if (!NestedFilesFragment.fromRecSent) {
                if (adapter.files.get(position).enabled) {
                    // The icon changes immediately, but files.get(position).enabled is left as it
                    // is, so the stored flag changes only if the listener changes it; a rebind
                    // before then shows the old state.
                    holder.selectedIcon.setVisibility(View.GONE);
                    NestedFileAdapter.OnItemCheckListener onItemCheckListener = adapter.clickListener;
                    if (onItemCheckListener != null) {
                        onItemCheckListener.onItemChecked(position, adapter.files, false);
                    }
                } else {
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    NestedFileAdapter.OnItemCheckListener onItemCheckListener2 = adapter.clickListener;
                    if (onItemCheckListener2 != null) {
                        onItemCheckListener2.onItemChecked(position, adapter.files, true);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
