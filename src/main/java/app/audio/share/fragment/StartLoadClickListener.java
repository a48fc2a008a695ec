/*
 * Click handler for the confirm action of an AudioFragment's delete dialog. It launches
 * DeleteSelectedCoroutine in a new DeleteSelectedScope, keeps the returned job on that scope, and
 * closes the dialog.
 */
package app.audio.share.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

public final class StartLoadClickListener implements View.OnClickListener {
    public final AudioFragment fragment;

    @Override
    public final void onClick(View it) {
        AudioFragment fragment = this.fragment;
        int i = AudioFragment.START_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DeleteSelectedScope deleteSelectedScope = new DeleteSelectedScope(fragment);
        deleteSelectedScope.job = new DeleteSelectedCoroutine(deleteSelectedScope, null).launch();
        // The dialog is dismissed as soon as the launch call returns; nothing here waits for the
        // delete to finish.
        fragment.getDeleteDialog().dismiss();
    }

    public StartLoadClickListener(AudioFragment fragment) {
        this.fragment = fragment;
    }
}
