/*
 * Click handler for the confirm button of an AudioListFragment's delete alert. It launches
 * DeleteSelectedDataCoroutine in a new RecDeleteScope, stores the job on that scope, and closes
 * the alert.
 */
package app.audio.share.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

public final class YesDeleteClickListener implements View.OnClickListener {
    public final AudioListFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioListFragment fragment = this.fragment;
        int i = AudioListFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RecDeleteScope recDelScope = new RecDeleteScope(fragment);
        recDelScope.job = new DeleteSelectedDataCoroutine(recDelScope, null).launch();
        // Dismissal does not wait for the delete to complete, and the scope holding its job is not
        // kept after onClick returns.
        fragment.getDelAlertDialog().dismiss();
    }

    public YesDeleteClickListener(AudioListFragment fragment) {
        this.fragment = fragment;
    }
}
