/*
 * Click handler that confirms a deletion. It launches a DeleteSelectedData job in a new
 * DeleteSelectedImagesScope for the fragment, stores the job on that scope, then dismisses the
 * delete dialog.
 */
package app.gallery;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;


public final class YesDeleteListener implements View.OnClickListener {
    
    public final RecentImagesFragment fragment;
    
    public YesDeleteListener(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RecentImagesFragment fragment = this.fragment;
        int defaultPosition = RecentImagesFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(fragment,"this$0");
        DeleteSelectedImagesScope deleteScope = new DeleteSelectedImagesScope(fragment);
        // The job is launched before the dialog closes, so an exception from dismiss cannot stop
        // the deletion that has already started.
        deleteScope.job = new DeleteSelectedData(deleteScope,null).launch();
        fragment.getDelAlertDialog().dismiss();
    }

}
