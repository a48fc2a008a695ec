package app.audio.fragment;

import f.h.b.d_2;

import java.util.ArrayList;

/**
 * Hands the selected list to SendSelectionListTask and runs it on the calling thread, not on a new
 * one.
 */
public final class SelectionShareTask implements Runnable {
    public final AudioActivity activity;
    public final ArrayList selectList;

    public SelectionShareTask(AudioActivity audioActivity, ArrayList arrayList) {
        this.activity = audioActivity;
        this.selectList = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioActivity audioActivity = this.activity;
        ArrayList arrayList = this.selectList;
        boolean firstLoad = AudioActivity.isFirstLoad;
        d_2.d(audioActivity, "this$0");
        d_2.d(arrayList, "$selectListToSend");
        new SendSelectionListTask(audioActivity, arrayList).run();
    }
}
