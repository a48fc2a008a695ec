/*
 * Reloads an AudioListFragment's list by running a load coroutine in a fresh RecSetListScope.
 */
package app.audio.share.fragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Each run starts SetListAtStartCoroutine2 in a new scope. Earlier runs are not cancelled by it.
 */
public final class RefreshRunnable implements Runnable {
    public final AudioListFragment fragment;

    @Override
    public final void run() {
        AudioListFragment fragment = this.fragment;
        int i = AudioListFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RecSetListScope recSetScope = new RecSetListScope(fragment);
        // The scope's job becomes the launched coroutine's job. Nothing keeps the scope after run
        // returns, so no outside caller can cancel this load.
        recSetScope.job = new SetListAtStartCoroutine2(recSetScope, null).launch();
    }

    public RefreshRunnable(AudioListFragment fragment) {
        this.fragment = fragment;
    }
}
