/*
 * Copies the next page of apps from the fragment's allApps into its appsList, as a coroutine body.
 * The page position comes from a shared PageScope: pageNumber sets the start and the fragment's
 * limit sets the page length. invokeSuspend does all the work in one pass with no suspension
 * points, and invoke and execute both just call it; each returns the string GotResult. Any
 * exception in the copy loop is logged and swallowed, so the entries appended before it stay in
 * appsList.
 */
package app.fragment.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAppFragment.SolAppFra$Companion$LoadNextPage$doInBackground$2",
        f = "SolAppFra.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadNextPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared paging state; this class reads its pageNumber and fragment but never changes them.
    public final PageScope loader;

    @Override
    public Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        // Runs a fresh instance bound to the given continuation and ignores what it returns.
        new LoadNextPageCoroutine(this.loader, completion).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(result);

        try {
            PageScope scope = this.loader;
            // The walk starts at pageNumber - 1, so pageNumber 1 gives index 0.
            int index = scope.pageNumber - 1;
            AppsFragment fragment = scope.fragment;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // end is the start plus limit; with pageNumber 1 and limit 20, index starts at 0 and
            // end is 20.
            int end = fragment.limit + index;

            // The test index - 1 < end lets index reach end itself, so with index 0 and end 20 it
            // visits indices 0 through 20 unless allApps is shorter.
            while (index - 1 < end) {
                fragment = this.loader.fragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                // Stops at the end of allApps, which is how a short last page ends.
                if (index >= fragment.allApps.size()) {
                    break;
                }

                fragment = this.loader.fragment;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }

                if (index < fragment.allApps.size()) {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", new Integer(index)));
                    // Copies the entry's title, subtitle, count, summary and timestamp into a new
                    // item marked enabled, used only to test whether appsList already holds an
                    // equal item.
                    VideoItem item = new VideoItem();
                    AppsFragment source = this.loader.fragment;
                    if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    item.setTitle(source.allApps.get(index).title);
                    source = this.loader.fragment;
                    if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    item.setSubtitle(source.allApps.get(index).subtitle);
                    source = this.loader.fragment;
                    if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    item.count = source.allApps.get(index).count;
                    source = this.loader.fragment;
                    if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    item.setSummary(source.allApps.get(index).summary);
                    source = this.loader.fragment;
                    if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    item.timestamp = source.allApps.get(index).timestamp;
                    item.enabled = true;
                    source = this.loader.fragment;
                    if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    // When no equal item is found, the original allApps entry, not the copy, is
                    // appended to appsList.
                    if (!source.appsList.contains(item)) {
                        source = this.loader.fragment;
                        if (source == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        ArrayList appsList = source.appsList;
                        appsList.add(source.allApps.get(index));
                    }
                } else {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", new Integer(index)));
                }

                ++index;
            }
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadNextPageCoroutine(this.loader, (Continuation) completion);
    }

    public LoadNextPageCoroutine(PageScope loader, Continuation<? super LoadNextPageCoroutine> completion) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, (Continuation) completion);
        this.loader = loader;
    }

    public LoadNextPageCoroutine(PageScope loader) {
        this(loader, null);
    }

    // Runs the body directly on the caller's thread, not through a dispatcher.
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
