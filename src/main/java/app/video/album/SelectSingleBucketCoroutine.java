/*
 * Selects or deselects every item of one album according to task.selectAll. For each item in the
 * task's image list it sets enabled to that value and keeps the fragment's selectedVideos in step,
 * matching items by subtitle. Items newly selected are recorded in pendingItems, and items
 * deselected are recorded in selectedItems. After the loop, selectedItems is appended to the
 * fragment's deselectedVideos, and the album's selected flag and count are set.
 * PostExecuteRunnable later reads these lists to update the view model. The work runs
 * synchronously, and exceptions are logged and swallowed.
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

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solVideoFragment.vidAlbum.SolVideosAlbumFra$Companion$SelectSingleBucketCoroutine$doInBackground$2", f = "SolVideosAlbumFra.kt", l = {}, m = "invokeSuspend")
public final class SelectSingleBucketCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SingleBucketTask task;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        new SelectSingleBucketCoroutine(this.task, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectSingleBucketCoroutine(this.task, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // An empty image list gives -1 and skips the loop, but the album state after the loop
            // is still set: count becomes 0 or index.
            int lastIndex = this.task.getImageList().size() - 1;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    int nextIndex = index + 1;
                    VideoItem videoItem = this.task.getImageList().get(index);
                    SingleBucketTask bucketTask = this.task;
                    // The assignment stores selectAll into the item's enabled flag, and its value
                    // picks the branch: false deselects the item, true selects it.
                    if (!(videoItem.enabled = bucketTask.selectAll)) {
                        VideosAlbumFragment fragment = bucketTask.activity;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // This finds the item's position in selectedVideos by subtitle, or -1. An
                        // item that was not selected needs no removal and is skipped.
                        Iterator<VideoItem> it = fragment.selectedVideos.iterator();
                        int foundIndex = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                foundIndex = -1;
                                break;
                            } else if (Boolean.valueOf(Intrinsics.areEqual(it.next().subtitle, this.task.getImageList().get(index).subtitle)).booleanValue()) {
                                break;
                            } else {
                                foundIndex++;
                            }
                        }
                        if (foundIndex != -1) {
                            VideosAlbumFragment ownerFragment = this.task.activity;
                            if (ownerFragment == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // foundIndex is an int, so this removes by position.
                            ownerFragment.selectedVideos.remove(foundIndex);
                            SingleBucketTask removeTask = this.task;
                            // If selectedItems already holds an entry with this subtitle, that
                            // entry is disabled. Otherwise the now-disabled item is appended, so
                            // selectedItems gathers the items this task deselected.
                            Iterator<VideoItem> removedIterator = removeTask.selectedItems.iterator();
                            int removedIndex = 0;
                            while (true) {
                                if (!removedIterator.hasNext()) {
                                    removedIndex = -1;
                                    break;
                                } else if (Boolean.valueOf(Intrinsics.areEqual(removedIterator.next().subtitle, removeTask.getImageList().get(index).subtitle)).booleanValue()) {
                                    break;
                                } else {
                                    removedIndex++;
                                }
                            }
                            if (removedIndex != -1) {
                                this.task.selectedItems.get(removedIndex).enabled = false;
                            } else {
                                SingleBucketTask addTask = this.task;
                                addTask.selectedItems.add(addTask.getImageList().get(index));
                            }
                        }
                    } else {
                        VideosAlbumFragment fragment = bucketTask.activity;
                        if (fragment == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        ArrayList<VideoItem> selectedList = fragment.selectedVideos;
                        boolean alreadySelected = false;
                        // Items already in selectedVideos are skipped, so they are neither added
                        // twice nor counted again.
                        if (!(selectedList instanceof Collection) || !selectedList.isEmpty()) {
                            Iterator<VideoItem> it = selectedList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                } else if (Boolean.valueOf(Intrinsics.areEqual(it.next().subtitle, this.task.getImageList().get(index).subtitle)).booleanValue()) {
                                    alreadySelected = true;
                                    break;
                                }
                            }
                        }
                        if (!alreadySelected) {
                            SingleBucketTask addTask = this.task;
                            VideosAlbumFragment addFragment = addTask.activity;
                            if (addFragment == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // The same item goes into both selectedVideos and pendingItems;
                            // pendingItems is what PostExecuteRunnable passes to addSelectedItems.
                            addFragment.selectedVideos.add(addTask.getImageList().get(index));
                            SingleBucketTask pendingTask = this.task;
                            pendingTask.pendingItems.add(pendingTask.getImageList().get(index));
                            SingleBucketTask countTask = this.task;
                            VideosAlbumFragment countFragment = countTask.activity;
                            if (countFragment == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // Example: an album with count 2 and three unselected items reaches
                            // count 5 here. The value is later overwritten with the album's index
                            // anyway.
                            countFragment.albums.get(countTask.bucketPosition).count++;
                            StringBuilder builder = new StringBuilder().append("bucketItemClicked: position DoINNNN  ");
                            SingleBucketTask logTask = this.task;
                            VideosAlbumFragment logFragment = logTask.activity;
                            if (logFragment == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            builder.append(logFragment.albums.get(logTask.bucketPosition).count);
                            builder.append(' ');
                            Log.i("totalNOODoneSize", builder.toString());
                            SingleBucketTask removeTask = this.task;
                            // Any entry for this item is dropped from selectedItems, so an item is
                            // never left in both the deselected and the pending list by this task.
                            Iterator<VideoItem> removedIterator = removeTask.selectedItems.iterator();
                            int removedIndex = 0;
                            while (true) {
                                if (!removedIterator.hasNext()) {
                                    removedIndex = -1;
                                    break;
                                } else if (Boolean.valueOf(Intrinsics.areEqual(removedIterator.next().subtitle, removeTask.getImageList().get(index).subtitle)).booleanValue()) {
                                    break;
                                } else {
                                    removedIndex++;
                                }
                            }
                            if (removedIndex != -1) {
                                this.task.selectedItems.remove(removedIndex);
                            }
                        }
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index = nextIndex;
                }
            }
            SingleBucketTask doneTask = this.task;
            VideosAlbumFragment doneFragment = doneTask.activity;
            if (doneFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // This runs in both modes. In select-all mode the loop only removes from
            // selectedItems, so any items it still holds come from before this run.
            doneFragment.deselectedVideos.addAll(doneTask.selectedItems);
            SingleBucketTask stateTask = this.task;
            // Deselect-all clears the album's selected flag and resets its count to 0, whatever
            // the loop counted.
            if (!stateTask.selectAll) {
                VideosAlbumFragment stateFragment = stateTask.activity;
                if (stateFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                stateFragment.albums.get(stateTask.bucketPosition).selected = false;
                SingleBucketTask resetTask = this.task;
                VideosAlbumFragment resetFragment = resetTask.activity;
                if (resetFragment != null) {
                    resetFragment.albums.get(resetTask.bucketPosition).count = 0;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } else {
                VideosAlbumFragment stateFragment = stateTask.activity;
                if (stateFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                stateFragment.albums.get(stateTask.bucketPosition).selected = true;
                SingleBucketTask albumTask = this.task;
                VideosAlbumFragment albumFragment = albumTask.activity;
                if (albumFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                AlbumItem albumItem = albumFragment.albums.get(albumTask.bucketPosition);
                SingleBucketTask totalTask = this.task;
                VideosAlbumFragment totalFragment = totalTask.activity;
                if (totalFragment != null) {
                    // Select-all sets count to the album's index field. For example, index 7 gives
                    // count 7, regardless of the increments made in the loop.
                    albumItem.count = totalFragment.albums.get(totalTask.bucketPosition).index;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: SelectSingleBucketCoroutine ", e));
        }
        return "GotResult";
    }

    public SelectSingleBucketCoroutine(SingleBucketTask singleBucketTask, Continuation<? super SelectSingleBucketCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.task = singleBucketTask;
    }

    public SelectSingleBucketCoroutine(SingleBucketTask owner) {
        this(owner, null);
    }

    // This runs the body synchronously on the calling thread and returns "GotResult".
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
