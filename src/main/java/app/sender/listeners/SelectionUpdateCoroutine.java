/*
 * Applies a batch select or deselect from the holder to the sender activity's selection, keeping
 * selectedPaths, selectedFiles and a running byte total in step. When holder.selecting is true,
 * each VideoItem in clonedImages becomes a FileItem that joins the selection if its path is newly
 * added; otherwise each item's path and matching FileItem are removed. The byte total for the
 * whole selection lives in downloadedBytes of the first entry in selectedFiles and is adjusted by
 * each item's timestamp value. The body never suspends; it runs through execute, invoke or a
 * coroutine from create, and any exception is logged while the result is still "GotResult".
 */
package app.sender.listeners;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import app.transfer.item.FileItem;

import app.transfer.share.VideoItem;

import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;


import java.util.Iterator;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity$Companion$SelectCounterCoroutine$doInBackground$2",
        f = "SolSenderActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class SelectionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the selecting flag, the clonedImages batch, the selectedItems buffer and the
    // activity; shared with every copy made by create and invoke.
    public final SelectCounterCoroutine holder;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; execute and invoke always pass
        // Unit, which is not one.
        ResultKt.throwOnFailure(result);

        try {
            if (holder.selecting) {
                // last is size - 1, so an empty batch gives -1 and skips the loop; the while with
                // a break at index == last visits indices 0 to last once each.
                int last = holder.clonedImages.size() - 1;

                if (last >= 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        FileItem fileItem = new FileItem();
                        fileItem.setName(holder.clonedImages.get(index).title);
                        fileItem.setPath(holder.clonedImages.get(index).subtitle);
                        fileItem.setMimeType(holder.clonedImages.get(index).summary);
                        fileItem.selected = holder.clonedImages.get(index).pinned;
                        boolean visible = holder.clonedImages.get(index).visible;
                        // The item's timestamp field is taken as the file's byte size, here and in
                        // the running total below.
                        fileItem.totalBytes = holder.clonedImages.get(index).timestamp;

                        if (holder.clonedImages.get(index).category.length() > 0) {
                            fileItem.setThumbnailPath(holder.clonedImages.get(index).category);
                        }

                        if (holder.clonedImages.get(index).pinned) {
                            fileItem.icon = holder.clonedImages.get(index).icon;
                        }

                        SolSenderActivity activity = holder.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        // A FileItem joins only when add reports that selectedPaths changed, so
                        // the path collection and the file list grow together.
                        if (activity.selectedPaths.add(holder.clonedImages.get(index).subtitle)) {
                            SolSenderActivity current = holder.activity;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }

                            // The running byte total is kept on the first selected file
                            FileItem first;
                            long bytes;
                            VideoItem item;
                            // The first file of an empty selection goes straight into
                            // selectedFiles so it can carry the total; later files wait in
                            // selectedItems and are appended in one addAll after the loop.
                            if (current.selectedFiles.isEmpty()) {
                                SolSenderActivity target = holder.activity;
                                if (target == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                target.selectedFiles.add(fileItem);
                                SolSenderActivity owner = holder.activity;
                                if (owner == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                first = owner.selectedFiles.get(0);
                                bytes = first.downloadedBytes;
                                item = holder.clonedImages.get(index);
                            } else {
                                holder.selectedItems.add(fileItem);
                                SolSenderActivity owner = holder.activity;
                                if (owner == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                first = owner.selectedFiles.get(0);
                                bytes = first.downloadedBytes;
                                item = holder.clonedImages.get(index);
                            }
                            // Example: selecting items with timestamps 100, 200 and 300 into an
                            // empty selection makes the first one the head and raises its
                            // downloadedBytes by 600 over its starting value.
                            first.downloadedBytes = bytes + item.timestamp;
                        }

                        if (index == last) {
                            break;
                        }
                        index = next;
                    }
                }

                if (holder.selectedItems.size() > 0) {
                    SolSenderActivity activity = holder.activity;
                    if (activity != null) {
                        activity.selectedFiles.addAll(holder.selectedItems);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                }
            } else {
                int last = holder.clonedImages.size() - 1;

                if (last >= 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        SolSenderActivity activity = holder.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }

                        // Only a path that was actually in selectedPaths leads to a FileItem
                        // search, so deselecting an unselected item changes nothing.
                        if (activity.selectedPaths.remove(holder.clonedImages.get(index).subtitle)) {
                            SolSenderActivity current = holder.activity;
                            if (current == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }

                            // Linear search for the first FileItem whose path equals the item's
                            // subtitle; areEqual treats two nulls as equal, and no match leaves
                            // position at -1.
                            Iterator<FileItem> iterator = current.selectedFiles.iterator();
                            int position = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    position = -1;
                                    break;
                                }
                                if (Intrinsics.areEqual(iterator.next().path, holder.clonedImages.get(index).subtitle)) {
                                    break;
                                }
                                position++;
                            }

                            // A path removed from selectedPaths with no matching FileItem leaves
                            // the file list and total unchanged.
                            if (position != -1) {
                                SolSenderActivity owner = holder.activity;

                                if (owner == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                else {
                                    // Example: head A holds 600 for A, B and C; deselecting A
                                    // (100) drops the head to 500, copies 500 to B, then removes A
                                    // so B becomes the head with 500.
                                    owner.selectedFiles.get(0).downloadedBytes -= holder.clonedImages.get(index).timestamp;
                                    // the total moves on to the next item when the first one leaves
                                    if (position == 0 && owner.selectedFiles.size() > 1) owner.selectedFiles.get(1).downloadedBytes = owner.selectedFiles.get(0).downloadedBytes;
                                    owner = holder.activity;

                                    if (owner != null) {
                                        // Removal by index comes after the total is moved, since
                                        // index 1 becomes index 0 only once the old head is gone.
                                        owner.selectedFiles.remove(position);
                                    }
                                    else {
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                }
                            }
                        }

                        if (index == last) {
                            break;
                        }
                        index = next;
                    }
                }
            }

            Log.i("serviceSlow", "doInBackground: doneee Service }");
        } catch (Exception e) {
            String message = "doInBackground: SenderMain " + e;
            Log.i("isSenside", message);
        }

        // Returned whether the batch finished or an exception cut it short.
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each new instance shares holder, so copies work on the same activity and buffers.
        return (Continuation<Unit>) (Continuation) (new SelectionUpdateCoroutine(holder, (Continuation) completion));
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        CoroutineScope scope = (CoroutineScope) receiver;
        Continuation completion = (Continuation) continuation;

        // Runs the body immediately on the calling thread with a fresh instance instead of
        // starting a coroutine; invokeSuspend returns directly, so completion is not resumed here.
        new SelectionUpdateCoroutine(holder, completion).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    public SelectionUpdateCoroutine(SelectCounterCoroutine holder, Continuation<? super SelectionUpdateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.holder = holder;
    }

    public SelectionUpdateCoroutine(SelectCounterCoroutine holder) {
        this(holder, null);
    }

    // Synchronous entry point that runs the body on the caller's thread and returns "GotResult".
    public final Object execute() {
        return invokeSuspend(Unit.INSTANCE);
    }
}
