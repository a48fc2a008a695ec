/*
 * Handles the click that opens the nested file list from NestedFilesFragment2. When the first
 * group has items, it marks the fragment as pending and refreshing, posts the file groups as a
 * sticky event, and adds a NestedFilesFragment as a child with a back stack entry. When there are
 * no items it only shows a toast.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.events.payload.NestedFilesEvent;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

public final class OpenFolderClickListener implements View.OnClickListener {
    public final NestedFilesFragment2 fragment;

    @Override
    public final void onClick(View view) {
        NestedFilesFragment2 nestedFilesFragment2 = this.fragment;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(nestedFilesFragment2, "this$0");
        try {
            // Requires at least one group and at least one item in the first group; otherwise the
            // folder is treated as empty.
            if (!(nestedFilesFragment2.fileItems.size() > 0 && nestedFilesFragment2.fileItems.get(0).doneItems.size() > 0)) {
                Toast.makeText(nestedFilesFragment2.getFinalContext(), "Folder is empty", 0).show();
                return;
            }
            // Both flags are set before the event is posted; while isPending is true,
            // SelectionObserver changes item states without posting them.
            nestedFilesFragment2.isPending = true;
            nestedFilesFragment2.isRefreshing = true;
            NestedFilesEvent nestedFilesEvent = new NestedFilesEvent(nestedFilesFragment2.fileItems);
            // The first group's current path is set on the event's list before posting.
            nestedFilesEvent.nestedFiles.get(0).setCurrentPath("ebooks");
            // Sticky, so a subscriber that registers later, such as the child fragment being added
            // next, still receives the latest event.
            EventBus.getDefault().postSticky(nestedFilesEvent);
            FragmentManager fragmentManager = nestedFilesFragment2.getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
            transaction.add(R.id.filesFrameLayout, new NestedFilesFragment(), "nestedFilesTag");
            // Adding to the back stack lets the back action pop the nested fragment and return to
            // this one.
            transaction.addToBackStack("globalFilesTag");
            transaction.commit();
        } catch (Exception exception) {
            // Any failure in building the event or the transaction is logged and the click
            // otherwise does nothing.
            Log.i("nestedCrash", new StringBuilder("initData:  nested   =  ").append(exception).append(' ').toString());
        }
    }

    public OpenFolderClickListener(NestedFilesFragment2 nestedFilesFragment2) {
        this.fragment = nestedFilesFragment2;
    }
}
