/*
 * Handles a tap on the documents entry shown by ElevenFilesFragment. It first posts a sticky
 * NestedFilesEvent whose first FileGroup has the current path "docs", then adds a
 * NestedFilesFragment with the "Documents" argument to the child frame. The event is posted sticky
 * so it stays on the EventBus and can still be delivered to the new fragment when it registers
 * after this transaction. Any exception in either step is only logged.
 */
package app.nestedfiles.ui;

import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.teldalix.easyfastsharing.anyfiletransfer.share.R;

import app.share.fetch.FileRepository;
import app.events.payload.NestedFilesEvent;
import app.transfer.session.FileGroup;

import java.util.ArrayList;

// Posts the documents folder to the nested files screen
// and opens NestedFilesFragment in the files frame

public final class DocumentsClickListener implements View.OnClickListener {
    public final ElevenFilesFragment owner;

    public DocumentsClickListener(ElevenFilesFragment owner){this.owner=owner;}

    @Override
    public final void onClick(View v) {
        final Fragment this$0=this.owner;

        int i= ElevenFilesFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");


        try {

            // The shared FileRepository.mediaItems list is reused only when its first group holds
            // at least one pending, done or failed item; an empty repository, or an empty first
            // group, falls back to a fresh single empty group.
            if (!FileRepository.mediaItems.isEmpty())
            {
                if (FileRepository.mediaItems.size() > 0 &&
                        (FileRepository.mediaItems.get(0).pendingItems.size() > 0
                                || FileRepository.mediaItems.get(0).doneItems.size() > 0
                                || FileRepository.mediaItems.get(0).failedItems.size() > 0)) {

                    NestedFilesEvent nestedFilesEvent = new NestedFilesEvent(FileRepository.mediaItems);
                    // Only the first group in the list gets the "docs" path; any later groups keep
                    // whatever path they had.
                    nestedFilesEvent.nestedFiles.get(0).setCurrentPath("docs");
                    EventBus.getDefault().postSticky(nestedFilesEvent);

                }
                else
                {

                    // Both fallback branches build the same one-group list, so the receiver always
                    // finds a group at index 0.
                    ArrayList<FileGroup> arrayList = new ArrayList<>();
                    FileGroup video = new FileGroup();
                    video.setCurrentPath("docs");
                    arrayList.add(video);

                    NestedFilesEvent videoNestedFilesEvent = new NestedFilesEvent(arrayList);
                    EventBus.getDefault().postSticky(videoNestedFilesEvent);

                }
            }
            else
            {
                ArrayList<FileGroup> arrayList = new ArrayList<>();
                FileGroup video = new FileGroup();
                video.setCurrentPath("docs");
                arrayList.add(video);

                NestedFilesEvent videoNestedFilesEvent = new NestedFilesEvent(arrayList);
                EventBus.getDefault().postSticky(videoNestedFilesEvent);

            }

            Bundle bundle = new Bundle();
            bundle.putString("fileTypeCheck", "Documents");
            Fragment fragment = new NestedFilesFragment();
            fragment.setArguments(bundle);
            FragmentManager s = this$0.getChildFragmentManager();
            FragmentTransaction aVar = s.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(aVar, "childFragmentManager.beginTransaction()");
            // The fragment is added rather than replaced, so the files screen stays underneath;
            // the back-stack entry lets Back pop the nested view and return to it.
            aVar.add(R.id.filesFrameLayout, fragment, "nestedFilesTag");
            aVar.addToBackStack("globalFilesTag");


            aVar.commit();


        }catch (Exception ex)
        {
            // An exception here is logged and dropped; a sticky event posted before the failure
            // stays on the bus even though no fragment was added.
            Log.i("nestedCrash", "initData:  nested   =  " + ex + ' ');
        }


        }
}
