/*
 * Brings each album bucket's item flags in line with the scope's selectedAudios list, matching
 * items by subtitle. It walks every AlbumItem in the fragment's albumList and every entry of its
 * items, enabling items present in selectedAudios and disabling items that are absent, while
 * keeping each bucket's count and selected flag in step. Changes are mirrored into
 * pendingSelection so it records items that were turned off here. invokeSuspend holds all the work
 * and runs synchronously with no suspension points, so execute and invoke finish the whole pass
 * before returning.
 */
package app.audio.album.bucket;

import kotlin.ResultKt;

import android.util.Log;

import app.events.bucket.AlbumItem;

import app.transfer.share.VideoItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAudioFragment.audAlbum.SolSolSolAudioAlbumFra$Companion$RefreshBucketSelectCoroutine$doInBackground$2", f = "SolSolSolAudioAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class RefreshBucketSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared state: its activity supplies albumList, and its selectedAudios and pendingSelection
    // lists are read and changed in place.
    public final AudioSelectionScope state;


    @Override
    public Object invoke(Object obj, Object completion) {
        // Builds a fresh instance for the given continuation and runs the body at once; the
        // returned marker string is the same whatever the body did.
        new RefreshBucketSelectCoroutine(state, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RefreshBucketSelectCoroutine(state, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; otherwise the argument is unused.
        ResultKt.throwOnFailure(obj);
        try {
            AudioAlbumFragment audioAlbumFragment = state.activity;
            if (audioAlbumFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }

            // An empty albumList gives -1 here, so the loop is skipped and the method returns
            // straight away.
            int lastIndex = audioAlbumFragment.albumList.size() - 1;
            if (lastIndex >= 0) {
                int k = 0;
                while (true) {
                    int die = k + 1;
                    AudioAlbumFragment audioAlbumFragment2 = state.activity;
                    if (audioAlbumFragment2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }

                    AlbumItem kk = (AlbumItem) audioAlbumFragment2.albumList.get(k);
                    // The inner loop runs m from 0 to size inclusive; an album with no items gives
                    // size -1 and is skipped.
                    int size = kk.items.size() - 1;
                    if (size >= 0) {
                        int m = 0;

                        while (true) {
                            int i = m + 1;
                            VideoItem temp = (VideoItem) kk.items.get(m);
                            ArrayList<VideoItem> selAudios = state.selectedAudios;

                            boolean found;
                            {
                                // Linear scan of selectedAudios by subtitle; Intrinsics.areEqual
                                // treats two null subtitles as equal.
                                if (selAudios.isEmpty()) {
                                    found = false;
                                } else {
                                    Iterator<VideoItem> iteratio = selAudios.iterator();

                                    while (true) {
                                        if (!iteratio.hasNext()) {
                                            found = false;
                                            break;
                                        }

                                        VideoItem objec1 = iteratio.next();
                                        if (Intrinsics.areEqual(objec1.subtitle, temp.subtitle)) {
                                            found = true;
                                            break;
                                        }
                                    }
                                }

                                if (!found) {
                                    // Only items currently enabled are changed, so running the
                                    // pass twice does not decrement count twice.
                                    if (temp.enabled) {
                                        temp.enabled = false;
                                        kk.count = kk.count - 1;
                                        // Any item falling out of the selection means the whole
                                        // bucket can no longer be fully selected.
                                        kk.selected = false;
                                        ArrayList<VideoItem> selectedAudio = state.pendingSelection;
                                        int pendingIndex = 0;

                                        // Finds the index of the first pending entry with the same
                                        // subtitle, leaving -1 when none matches.
                                        Iterator<VideoItem> pendingIterator = selectedAudio.iterator();
                                        while (true) {
                                            if (!pendingIterator.hasNext()) {
                                                pendingIndex = -1;
                                                break;
                                            }

                                            VideoItem atr = pendingIterator.next();
                                            if (Intrinsics.areEqual(atr.subtitle, temp.subtitle)) {
                                                break;
                                            }

                                            ++pendingIndex;
                                        }

                                        // An existing pending entry is flagged disabled instead of
                                        // being added again, so the same subtitle is not appended
                                        // a second time.
                                        if (pendingIndex != -1) {
                                            state.pendingSelection.get(pendingIndex).enabled = false;
                                        } else {
                                            state.pendingSelection.add(temp);
                                        }
                                    }
                                } else {
                                    if (!temp.enabled) {
                                        temp.enabled = true;
                                        kk.count = kk.count + 1;
                                        Log.i("delImagesFragmentData", "doInBackground:  single Bucket Size added " + kk.count + "       " + kk.index + " ");
                                        // For example count 2 and index 3 becomes count 3 after
                                        // this item, equal to index, so the bucket is marked
                                        // selected; below index the flag stays as it was.
                                        if (kk.count == kk.index) {
                                            kk.selected = true;
                                        }

                                        ArrayList<VideoItem> all = state.pendingSelection;
                                        int l = 0;

                                        Iterator<VideoItem> police = all.iterator();
                                        while (true) {
                                            if (!police.hasNext()) {
                                                l = -1;
                                                break;
                                            }
                                            VideoItem aff = police.next();

                                            if (Intrinsics.areEqual(aff.subtitle, temp.subtitle)) {
                                                break;
                                            }

                                            ++l;
                                        }

                                        // Removes the first pending entry with this subtitle,
                                        // since the item is selected again.
                                        if (l != -1)
                                            state.pendingSelection.remove(l);
                                    }
                                }
                            }
                            // The loops test the index against the last position after each item
                            // rather than using a for header; m == size ends the inner pass.
                            if (m == size) {
                                break;
                            }
                            m = i;
                        }
                    }
                    if (k == lastIndex) {
                        break;
                    }
                    k = die;
                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed; the caller gets the same marker as on success
            // and cannot tell the pass stopped early.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: selection album ", e));

            return "GotResult";
        }
        return "GotResult";
    }

    // Arity 2 matches the Function2 shape used by coroutine builders; completion may be null when
    // the body is run directly.
    public RefreshBucketSelectCoroutine(AudioSelectionScope AudioSelectionScope, Continuation<? super RefreshBucketSelectCoroutine> completion) {
        super(2, (Continuation) completion);
        state = AudioSelectionScope;
    }

    // Convenience constructor for direct use through execute, with no continuation.
    public RefreshBucketSelectCoroutine(AudioSelectionScope owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
