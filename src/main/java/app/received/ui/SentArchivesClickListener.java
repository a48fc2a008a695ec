/*
 * Handles a click on the sent archives entry of the category fragment. It checks failedItems in
 * the first file group. If there are any, it posts the list as a sticky NestedFilesEvent with path
 * "archives" and adds a NestedFilesFragment flagged as sent. If there are none, it shows a "Folder
 * is empty" toast.
 */
package app.received.ui;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.events.payload.NestedFilesEvent;
import app.transfer.session.FileGroup;
import app.ui.nested.NestedFilesFragment;

import java.util.ArrayList;

public final class SentArchivesClickListener implements View.OnClickListener {
    /**
     * A raw list; only its first element is read, and that element is cast to FileGroup.
     */
    public final ArrayList solFiles;
    public final ReceivedCategoryFragment fragment;

    public SentArchivesClickListener(ArrayList solFiles, ReceivedCategoryFragment fragment) {
        this.solFiles = solFiles;
        this.fragment = fragment;
    }

    // Opens the nested list of sent archives, or reports an empty folder
    @Override
    public final void onClick(View it) {
        ArrayList solFiles = this.solFiles;
        ReceivedCategoryFragment fragment = this.fragment;
        int i = ReceivedCategoryFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(solFiles, "$otherSolFileList");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            // An empty list or a non-FileGroup first element throws here. The catch below logs it,
            // and no toast is shown.
            if (((FileGroup) solFiles.get(0)).failedItems.size() > 0) {
                NestedFilesEvent nestedFilesEvent = new NestedFilesEvent(solFiles);
                nestedFilesEvent.nestedFiles.get(0).setCurrentPath("archives");
                // Sticky, because the receiving fragment is only created after this post.
                EventBus.getDefault().postSticky(nestedFilesEvent);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromRecSent", true);
                // Together with isFromRecSent, this tells the nested fragment the list came from
                // the sent side.
                bundle.putBoolean("isFromSent", true);
                Fragment nestedFilesFragment = new NestedFilesFragment();
                nestedFilesFragment.setArguments(bundle);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
                // Uses the same container id as the received listeners but its own sent tags, so
                // nested sent lists are found and popped under separate names.
                transaction.add(R.id.recFileFrameLayout, nestedFilesFragment, "nestedSentFilesTag");
                transaction.addToBackStack("globalSentFilesTag");
                transaction.commit();
            } else {
                Toast.makeText(fragment.getHostContext(), "Folder is empty", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.i("nestedCrash", "initData:  nested   =  " + ex + ' ');
        }
    }
}
