/*
 * Dialog button handler that closes whichever dialog fired it, whatever button index it gets; it
 * keeps no state, so the one shared INSTANCE can serve every dialog.
 */
package app.sender.listeners;

import android.content.DialogInterface;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int defaultZero = SolSenderActivity.defaultZero;
        dialog.dismiss();
    }
}
