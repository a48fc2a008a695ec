package app.nestedfiles.ui;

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
        f.h.b.d_2.d(this$0, "this$0");
        try {
            // Starts NestedSetListAtStartCoroutine over allFiles. It then makes the currentPath
            // label switch on select mode.
            ListFetchScope listFetchScope = new ListFetchScope(this$0, this$0.allFiles);

            listFetchScope.job = e.e.b.c.a.V(listFetchScope, null, 0, new NestedSetListAtStartCoroutine(listFetchScope, null), 3, null);
            View view = this$0.L;
            // With no view or no currentPath label, view1 is null and setOnClickListener throws.
            // The empty catch absorbs this, so the label gets no listener.
            TextView view1 = (TextView) (view != null ? view
                    .findViewById(R.id.currentPath) : null);
            view1.setOnClickListener(new ShowSelectClickListener(this$0));
        } catch (Exception ex) {

        }



    }
}
