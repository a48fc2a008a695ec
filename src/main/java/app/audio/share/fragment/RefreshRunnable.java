package app.audio.share.fragment;

/**
 * Each run starts a RecSetListCoroutine in a new scope. Earlier runs are not cancelled by it.
 */
public final class RefreshRunnable implements Runnable {
    public final AudioListFragment fragment;

    @Override
    public final void run() {
        AudioListFragment fragment = this.fragment;
        int i = AudioListFragment.DEFAULT_POSITION;
        f.h.b.d_2.d(fragment, "this$0");
        RecSetListScope recSetScope = new RecSetListScope(fragment);
        recSetScope.job = e.e.b.c.a.V(recSetScope, null, 0, new RecSetListCoroutine(recSetScope, null), 3, null);
    }

    public RefreshRunnable(AudioListFragment fragment) {
        this.fragment = fragment;
    }
}
