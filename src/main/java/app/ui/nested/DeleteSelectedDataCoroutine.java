/*
 * Deletes the fragment's selectedForDelete items and drops matching entries from its categoryFiles
 * list, matching items by their subtitle, which holds a file path. When the static fromSent flag
 * is set, items are removed only from the SenderViewModel records and the list, and no file is
 * touched. Otherwise the file is deleted from disk and a media-scanner broadcast is sent through
 * the fragment's context. invokeSuspend does all the work synchronously without suspending, and
 * both execute and invoke run it directly and return "GotResult".
 */
package app.ui.nested;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Iterator;

import app.transfer.share.VideoItem;
import app.sender.data.SenderViewModel;

public final class DeleteSelectedDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the fragment whose lists are read and changed; every access goes through its
     * activity field.
     */
    public final ActivityScope scopeHolder;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Builds a new instance for the same scope with the given completion; obj is ignored.
        return (Continuation<Unit>) (Continuation) new DeleteSelectedDataCoroutine(this.scopeHolder, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        // Runs the body at once on a new instance on the caller's thread, not through coroutine
        // resumption. The body's result is discarded and the fixed string is returned instead.
        new DeleteSelectedDataCoroutine(this.scopeHolder, completion).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unit, as passed by execute and invoke, is not a failure result, so it passes through.
        ResultKt.throwOnFailure(obj);
        // One try wraps the whole loop. The first exception is logged, the remaining items are
        // skipped, and the method still returns "GotResult".
        try {
            NestedFilesFragment nestedFilesFragment = this.scopeHolder.activity;
            if (nestedFilesFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            for (VideoItem next : nestedFilesFragment.selectedForDelete) {
                // fromSent is a static flag, read again for each item, and it picks one of two
                // branches: record removal only, or deletion from disk.
                boolean fromSent = NestedFilesFragment.fromSent;
                // index counts positions in categoryFiles. Each search loop below leaves it at the
                // first match or sets it to -1.
                int index = 0;
                if (fromSent) {
                    NestedFilesFragment nestedFilesFragment3 = this.scopeHolder.activity;
                    if (nestedFilesFragment3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    SenderViewModel senderViewModel = nestedFilesFragment3.sharedModel;
                    if (senderViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("solSendViewModel");
                        throw null;
                    }
                    // Removes this path's record from the sender view model; the file itself stays
                    // on disk.
                    senderViewModel.deleteByPath(next.subtitle);
                    NestedFilesFragment nestedFilesFragment4 = this.scopeHolder.activity;
                    if (nestedFilesFragment4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // Linear search for the first entry with an equal subtitle, where areEqual
                    // also counts two null subtitles as equal. Example: with subtitles [a, b, c]
                    // and next.subtitle b, index stops at 1.
                    Iterator<VideoItem> iterator = nestedFilesFragment4.categoryFiles.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(iterator.next().subtitle, next.subtitle)) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        Log.i("restartAgain", "doInBackground: image yes 111 ");
                        NestedFilesFragment nestedFilesFragment5 = this.scopeHolder.activity;
                        if (nestedFilesFragment5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // remove(int) drops only the first match, so other entries with the same
                        // path stay in the list.
                        nestedFilesFragment5.categoryFiles.remove(index);
                        continue;
                    }
                    Log.i("restartAgain", "doInBackground: image yes 222 ");
                    continue;
                }
                // Disk path: the subtitle is used directly as a filesystem path.
                File file = new File(next.subtitle);
                // A file that does not exist is skipped entirely: no list removal and no
                // broadcast.
                if (file.exists()) {
                    boolean delete = file.delete();
                    // The list entry is removed only when the delete succeeded. A failed delete
                    // keeps the entry but still reaches the scan broadcast below.
                    if (delete) {
                        Log.i("deletedOrNot", Intrinsics.stringPlus("doInBackground: ", Boolean.valueOf(delete)));
                        NestedFilesFragment nestedFilesFragment6 = this.scopeHolder.activity;
                        if (nestedFilesFragment6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Iterator<VideoItem> iterator = nestedFilesFragment6.categoryFiles.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(iterator.next().subtitle, next.subtitle)) {
                                break;
                            }
                            index++;
                        }
                        if (index != -1) {
                            NestedFilesFragment nestedFilesFragment7 = this.scopeHolder.activity;
                            if (nestedFilesFragment7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            nestedFilesFragment7.categoryFiles.remove(index);
                        }
                    }
                    // Asks the media scanner to rescan this file's URI. It is sent for every file
                    // that existed, whether or not the delete succeeded.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    NestedFilesFragment nestedFilesFragment8 = this.scopeHolder.activity;
                    if (nestedFilesFragment8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // getFinalContext throws if the fragment never stored its context; the catch
                    // below turns that into a log entry.
                    nestedFilesFragment8.getFinalContext().sendBroadcast(intent);
                }
            }
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", exception));
        }
        return "GotResult";
    }

    /**
     * Constructor with no completion, used when the body is run through execute.
     */
    public DeleteSelectedDataCoroutine(ActivityScope activityScope) { this(activityScope, null); }

    /**
     * Runs the whole deletion on the calling thread, which blocks until every item has been
     * handled or an exception ends the loop.
     */
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public DeleteSelectedDataCoroutine(ActivityScope activityScope, Continuation<? super DeleteSelectedDataCoroutine> completion) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, (Continuation) completion);
        this.scopeHolder = activityScope;
    }
}
