/*
 * Appends one page of items from the fragment's allAudios to its filteredAudios. invokeSuspend
 * starts at pagingScope.pageIndex - 1 and walks forward, stopping at the end of allAudios or at
 * the bound set by maxCount. Each item in range is copied into a new VideoItem that serves as the
 * probe for filteredAudios.contains; when no equal entry is found, the allAudios element itself is
 * appended. invoke and execute both run the body synchronously on the calling thread and always
 * yield "GotResult", whatever happened.
 */
package app.audio.fragment;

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

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAudioFragment.SolSolAudioFra$Companion$LoadNextPage$doInBackground$2", f = "SolSolAudioFra.kt", l = {}, m = "invokeSuspend")
public final class LoadMoreCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    // Shared paging state: pageIndex fixes the start position and activity names the fragment
    // whose lists are read and changed.
    public final PagingScope pagingScope;

    public LoadMoreCoroutine(PagingScope pagingScope, Continuation<? super LoadMoreCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.pagingScope = pagingScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        // Runs the body at once on a fresh instance, ignores its result and returns the same
        // marker string directly.
        new LoadMoreCoroutine(this.pagingScope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance sharing the same pagingScope; obj is not used.
        return (Continuation<Unit>) (Continuation) new LoadMoreCoroutine(this.pagingScope, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows only if the resume value carries a failure; the Unit.INSTANCE passed by execute
        // and invoke goes through.
        ResultKt.throwOnFailure(obj);
        try {
            PagingScope pagingScope = this.pagingScope;
            int i = pagingScope.pageIndex - 1;
            AudioSelectFragment audioSelectFragment2 = pagingScope.activity;
            if (audioSelectFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                audioSelectFragment2 = null;
            }
            // last = start + maxCount, and the loop tests i - 1 < last, so indexes start through
            // start + maxCount are visited. Example: pageIndex 1 and maxCount 10 give i from 0 to
            // 10, eleven items, when allAudios is long enough.
            int last = audioSelectFragment2.maxCount + i;
            while (i - 1 < last) {
                AudioSelectFragment audioSelectFragment3 = this.pagingScope.activity;
                if (audioSelectFragment3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    audioSelectFragment3 = null;
                }
                // Ends the page early once the index reaches the end of allAudios, so a short
                // final page is not an error.
                if (i >= audioSelectFragment3.allAudios.size()) {
                    return "GotResult";
                }
                AudioSelectFragment audioSelectFragment4 = this.pagingScope.activity;
                if (audioSelectFragment4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    audioSelectFragment4 = null;
                }
                if (i < audioSelectFragment4.allAudios.size()) {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", Integer.valueOf(i)));
                    // The copy takes title, subtitle, count, summary and timestamp from the source
                    // item and is enabled; it is used only for the contains test below.
                    VideoItem videoItem2 = new VideoItem();
                    AudioSelectFragment audioSelectFragment5 = this.pagingScope.activity;
                    if (audioSelectFragment5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        audioSelectFragment5 = null;
                    }
                    videoItem2.setTitle(audioSelectFragment5.allAudios.get(i).getTitle());
                    AudioSelectFragment audioSelectFragment6 = this.pagingScope.activity;
                    if (audioSelectFragment6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        audioSelectFragment6 = null;
                    }
                    videoItem2.setSubtitle(audioSelectFragment6.allAudios.get(i).getSubtitle());
                    AudioSelectFragment audioSelectFragment7 = this.pagingScope.activity;
                    if (audioSelectFragment7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        audioSelectFragment7 = null;
                    }
                    videoItem2.setCount(audioSelectFragment7.allAudios.get(i).getCount());
                    AudioSelectFragment audioSelectFragment8 = this.pagingScope.activity;
                    if (audioSelectFragment8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        audioSelectFragment8 = null;
                    }
                    videoItem2.setSummary(audioSelectFragment8.allAudios.get(i).getSummary());
                    AudioSelectFragment audioSelectFragment9 = this.pagingScope.activity;
                    if (audioSelectFragment9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        audioSelectFragment9 = null;
                    }
                    videoItem2.setTimestamp(audioSelectFragment9.allAudios.get(i).getTimestamp());
                    videoItem2.setEnabled(true);
                    AudioSelectFragment audioSelectFragment10 = this.pagingScope.activity;
                    if (audioSelectFragment10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        audioSelectFragment10 = null;
                    }
                    // Skips the index when filteredAudios already holds an entry that
                    // VideoItem.equals treats as equal to the copy, so reloading an overlapping
                    // range does not add that entry twice.
                    if (!audioSelectFragment10.filteredAudios.contains(videoItem2)) {
                        AudioSelectFragment audioSelectFragment11 = this.pagingScope.activity;
                        if (audioSelectFragment11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            audioSelectFragment11 = null;
                        }
                        ArrayList<VideoItem> arrayList = audioSelectFragment11.filteredAudios;
                        // The appended element is the allAudios item itself, not the copy, so both
                        // lists refer to the same item object.
                        arrayList.add(audioSelectFragment11.allAudios.get(i));
                    }
                } else {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", Integer.valueOf(i)));
                }
                i++;
            }
            return "GotResult";
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
            return "GotResult";
        }
    }

    // Constructor with no continuation, for direct calls through execute.
    public LoadMoreCoroutine(PagingScope owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's page step. */
    public final Object execute() {
        // The result is always the marker string, since every return path of invokeSuspend yields
        // it.
        return invokeSuspend(Unit.INSTANCE);
    }
}
