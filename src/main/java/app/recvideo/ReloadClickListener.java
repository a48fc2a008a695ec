/*
 * On click, launches DeleteSelectedCoroutine2 in a new FetchScope over the owning
 * RecVideoFragment, then dismisses the fragment's delete dialog.
 */
package app.recvideo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;


public final class ReloadClickListener implements View.OnClickListener {

    public final RecVideoFragment owner;

    public ReloadClickListener(RecVideoFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        RecVideoFragment fragment = this.owner;
        int defaultMode = RecVideoFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FetchScope scope = new FetchScope(fragment);
        // Assigning the launched job replaces the fresh Job the FetchScope constructor made, so
        // later getCoroutineContext calls on this scope pair the main dispatcher with the launched
        // job.
        scope.job = new DeleteSelectedCoroutine2(scope, null).launch();
        fragment.getDelAlertDialog().dismiss();
    }
}
