/*
 * Applies select all or deselect all, given by owner.selecting, across owner.getAllAudioList().
 * Each position gets a matching entry in owner.getNewAudiosList(), created as a copy when missing,
 * with enabled set to the mode. In deselect mode entries are collected in owner.previousSelection,
 * which is then appended to the fragment's unselectedAudios; in select mode copies of items not
 * already in the fragment's selectedAudios go to owner.selectedAudiosList and owner.tempList and
 * are dropped from previousSelection. The body runs synchronously with no suspension points and
 * returns a fixed marker.
 */
package app.audio.fragment;

import kotlin.ResultKt;

import android.util.Log;

import app.transfer.share.VideoItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

//called for select all or deselect all
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAudioFragment.SolSolAudioFra$Companion$SelectAllCoroutine$doInBackground$2", f = "SolSolAudioFra.kt", l = {}, m = "invokeSuspend")
public final class SelectAllAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the source and working lists, the selecting mode and previousSelection; its activity
    // gives the fragment's selectedAudios and unselectedAudios.
    public final AudioSelector owner;

    // Arity 2 for the Function2 call shape; completion may be null when run through execute.
    public SelectAllAudioCoroutine(AudioSelector audioSelector, Continuation<? super SelectAllAudioCoroutine> completion) {
        super(2, (Continuation) completion);
        owner = audioSelector;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        // Runs a fresh instance's body at once and returns the same marker whatever happened
        // inside.
        new SelectAllAudioCoroutine(owner, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectAllAudioCoroutine(owner, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // An empty source list gives -1, skipping the loop; previousSelection is still
            // appended to unselectedAudios afterwards.
            int lastI = owner.getAllAudioList().size() - 1;
            if (lastI >= 0) {
                int position = 0;
                while (true) {
                    int k = position + 1;

                    // When newAudiosList has no entry at this position yet, a copy of the source
                    // item is appended at its end, carrying title, subtitle and count but not
                    // summary or timestamp.
                    if (position >= owner.getNewAudiosList().size()) {
                        VideoItem temp = new VideoItem();
                        temp.setTitle(owner.getAllAudioList().get(position).title);
                        temp.setSubtitle(owner.getAllAudioList().get(position).subtitle);
                        temp.count = owner.getAllAudioList().get(position).count;
                        temp.enabled = owner.selecting;
                        owner.getNewAudiosList().add(temp);
                    } else {
                        // Existing entries keep their data and only take the new mode.
                        owner.getNewAudiosList().get(position).enabled = owner.selecting;
                    }

                    if (!owner.selecting) {
                        ArrayList<VideoItem> videoList = owner.previousSelection;
                        int index = 0;

                        // Finds the first previousSelection entry with the same subtitle, leaving
                        // -1 when none exists.
                        Iterator<VideoItem> iterator = videoList.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }

                            VideoItem info = iterator.next();
                            if (Intrinsics.areEqual(info.subtitle, owner.getNewAudiosList().get(position).subtitle)) {
                                break;
                            }

                            ++index;
                        }

                        if (index != -1) {
                            // A matching entry has its enabled flag set true, otherwise the
                            // newAudiosList entry itself is added, so a subtitle already present
                            // is not appended again.
                            owner.previousSelection.get(index).enabled = true;
                        } else {

                            owner.previousSelection.add(owner.getNewAudiosList().get(position));

                        }
                    } else {

                        // A separate copy, this time including summary and timestamp, is built for
                        // the selection lists so they do not share objects with newAudiosList.
                        VideoItem temp = new VideoItem();
                        temp.setTitle(owner.getAllAudioList().get(position).title);
                        temp.setSubtitle(owner.getAllAudioList().get(position).subtitle);
                        temp.count = owner.getAllAudioList().get(position).count;
                        temp.enabled = owner.selecting;
                        temp.setSummary(owner.getAllAudioList().get(position).summary);
                        temp.timestamp = owner.getAllAudioList().get(position).timestamp;

                        Boolean tempBoolean;
                        AudioSelectFragment audioActivity = owner.activity;
                        if (audioActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        ArrayList<VideoItem> list = audioActivity.selectedAudios;

                        {
                            // Checks the fragment's selectedAudios by subtitle; an empty list
                            // counts as not present.
                            if (list.isEmpty()) {
                                tempBoolean = false;
                            } else {
                                Iterator<VideoItem> iterator = list.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        tempBoolean = false;
                                        break;
                                    }

                                    VideoItem atr1 = iterator.next();
                                    if (Intrinsics.areEqual(atr1.subtitle, temp.subtitle)) {
                                        tempBoolean = true;
                                        break;
                                    }
                                }
                            }

                            // Only audios not already selected are added, so select all leaves
                            // earlier selections in place without duplicating them.
                            if (!tempBoolean) {
                                ArrayList<VideoItem> audios = owner.selectedAudiosList;
                                // selectedAudiosList must be initialised before select mode runs;
                                // a null value throws.
                                if (audios == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("selectedAudiosList");
                                    throw null;
                                }

                                audios.add(temp);
                                owner.tempList.add(temp);
                                ArrayList<VideoItem> temporary = owner.previousSelection;
                                int indxx = 0;

                                Iterator<VideoItem> previousIterator = temporary.iterator();
                                while (true) {
                                    if (!previousIterator.hasNext()) {
                                        indxx = -1;
                                        break;
                                    }
                                    VideoItem ite = previousIterator.next();

                                    if (Intrinsics.areEqual(ite.subtitle, temp.subtitle)) {
                                        break;
                                    }

                                    ++indxx;
                                }
                                // The newly selected audio no longer counts as deselected, so its
                                // first previousSelection match is removed.
                                if (indxx != -1)
                                    owner.previousSelection.remove(indxx);
                            }
                        }
                    }

                    if (position == lastI) {
                        break;
                    }

                    position = k;
                }
            }

            AudioSelectFragment audioActivity = owner.activity;
            if (audioActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            } else {
                // In select mode previousSelection has had the newly selected subtitles removed,
                // so only the remaining entries reach unselectedAudios.
                audioActivity.unselectedAudios.addAll(owner.previousSelection);
                return "GotResult";
            }
        } catch (Exception e1) {
            // Any exception is logged and swallowed, skipping the unselectedAudios update, and the
            // caller still gets the normal marker.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e1));

            return "GotResult";
        }
    }

    public SelectAllAudioCoroutine(AudioSelector owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
