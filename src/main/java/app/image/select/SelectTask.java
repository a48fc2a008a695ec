/*
 * Passes an ImageSelectFragment2 and the list to send to a new SelectedListSendTask and runs it at
 * once on the calling thread.
 */
package app.image.select;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;


public final class SelectTask implements Runnable {
    public final ImageSelectFragment2 fragment;
    public final ArrayList selectList;

    @Override
    public final void run() {
        ImageSelectFragment2 fragment= this.fragment;
        ArrayList selectList= this.selectList;
        boolean b = ImageSelectFragment2.firstLoad;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both arguments are checked for null before the task is built, so a null raises an
        // exception here rather than inside it.
        Intrinsics.checkNotNullParameter(selectList, "$selectListToSend");
        new SelectedListSendTask(fragment, selectList).run();
    }
    public SelectTask(ImageSelectFragment2 fragment,ArrayList selectList ) {
        this.fragment = fragment;
        this.selectList=selectList;

    }

}
