/*
 * Handles a click on the sent documents entry of the category fragment. A non-empty pendingItems
 * in the first file group leads to a sticky NestedFilesEvent marked "docs" and a
 * NestedFilesFragment flagged as sent, added over the frame. An empty pendingItems shows a "Folder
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

public final class SentDocsClickListener implements View.OnClickListener {
    /**
     * Element 0 must be a FileGroup; no other element is inspected.
     */
    public final ArrayList solFiles;
    public final ReceivedCategoryFragment fragment;

    public SentDocsClickListener(ArrayList solFiles, ReceivedCategoryFragment fragment) {
        this.solFiles = solFiles;
        this.fragment = fragment;
    }

    // Opens the nested list of sent documents, or reports an empty folder
    @Override
    public final void onClick(View it) {
        ArrayList solFiles = this.solFiles;
        ReceivedCategoryFragment fragment = this.fragment;
        int i = ReceivedCategoryFragment.DEFAULT_POSITION;

        Intrinsics.checkNotNullParameter(solFiles, "$otherSolFileList");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            // Throws on an empty list. The exception is only logged, so neither the nested list
            // nor the toast appears.
            if (((FileGroup) solFiles.get(0)).pendingItems.size() > 0) {
                NestedFilesEvent nestedFilesEvent = new NestedFilesEvent(solFiles);
                nestedFilesEvent.nestedFiles.get(0).setCurrentPath("docs");
                // The fragment does not exist yet when this is posted; stickiness keeps the event
                // available until it subscribes.
                EventBus.getDefault().postSticky(nestedFilesEvent);
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // Begun before the fragment is built. That is harmless, because none of the steps
                // take effect before commit.
                FragmentTransaction nextSolFileCategoryTransaction = childFragmentManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(nextSolFileCategoryTransaction, "childFragmentManager.beginTransaction()");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromRecSent", true);
                // The isFromSent flag is what separates this nested list from the received ones,
                // which pass only isFromRecSent.
                bundle.putBoolean("isFromSent", true);
                Fragment nextSolFileCategoryFragment = new NestedFilesFragment();
                nextSolFileCategoryFragment.setArguments(bundle);
                // Adds on top rather than replacing, and uses the sent tag and back-stack name, so
                // Back returns to the sent category list.
                nextSolFileCategoryTransaction.add(R.id.recFileFrameLayout, nextSolFileCategoryFragment, "nestedSentFilesTag");
                nextSolFileCategoryTransaction.addToBackStack("globalSentFilesTag");
                nextSolFileCategoryTransaction.commit();
            } else {
                Toast.makeText(fragment.getHostContext(), "Folder is empty", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.i("nestedCrash", "initData:  nested   =  " + ex + ' ');
        }
    }
}
