package app.ui.nested;

import org.greenrobot.eventbus.EventBus;

import android.view.View;
import android.widget.Toast;

import app.events.payload.NestedFilesEvent;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import common.text.TextBuilderFactory;

/**
 * Opens the docs folder. It posts an event carrying fileItems with the first entry tagged "docs",
 * then puts a NestedFilesFragment in filesFrameLayout.
 */
public final class DocsFolderClickListener implements View.OnClickListener {

    public final NestedFilesFragment2 owner;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment2 owner = this.owner;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        try {
            // Only the first entry's docsList decides whether the folder counts as empty.
            if (owner.fileItems.size() > 0
                    && owner.fileItems.get(0).docsList.size() > 0) {
                // Setting isPending makes the selection observers update flags without posting
                // while the nested screen is open.
                owner.isPending = true;
                owner.isRefreshing = true;
                NestedFilesEvent event = new NestedFilesEvent(owner.fileItems);
                // Only the first entry is tagged with the folder type.
                event.nestedFiles.get(0).setFolderType("docs");
                EventBus.getDefault().postSticky(event);
                d.n.b.c0 fragmentManager = owner.w();
                d.n.b.a transaction = new d.n.b.a(fragmentManager);
                Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
                transaction.e(R.id.filesFrameLayout, new NestedFilesFragment(), "nestedFilesTag", 1);
                transaction.c("globalFilesTag");
                transaction.i();
            } else {
                Toast.makeText(owner.U0(), "Folder is empty", 0).show();
            }
        } catch (Exception e) {
            TextBuilderFactory.logException("initData:  nested   =  ", e, ' ', "nestedCrash");
        }

    }

    public DocsFolderClickListener(NestedFilesFragment2 owner) {
        this.owner = owner;
    }
}
