/*
 * Footer click handler that picks one of two paths depending on whether anything is selected.
 */
package app.sender.listeners;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FooterButtonListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View v) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        
        // With at least one selected file, the activity's send-back dialog takes over. With none,
        // the layout switches at once: the footer and the send/receive row are hidden and the menu
        // area is shown.
        if(activity.selectedFiles.size()>0){
            activity.showSendBackDialog();
        }else {
            activity.findViewById(R.id.senderFooter).setVisibility(View.GONE);
            activity.findViewById(R.id.menuRel).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.senderReceiveLin).setVisibility(View.GONE);
        }
    }

    public FooterButtonListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}
