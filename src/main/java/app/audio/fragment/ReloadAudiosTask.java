/*
 * A Runnable, posted after a deselection, that creates a SingleItemClickTask for the same fragment
 * and runs it at once on the current thread.
 */
package app.audio.fragment;

public final class ReloadAudiosTask implements Runnable {

    public final AudioSelectFragment fragment;

    @Override
    public final void run() {
        AudioSelectFragment fragment = this.fragment;
        boolean isFirstLoad = AudioSelectFragment.isFirstLoad;
        (new SingleItemClickTask(fragment)).run();
    }

    public ReloadAudiosTask(AudioSelectFragment fragment) {
        this.fragment = fragment;
    }

}
