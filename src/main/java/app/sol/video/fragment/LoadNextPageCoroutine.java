/*
 * Copies the next run of videos from the fragment's full video list into its displayed list, as a
 * coroutine body bound to a PagerScope. The scope supplies the fragment and a one-based start
 * position, and the fragment's delayMillis field sets how many further items past the start are
 * taken. The copy runs synchronously inside invokeSuspend and never suspends. It logs and swallows
 * any Exception and returns the string "GotResult" on every normal path.
 */
package app.sol.video.fragment;

import kotlin.ResultKt;

import android.util.Log;

import app.transfer.share.VideoItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solVideoFragment.SolVideosFra$Companion$LoadNextPage$doInBackground$2", f = "SolVideosFra.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the start position and the fragment whose lists are read and changed; invoke and
    // create pass it unchanged to each new instance they build.
    public final PagerScope scope;

    // Runs the body at once on a new instance tied to the given continuation and returns
    // "GotResult" itself, so the body's own return value is not passed back; the scope argument is
    // cast but otherwise unused.
    @Override
    public Object invoke(Object scopeObject, Object continuationObject) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeObject;
        Continuation continuation = (Continuation) continuationObject;
        new LoadNextPageCoroutine(scope, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure; the Unit passed by invoke and execute
        // goes straight through.
        ResultKt.throwOnFailure(result);
        try {
            // Copy the next page of videos into the displayed list
            int startPosition = scope.startPosition - 1;
            VideosFragment fragment = scope.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // startPosition is the scope's one-based start turned into a list index, and this
            // value is the last index to copy, inclusive: scope.startPosition 11 and delayMillis
            // 10 give indices 10 through 20, eleven items, unless the full list ends first.
            int delayMillis = fragment.delayMillis + startPosition;
            // True exactly when delayMillis is zero or more, since startPosition - 1 < delayMillis
            // + startPosition reduces to -1 < delayMillis; a negative value copies nothing.
            if (startPosition - 1 < delayMillis) {
                while (true) {
                    VideosFragment fragment2 = scope.activity;
                    if (fragment2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // The loop stops early at the end of the full list, so a last page shorter
                    // than delayMillis plus one needs no special case.
                    if (startPosition < fragment2.allVideoList.size()) {
                        VideosFragment fragment3 = scope.activity;
                        if (fragment3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        if (startPosition < fragment3.allVideoList.size()) {
                            Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", new Integer(startPosition)));
                            // This copy, with enabled set, is built only to test membership; the
                            // item added below is the original from the full list, not this copy.
                            VideoItem videoItem = new VideoItem();
                            VideosFragment fragment4 = scope.activity;
                            if (fragment4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            videoItem.setTitle(fragment4.allVideoList.get(startPosition).title);
                            VideosFragment fragment5 = scope.activity;
                            if (fragment5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            videoItem.setSubtitle(fragment5.allVideoList.get(startPosition).subtitle);
                            VideosFragment fragment6 = scope.activity;
                            if (fragment6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            videoItem.count = fragment6.allVideoList.get(startPosition).count;
                            VideosFragment fragment7 = scope.activity;
                            if (fragment7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            videoItem.setSummary(fragment7.allVideoList.get(startPosition).summary);
                            VideosFragment fragment8 = scope.activity;
                            if (fragment8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            videoItem.timestamp = fragment8.allVideoList.get(startPosition).timestamp;
                            videoItem.enabled = true;
                            VideosFragment fragment9 = scope.activity;
                            if (fragment9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // Skips an item that is already shown, so loading the same page twice
                            // adds nothing new; the test relies on how VideoItem defines equals.
                            if (!fragment9.videoList.contains(videoItem)) {
                                VideosFragment fragment10 = scope.activity;
                                if (fragment10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                ArrayList<VideoItem> arrayList = fragment10.videoList;
                                arrayList.add(fragment10.allVideoList.get(startPosition));
                            }
                        } else {
                            Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", new Integer(startPosition)));
                        }
                        // The check comes before the increment so the end index itself is
                        // included.
                        if (startPosition == delayMillis) {
                            return "GotResult";
                        }
                        startPosition++;
                    } else {
                        return "GotResult";
                    }
                }
            } else {
                return "GotResult";
            }
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
            return "GotResult";
        }
    }

    // Arity 2 matches the scope and continuation arguments of invoke.
    public LoadNextPageCoroutine(PagerScope pagerScope, Continuation<? super LoadNextPageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = pagerScope;
    }

    // Makes a fresh instance on the same scope for the given completion and ignores the value
    // argument.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadNextPageCoroutine(scope, (Continuation) completion);
    }

    // Leaves the continuation null; execute runs such an instance directly.
    public LoadNextPageCoroutine(PagerScope owner) {
        this(owner, null);
    }

    // Runs the copy on the calling thread without any dispatcher and returns "GotResult".
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
