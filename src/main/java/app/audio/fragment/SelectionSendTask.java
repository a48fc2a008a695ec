/*
 * Checks that the fragment and selection list it holds are not null, then runs SendListTask with
 * them on the same thread.
 */
package app.audio.fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SelectionSendTask implements Runnable {
    public final AudioSelectFragment activity;
    public final ArrayList selectList;

    public SelectionSendTask(AudioSelectFragment audioActivity, ArrayList arrayList) {
        this.activity = audioActivity;
        this.selectList = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioSelectFragment audioActivity = this.activity;
        ArrayList arrayList = this.selectList;
        boolean firstLoad = AudioSelectFragment.isFirstLoad;
        Intrinsics.checkNotNullParameter(audioActivity, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$selectListToSend");
        // Calls run() directly, so no new thread is started and SendListTask finishes before this
        // method returns.
        new SendListTask(audioActivity, arrayList).run();
    }
}
