/*
 * Brings every album's per-item enabled flags and counts in line with the scope's checkedImages,
 * matching items by subtitle. An enabled item that is not checked is disabled, its album's count
 * goes down and the album loses its selected flag, and the item is recorded in
 * scope.selectedImages. A disabled item that is checked is enabled again, its album's count goes
 * up, and any entry for it in selectedImages is removed. The work runs synchronously through
 * execute() or invoke(). Exceptions inside the loop are logged and swallowed, and the method
 * returns the marker string "GotResult".
 */
package app.video.album;

import android.util.Log;

import app.events.bucket.AlbumItem;
import app.transfer.share.VideoItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solVideoFragment.vidAlbum.SolVideosAlbumFra$Companion$RefreshBucketSelectCoroutine$doInBackground$2", f = "SolVideosAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class RefreshBucketSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SolVideosAlbumScope scope;

    // Builds a fresh instance with the given continuation and runs its body at once on the calling
    // thread. The scope argument is ignored, and "GotResult" is returned in place of the body's
    // result.
    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        new RefreshBucketSelectCoroutine(this.scope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshBucketSelectCoroutine(this.scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows only when result is a Result failure; execute() passes Unit, so the body
        // always proceeds.
        ResultKt.throwOnFailure(result);
        try {
            VideosAlbumFragment fragment = this.scope.activity;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // An empty albums list gives -1 here, and the loop is skipped. For 3 albums the loop
            // visits indices 0, 1 and 2 and returns early once the index equals 2.
            int lastBucketIndex = fragment.albums.size() - 1;
            if (lastBucketIndex >= 0) {
                int bucketIndex = 0;
                while (true) {
                    int nextBucketIndex = bucketIndex + 1;
                    VideosAlbumFragment currentFragment = this.scope.activity;
                    if (currentFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    Object bucketObj = currentFragment.albums.get(bucketIndex);
                    Intrinsics.checkNotNullExpressionValue(bucketObj, "activity.imagesBucketList[singleItem]");
                    AlbumItem albumItem = (AlbumItem) bucketObj;
                    int lastItemIndex = albumItem.items.size() - 1;
                    if (lastItemIndex >= 0) {
                        int itemIndex = 0;
                        while (true) {
                            int nextItemIndex = itemIndex + 1;
                            Object itemObj = albumItem.items.get(itemIndex);
                            Intrinsics.checkNotNullExpressionValue(itemObj, "kk.bucketImageList[singleItem2]");
                            VideoItem videoItem = (VideoItem) itemObj;
                            // An item counts as checked when any checkedImages entry has an equal
                            // subtitle. With an empty checkedImages, every enabled item in every
                            // album is disabled.
                            ArrayList<VideoItem> checkedList = this.scope.checkedImages;
                            boolean isChecked = false;
                            if (!(checkedList instanceof Collection) || !checkedList.isEmpty()) {
                                Iterator<VideoItem> it = checkedList.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    } else if (Boolean.valueOf(Intrinsics.areEqual(it.next().subtitle, videoItem.subtitle)).booleanValue()) {
                                        isChecked = true;
                                        break;
                                    }
                                }
                            }
                            // Example: an album with count 3 and index 3 that has one enabled,
                            // unchecked item ends with count 2 and selected false.
                            if (!isChecked) {
                                if (videoItem.enabled) {
                                    videoItem.enabled = false;
                                    albumItem.count--;
                                    Log.i("delImagesFragmentData", "doInBackground:  single Bucket Size " + albumItem.count + "       " + albumItem.index + ' ');
                                    albumItem.selected = false;
                                    // This finds the position of the first selectedImages entry
                                    // with the same subtitle, or -1 when there is none.
                                    Iterator<VideoItem> selectedIterator = this.scope.selectedImages.iterator();
                                    int selectedIndex = 0;
                                    while (true) {
                                        if (!selectedIterator.hasNext()) {
                                            selectedIndex = -1;
                                            break;
                                        } else if (Boolean.valueOf(Intrinsics.areEqual(selectedIterator.next().subtitle, videoItem.subtitle)).booleanValue()) {
                                            break;
                                        } else {
                                            selectedIndex++;
                                        }
                                    }
                                    // An existing entry is only disabled. Otherwise the item
                                    // itself, already disabled, is appended, so selectedImages
                                    // collects the items this pass turned off.
                                    if (selectedIndex != -1) {
                                        this.scope.selectedImages.get(selectedIndex).enabled = false;
                                    } else {
                                        this.scope.selectedImages.add(videoItem);
                                    }
                                }
                            } else if (!videoItem.enabled) {
                                videoItem.enabled = true;
                                albumItem.count++;
                                Log.i("delImagesFragmentData", "doInBackground:  single Bucket Size added " + albumItem.count + "       " + albumItem.index + ' ');
                                // The album becomes selected again only when count reaches index.
                                // For example, with index 4, a count rising from 3 to 4 sets
                                // selected.
                                if (albumItem.count == albumItem.index) {
                                    albumItem.selected = true;
                                }
                                Iterator<VideoItem> selectedIterator = this.scope.selectedImages.iterator();
                                int selectedIndex = 0;
                                while (true) {
                                    if (selectedIterator.hasNext()) {
                                        if (Boolean.valueOf(Intrinsics.areEqual(selectedIterator.next().subtitle, videoItem.subtitle)).booleanValue()) {
                                            break;
                                        }
                                        selectedIndex++;
                                    } else {
                                        selectedIndex = -1;
                                        break;
                                    }
                                }
                                if (selectedIndex != -1) {
                                    // selectedIndex is an int, so ArrayList.remove(int) removes by
                                    // position rather than by object equality.
                                    this.scope.selectedImages.remove(selectedIndex);
                                }
                            }
                            if (itemIndex == lastItemIndex) {
                                break;
                            }
                            itemIndex = nextItemIndex;
                        }
                    }
                    if (bucketIndex == lastBucketIndex) {
                        return "GotResult";
                    }
                    bucketIndex = nextBucketIndex;
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: selection album ", e));
        }
        return "GotResult";
    }

    public RefreshBucketSelectCoroutine(SolVideosAlbumScope solVideosAlbumScope, Continuation<? super RefreshBucketSelectCoroutine> continuation) {
        // The arity 2 matches Function2, the form in which invoke takes a scope and a
        // continuation.
        super(2, (Continuation) continuation);
        this.scope = solVideosAlbumScope;
    }

    public RefreshBucketSelectCoroutine(SolVideosAlbumScope owner) {
        this(owner, null);
    }

    // This runs the body synchronously on the caller's thread with no suspension or dispatching;
    // the returned value is always "GotResult".
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
