/*
 * Handles a tap on the archives folder. If the first entry of the owner's fileItems has any
 * failedItems, it sets the owner's isPending and isRefreshing flags and posts a sticky
 * NestedFilesEvent that carries fileItems, with the first entry's path set to "archives". It then
 * stacks a NestedFilesFragment into filesFrameLayout on the owner's child back stack. Otherwise it
 * shows a short "Folder is empty" toast. The two flags it sets are the ones the selection
 * observers read before passing a change on.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import android.view.View;
import android.widget.Toast;

import app.events.payload.NestedFilesEvent;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ArchivesFolderClickListener implements View.OnClickListener {

    public final NestedFilesFragment2 owner;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment2 owner = this.owner;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        try {
            // Both checks are needed because get(0) on an empty fileItems would throw before
            // failedItems could be read.
            if (owner.fileItems.size() > 0
                    && owner.fileItems.get(0).failedItems.size() > 0) {
                // The flags are set before the event and the transaction, so an exception caught
                // below still leaves both of them true.
                owner.isPending = true;
                owner.isRefreshing = true;
                NestedFilesEvent event = new NestedFilesEvent(owner.fileItems);
                event.nestedFiles.get(0).setCurrentPath("archives");
                // EventBus keeps a sticky event and delivers it to subscribers that register
                // later, so posting before the fragment is added is not too early.
                EventBus.getDefault().postSticky(event);
                FragmentManager fragmentManager = owner.getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
                transaction.add(R.id.filesFrameLayout, new NestedFilesFragment(), "nestedFilesTag");
                // Being on the back stack, this transaction is undone by a back press, which
                // removes the nested fragment again.
                transaction.addToBackStack("globalFilesTag");
                transaction.commit();
            } else {
                Toast.makeText(owner.requireContext(), "Folder is empty", 0).show();
            }
        } catch (Exception e) {
            Log.i("nestedCrash", "initData:  nested   =  " + e + ' ');
        }

    }

    public ArchivesFolderClickListener(NestedFilesFragment2 owner) {
        this.owner = owner;
    }
}
