package app.sender.listeners;

import android.view.View;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;

import f.h.b.d_2;

public final class DismissClickListener implements View.OnClickListener {
    public final SolSenderActivity activity;

    @Override
    public final void onClick(View view) {
        SolSenderActivity activity = this.activity;
        int defaultZero = SolSenderActivity.defaultZero;
        d_2.d(activity, "this$0");
        activity.getDialog().dismiss();
    }

    public DismissClickListener(SolSenderActivity activity) {
        this.activity = activity;
    }
}
