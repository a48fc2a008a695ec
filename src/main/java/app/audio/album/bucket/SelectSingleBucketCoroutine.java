/*
 * Selects or deselects every audio item of one album bucket at once, depending on
 * owner.fromSelection, and keeps the fragment's shared lists in step. For each item in
 * owner.getAudiosList() it sets enabled to fromSelection, then either adds it to the fragment's
 * selectedItems and owner.pendingAudios or removes it from selectedItems, using
 * owner.selectedAudios to track items dropped from the selection. After the loop,
 * owner.selectedAudios is appended to the fragment's deselectedItems and the bucket at
 * owner.bucketIndex gets its final selected flag and count. The body runs synchronously with no
 * suspension points; errors are logged and the method still returns its marker.
 */
package app.audio.album.bucket;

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
import java.util.Collection;
import java.util.Iterator;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solAudioFragment.audAlbum.SolSolSolAudioAlbumFra$Companion$SelectSingleBucketCoroutine$doInBackground$2", f = "SolSolSolAudioAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class SelectSingleBucketCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the item list, the fromSelection mode, bucketIndex, and the selectedAudios and
    // pendingAudios lists; its activity gives access to the fragment's lists.
    public final AudioListLoader owner;


    @Override
    public Object invoke(Object obj, Object completion) {
        new SelectSingleBucketCoroutine(owner, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SelectSingleBucketCoroutine(owner, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // An empty bucket gives -1 and skips the loop, yet the bucket's flag and count below
            // are still reset.
            int lastIndex = owner.getAudiosList().size() - 1;
            if (lastIndex >= 0) {
                int artist = 0;
                while (true) {
                    int pkg1 = artist + 1;
                    VideoItem apkSize1 = (VideoItem) owner.getAudiosList().get(artist);
                    // Every item takes the mode flag first; the branches below then update the
                    // lists based on that new value.
                    apkSize1.enabled = owner.fromSelection;
                    if (!apkSize1.enabled) {
                        AudioAlbumFragment activity = owner.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        ArrayList<VideoItem> audio = activity.selectedItems;
                        int artItemPr = 0;

                        {

                            // Finds the position of the first selectedItems entry whose subtitle
                            // matches this item, or -1.
                            Iterator<VideoItem> str = audio.iterator();
                            while (true) {
                                if (!str.hasNext()) {
                                    artItemPr = -1;
                                    break;
                                }



                                VideoItem atr = str.next();
                                if (Intrinsics.areEqual(atr.subtitle, ((VideoItem)owner.getAudiosList().get(artist)).subtitle)) {
                                    break;
                                }

                                ++artItemPr;
                            }

                            // Items that were never in selectedItems need no change, so only a
                            // match leads to removal and tracking.
                            if (artItemPr != -1) {
                                AudioAlbumFragment excludePrio = owner.activity;
                                if (excludePrio == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }

                                excludePrio.selectedItems.remove(artItemPr);
                                // owner.selectedAudios is used here as the list of removed items:
                                // a matching entry is flagged disabled, otherwise the item itself
                                // is appended.
                                ArrayList<VideoItem> pkgName22 =owner.selectedAudios;
                                int m = 0;

                                Iterator<VideoItem> caching = pkgName22.iterator();
                                while (true) {
                                    if (!caching.hasNext()) {
                                        m = -1;
                                        break;
                                    }

                                    VideoItem artItem = caching.next();

                                    if (Intrinsics.areEqual(artItem.subtitle, ((VideoItem)owner.getAudiosList().get(artist)).subtitle)) {
                                        break;
                                    }

                                    ++m;
                                }

                                if (m != -1) {
                                    ((VideoItem) owner.selectedAudios.get(m)).enabled = false;
                                } else {
                                    owner.selectedAudios.add(owner.getAudiosList().get(artist));
                                }
                            }
                        }
                    } else {

                        AudioAlbumFragment pkgName11 = owner.activity;
                        if (pkgName11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        ArrayList<VideoItem> pkgName = pkgName11.selectedItems;

                        boolean exclude;
                        {
                            // Checks whether the item is already in selectedItems; an empty list
                            // counts as not present.
                            if (pkgName.isEmpty()) {
                                exclude = false;
                            } else {
                                Iterator<VideoItem> artItemPres = pkgName.iterator();
                                while (true) {
                                    if (!artItemPres.hasNext()) {
                                        exclude = false;
                                        break;
                                    }

                                    VideoItem artItem = artItemPres.next();
                                    if (Intrinsics.areEqual(artItem.subtitle, ((VideoItem)owner.getAudiosList().get(artist)).subtitle)) {
                                        exclude = true;
                                        break;
                                    }
                                }
                            }

                            // Only new items are added, so reselecting a bucket with some items
                            // already chosen does not duplicate them in selectedItems or
                            // pendingAudios.
                            if (!exclude) {
                                AudioAlbumFragment albumFragment = owner.activity;
                                if (albumFragment == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }

                                albumFragment.selectedItems.add(owner.getAudiosList().get(artist));
                                owner.pendingAudios.add(owner.getAudiosList().get(artist));
                                // This per-item increment is later overwritten when the bucket's
                                // count is set to its index after the loop.
                                owner.activity.albumList.get(owner.bucketIndex).count = owner.activity.albumList.get(owner.bucketIndex).count + 1;
                                ArrayList<VideoItem> pkg1LL = owner.selectedAudios;
                                int m = 0;

                                Iterator<VideoItem> CodeReading = pkg1LL.iterator();
                                while (true) {
                                    if (!CodeReading.hasNext()) {
                                        m = -1;
                                        break;
                                    }

                                    VideoItem appName = CodeReading.next();
                                    if (Intrinsics.areEqual(appName.subtitle, ((VideoItem)owner.getAudiosList().get(artist)).subtitle)) {
                                        break;
                                    }

                                    ++m;
                                }

                                // A newly selected item is dropped from the removed-items list so
                                // it is not passed on as deselected.
                                if (m != -1) {
                                    owner.selectedAudios.remove(m);
                                }
                            }
                        }
                    }

                    if (artist == lastIndex) {
                        break;
                    }

                    artist = pkg1;
                }
            }

            // Copies the removed-items list into the fragment's deselectedItems in both modes; in
            // select mode the entries matching newly added items have been taken out first.
            owner.activity.deselectedItems.addAll((Collection) owner.selectedAudios);


            // Final bucket state overrides the loop's counting: deselect sets count 0 and selected
            // false, select sets count to index. For example index 5 with two items already chosen
            // still ends at count 5.
            if (!owner.fromSelection) {
                owner.activity.albumList.get(owner.bucketIndex).selected = false;
                owner.activity.albumList.get(owner.bucketIndex).count = 0;
            } else {
               owner.activity.albumList.get(owner.bucketIndex).selected = true;
              owner.activity.albumList.get(owner.bucketIndex).count = owner.activity.albumList.get(owner.bucketIndex).index;

            }
        } catch (Exception e1) {
            // Failures are logged and swallowed, so the bucket may be left part-way updated with
            // no signal to the caller.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: SelectSingleBucketCoroutine ", e1));

            return "GotResult";
        }

        return "GotResult";
    }

    // Arity 2 for the Function2 call shape; completion may be null when run through execute.
    public SelectSingleBucketCoroutine(AudioListLoader AudioListLoader, Continuation<? super SelectSingleBucketCoroutine> completion) {
        super(2, (Continuation) completion);
        owner = AudioListLoader;
    }

    // Used for direct calls through execute, with no continuation.
    public SelectSingleBucketCoroutine(AudioListLoader owner) {
        this(owner, null);
    }

    /** Runs the body on the calling thread, as the Kotlin caller's IO step. */
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
