/*
 * Adds the given list to the fragment's view model selection on the calling thread;
 * AddFilesRunnable forwards its list here.
 */
package app.nestedfiles.ui;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.AlbumViewModel;

import java.util.ArrayList;

public final class SendListRunnable implements Runnable {
    public final NestedFilesFragment owner;
    /**
     * A raw ArrayList, passed as is to addSelectedItems.
     */
    public final ArrayList selectList;

    public SendListRunnable(NestedFilesFragment owner,ArrayList selectList){
        this.owner=owner;
        this.selectList=selectList;
    }


    @Override
    public final void run() {
        final NestedFilesFragment this$0=this.owner;
        final ArrayList selectListToSend=this.selectList;

        int i= NestedFilesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(selectListToSend, "$selectListToSend");

        // The fragment's viewModel field is read directly; if it was never assigned, Kotlin's
        // uninitialized-property exception is thrown and nothing is added.
        AlbumViewModel viewModel=this$0.viewModel;
        if(viewModel==null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.addSelectedItems(selectListToSend);
    }
}
