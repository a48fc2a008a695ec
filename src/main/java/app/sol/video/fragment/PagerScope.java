package app.sol.video.fragment;

import b.a.u0;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScope implements CoroutineScope {
    public u0 job;
    public WeakReference<VideosFragment> activityRef;
    public VideosFragment activity;
    public int pageIndex = -1;
    /**
     * Read as one-based: LoadNextPageCoroutine subtracts 1 before indexing.
     */
    public int startPosition = -1;

    /**
     * Throws if context is null. The strong activity field keeps the fragment reachable for as
     * long as this scope is, whatever the weak reference holds.
     */
    public PagerScope(VideosFragment context) {
        this.job = e.e.b.c.a.b(null, 1, null);
        WeakReference<VideosFragment> weakReference = new WeakReference<>(context);
        this.activityRef = weakReference;
        VideosFragment referent = weakReference.get();
        Intrinsics.checkNotNull(referent);
        this.activity = referent;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        b.a.f0 dispatchers = b.a.f0.c;
        return b.a.a.m.b.plus(this.job);
    }
}
