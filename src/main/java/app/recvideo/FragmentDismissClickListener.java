/*
 * Dismisses the owning RecVideoFragment's delete dialog when clicked; it starts no coroutine and
 * changes no list.
 */
package app.recvideo;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;


public final class FragmentDismissClickListener implements View.OnClickListener {

    public final RecVideoFragment owner;

    public FragmentDismissClickListener(RecVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecVideoFragment fragment = this.owner;
        int defaultMode = RecVideoFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getDelAlertDialog().dismiss();
    }
}
