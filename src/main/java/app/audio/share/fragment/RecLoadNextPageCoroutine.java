/*
 * Appends the next page of the fragment's full recorded-audio list (allAudios) to its shown list
 * (audioItems). The state's itemIndex sets where the page starts, and the fragment's delayMillis
 * sets how far it runs. Positions past the end of allAudios are never read. Each candidate is
 * first copied into a new VideoItem that is used only for the contains check; the entry taken from
 * allAudios is what gets added. Errors are logged and end the page early.
 */
package app.audio.share.fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import java.util.ArrayList;

import app.transfer.share.VideoItem;

@DebugMetadata(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFileHistory.solAudioFrag.SolRecSolAudioFragm$Companion$LoadNextPage$doInBackground$2",
        f = "SolRecSolAudioFragm.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RecLoadNextPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecLoadNextPageScope state;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            // itemIndex counts from 1, so itemIndex 1 starts the page at position 0.
            int start = this.state.itemIndex - 1;
            AudioListFragment fragment = this.state.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }

            // The bound is inclusive, so a page covers delayMillis + 1 positions. Example:
            // itemIndex 11 and delayMillis 10 read positions 10 through 20.
            int itemEnd = fragment.delayMillis + start;

            // copies the next page of the full list into the shown list
            for (int i = start; i <= itemEnd; ++i) {
                fragment = this.state.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                }

                // Stops at the end of allAudios, so the final page can be shorter. With 15
                // entries, the example above reads positions 10 through 14 only.
                if (i >= fragment.allAudios.size()) {
                    break;
                }

                fragment = this.state.activity;
                if (fragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                }

                if (i < fragment.allAudios.size()) {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", Integer.valueOf(i)));
                    VideoItem item = new VideoItem();
                    fragment = this.state.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                    }

                    item.setTitle(fragment.allAudios.get(i).title);
                    fragment = this.state.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                    }

                    item.setSubtitle(fragment.allAudios.get(i).subtitle);
                    fragment = this.state.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                    }

                    item.count = fragment.allAudios.get(i).count;
                    // The copy is marked enabled but only serves the check below; the entry
                    // actually added keeps its own enabled value.
                    item.enabled = true;
                    fragment = this.state.activity;
                    if (fragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                    }

                    // contains relies on VideoItem.equals, so whether an entry already shown is
                    // skipped depends on how equals compares this copy with the list's entries.
                    if (!fragment.audioItems.contains(item)) {
                        fragment = this.state.activity;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                        }

                        ArrayList<VideoItem> audioItems = fragment.audioItems;
                        // The same object now sits in both lists, so later changes to its fields
                        // show up in both.
                        audioItems.add(fragment.allAudios.get(i));
                    }
                } else {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", Integer.valueOf(i)));
                }
            }
        } catch (Exception e) {
            // A failure leaves in audioItems the entries already added for this page.
            StringBuilder message = new StringBuilder("doInBackground: ");
            message = message.append(e);
            Log.i("exceptionImageAdapter", message.toString());
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecLoadNextPageCoroutine(this.state, (Continuation) completion);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return new RecLoadNextPageCoroutine(this.state, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public RecLoadNextPageCoroutine(RecLoadNextPageScope state, Continuation<? super RecLoadNextPageCoroutine> completion) {
        // Arity 2 matches the Function2 interface; the completion may be null.
        super(2, (Continuation) completion);
        this.state = state;
    }

    public RecLoadNextPageCoroutine(RecLoadNextPageScope owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's page step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
