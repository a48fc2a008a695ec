/*
 * Handles a tap on one sender row. Only when the adapter's lastItemComplete flag is set does it
 * build a File from the row's stored path. If that file exists, it hands the file and the row's
 * displayed name to the adapter's listener; otherwise it shows a short toast.
 */
package app.sender.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;


import java.io.File;

/* Opens the clicked file, but only once every file has finished. */
public final class FileItemClickListener implements View.OnClickListener {
    public final SenderFileAdapter owner;
    public final int position;
    public final SenderFileAdapter.SenderRowHolder holder;

    public FileItemClickListener(SenderFileAdapter senderFileAdapter, int position, SenderFileAdapter.SenderRowHolder senderRowHolder) {
        this.owner = senderFileAdapter;
        this.position = position;
        this.holder = senderRowHolder;
    }

    @Override
    public final void onClick(View view) {
        SenderFileAdapter owner = this.owner;
        int position = this.position;
        SenderFileAdapter.SenderRowHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Any exception, such as a position out of range for items, is swallowed and the tap does
        // nothing.
        try {
            if (owner.lastItemComplete) {
                File file = new File(owner.items.get(position).filePath);
                if (file.exists()) {
                    SenderFileAdapter.OnFileSelectedListener listener = owner.listener;
                    if (listener != null) {
                        // The name comes from the row's text view, not from the file, so the
                        // listener receives whatever the row shows.
                        listener.onFileSelected(file, holder.nameView.getText().toString());
                    }
                }
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(owner.context.getApplicationContext(), "Please wait for all files to complete", 0).show();
            }
        } catch (Exception ignored) {
        }
    }
}
