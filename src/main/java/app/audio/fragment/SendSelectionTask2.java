/*
 * Runnable that checks its captured list is non-null and then runs a SendSelectionTask for the
 * same fragment and list on the current thread.
 */
package app.audio.fragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SendSelectionTask2 implements Runnable {
    public final AudioSelectFragment fragment;
    public final ArrayList selectList;

    void sendSelection(ArrayList selectListToSend) {
        AudioSelectFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(selectListToSend, "$selectListToSend");
        // Runs inline rather than being posted, so all of its work finishes within this run call.
        new SendSelectionTask(fragment, selectListToSend).run();
    }

    public SendSelectionTask2(AudioSelectFragment audioSelectFragment, ArrayList arrayList) {
        this.fragment = audioSelectFragment;
        this.selectList = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        sendSelection(this.selectList);
    }
}
