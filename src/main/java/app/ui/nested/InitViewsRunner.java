/*
 * Runnable that launches the initial list load over the fragment's category files, then shows the
 * category name in the nestedPath text view and attaches a select-all click listener to the
 * currentPath view. Both views are looked up through the fragment's root view, so it must run
 * after that view exists.
 */
package app.ui.nested;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;
import android.widget.TextView;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

public final class InitViewsRunner implements Runnable {
    public final NestedFilesFragment owner;

    @Override
    public final void run() {
        NestedFilesFragment owner = this.owner;
        boolean fromRecSent = NestedFilesFragment.fromRecSent;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        SetListCoroutineScope setListCoroutineScope = new SetListCoroutineScope(owner, owner.categoryFiles);
        // The launched job replaces the scope's default job, so cancelling the scope's job cancels
        // this load.
        setListCoroutineScope.job = new SetListAtStartCoroutine2(setListCoroutineScope, null).launch();
        View nestedView = owner.getView();
        // The load is started before these lookups.
        TextView textView = nestedView == null ? null : (TextView) nestedView.findViewById(R.id.nestedPath);
        textView.setText(owner.categoryName);
        View currentView = owner.getView();
        TextView textView2 = currentView == null ? null : (TextView) currentView.findViewById(R.id.currentPath);
        textView2.setOnClickListener(new SelectAllClickListener(owner));
    }


    public InitViewsRunner(NestedFilesFragment owner) {
        this.owner = owner;
    }
}
