/*
 * Copies a window of the fragment's category files into its pending list, using the page number
 * held in a shared LoadPageScope. The window starts at index currentPage - 1 and covers up to
 * maxSelection + 1 indices, stopping early at the end of categoryFiles. invoke and execute both
 * run the body straight away on the calling thread without suspending. Normal paths return the
 * marker string "GotResult".
 */
package app.ui.nested;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;
import app.transfer.share.VideoItem;
import java.util.ArrayList;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solFileFragment.SolNestedFileFra$Companion$LoadNextPage$doInBackground$2", f = "SolNestedFileFra.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The shared scope that supplies the page position and the fragment whose lists are read and
    // filled.
    public final LoadPageScope state;



    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Runs the body on a fresh instance at once and ignores its result, returning the marker
        // instead.
        new LoadNextPageCoroutine(this.state, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    // Copies the next page of category files into the pending list.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws only if the value passed in is a failed result; the Unit passed by execute and
        // invoke never is.
        ResultKt.throwOnFailure(obj);
        try {
            LoadPageScope state = this.state;
            // Example: currentPage 1 gives start 0, and with maxSelection 10 lastIndex is 10, so
            // indices 0 through 10 (eleven items) are visited unless categoryFiles ends sooner.
            // currentPage must be at least 1 for the first index to be valid.
            int i2 = state.currentPage - 1;
            NestedFilesFragment nestedFileFi = state.activity;
            if (nestedFileFi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            int lastIndex = nestedFileFi.maxSelection + i2;
            // Same as i2 <= lastIndex, so the window includes both ends.
            while (i2 - 1 < lastIndex) {
                NestedFilesFragment nestedFileFi2 = this.state.activity;
                if (nestedFileFi2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // Reaching the end of categoryFiles ends the copy early with the marker result.
                if (i2 >= nestedFileFi2.categoryFiles.size()) {
                    return "GotResult";
                }
                NestedFilesFragment nestedFileFi3 = this.state.activity;
                if (nestedFileFi3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                if (i2 < nestedFileFi3.categoryFiles.size()) {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: 222222 ", new Integer(i2)));
                    // This copy, with the fields below and enabled set to true, is used only as
                    // the probe for contains; the element added below is the original from
                    // categoryFiles. Whether the probe matches depends on VideoItem's equals.
                    VideoItem videoItem = new VideoItem();
                    NestedFilesFragment nestedFileFi4 = this.state.activity;
                    if (nestedFileFi4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    videoItem.setTitle(nestedFileFi4.categoryFiles.get(i2).title);
                    NestedFilesFragment nestedFileFi5 = this.state.activity;
                    if (nestedFileFi5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    videoItem.setSubtitle(nestedFileFi5.categoryFiles.get(i2).subtitle);
                    NestedFilesFragment nestedFileFi6 = this.state.activity;
                    if (nestedFileFi6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    videoItem.count = nestedFileFi6.categoryFiles.get(i2).count;
                    NestedFilesFragment nestedFileFi7 = this.state.activity;
                    if (nestedFileFi7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    videoItem.setSummary(nestedFileFi7.categoryFiles.get(i2).summary);
                    NestedFilesFragment nestedFileFi8 = this.state.activity;
                    if (nestedFileFi8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    videoItem.timestamp = nestedFileFi8.categoryFiles.get(i2).timestamp;
                    videoItem.enabled = true;
                    NestedFilesFragment nestedFileFi9 = this.state.activity;
                    if (nestedFileFi9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // Skips the add when pendingFiles already holds an element equal to the probe;
                    // this is the only duplicate guard in the copy.
                    if (!nestedFileFi9.pendingFiles.contains(videoItem)) {
                        NestedFilesFragment nestedFileFi10 = this.state.activity;
                        if (nestedFileFi10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        ArrayList<VideoItem> arrayList = nestedFileFi10.pendingFiles;
                        arrayList.add(nestedFileFi10.categoryFiles.get(i2));
                    }
                } else {
                    Log.i("pagiListSize", Intrinsics.stringPlus("loadMore: ", new Integer(i2)));
                }
                i2++;
            }
            return "GotResult";
        } catch (Exception e3) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e3));
        }
        return "GotResult";
    }

    public LoadNextPageCoroutine(LoadPageScope loadPageScope) { this(loadPageScope, null); }

    // Runs the body synchronously on the calling thread, with no dispatcher involved.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public LoadNextPageCoroutine(LoadPageScope loadPageScope, Continuation<? super LoadNextPageCoroutine> d_2) {
        super(2, (Continuation) d_2);
        this.state = loadPageScope;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> d_2) {
        return (Continuation<Unit>) (Continuation) new LoadNextPageCoroutine(this.state, (Continuation) d_2);
    }
}
