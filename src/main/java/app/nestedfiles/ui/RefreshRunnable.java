/*
 * Starts NestedSetListAtStartCoroutine over the fragment's allFiles in a new ListFetchScope, then
 * makes the currentPath text view run ShowSelectClickListener when tapped.
 */
package app.nestedfiles.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;
import android.widget.TextView;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

public final class RefreshRunnable implements Runnable {
    public final NestedFilesFragment owner;

    public RefreshRunnable(NestedFilesFragment owner){this.owner=owner;}

    @Override
    public final void run() {
        final NestedFilesFragment this$0=this.owner;

        int i= NestedFilesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            ListFetchScope listFetchScope = new ListFetchScope(this$0, this$0.allFiles);

            // Storing the launched job on the scope makes it the job that the scope's context
            // returns from then on.
            listFetchScope.job = new NestedSetListAtStartCoroutine(listFetchScope, null).launch();
            View view = this$0.getView();
            // When the fragment has no view, view1 is null and the next call throws; the catch
            // swallows it, so the coroutine has still started but no click handler is set.
            TextView view1 = (TextView) (view != null ? view
                    .findViewById(R.id.currentPath) : null);
            view1.setOnClickListener(new ShowSelectClickListener(this$0));
        } catch (Exception ex) {

        }



    }
}
