/*
 * A Runnable that creates a ListRefreshTask for its fragment and runs it at once on the thread
 * executing this task.
 */
package app.audio.fragment;

public final class ResetSelectionTask implements Runnable {

    public final AudioSelectFragment fragment;

    @Override
    public final void run() {
        AudioSelectFragment fragment = this.fragment;
        boolean isFirstLoad = AudioSelectFragment.isFirstLoad;
        (new ListRefreshTask(fragment)).run();
    }

    public ResetSelectionTask(AudioSelectFragment fragment) {
        this.fragment = fragment;
    }

}
