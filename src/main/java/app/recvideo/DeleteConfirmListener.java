/*
 * When a delete is confirmed, starts removing the selected videos in a new DeleteSelectedHelper
 * scope over the owning VideoListFragment, then closes the confirmation dialog.
 */
package app.recvideo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;


public final class DeleteConfirmListener implements View.OnClickListener {

    public final VideoListFragment owner;

    public DeleteConfirmListener(VideoListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoListFragment fragment = this.owner;
        int noPosition = VideoListFragment.NO_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DeleteSelectedHelper scope = new DeleteSelectedHelper(fragment);
        // The started job is kept on the scope, and the dialog is dismissed right after the launch
        // call returns.
        scope.job = new DeleteSelectedCoroutine(scope, null).launch();
        fragment.getDelAlertDialog().dismiss();
    }
}
