/*
 * Deletes from storage each file whose path is the subtitle of an item in the fragment's
 * selectedImages. For each such file it drops the first allImages entry with the same subtitle and
 * broadcasts a media-scanner request for the path. The scope supplies the fragment. execute runs
 * the body directly on the calling thread. invoke builds a fresh task around the given
 * continuation and runs it inline. create is the coroutine factory. Every path returns the string
 * "GotResult", and an exception is logged and ends the pass.
 */
package app.gallery;

import kotlin.ResultKt;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.transfer.share.VideoItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Iterator;

@DebugMetadata(c = "com.example.beamapp.history.imgFrag.RecImgFragm$Companion$DeleteSelectedData$doInBackground$2", f = "RecImgFragm.kt", l = {}, m = "invokeSuspend")
public final class DeleteSelectedImagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Passed unchanged into every copy made by invoke and create, so all copies act on the same
    // fragment.
    public final DeleteSelectedImagesScope scope;

    public DeleteSelectedImagesTask(DeleteSelectedImagesScope scope) { this(scope, null); }

    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public DeleteSelectedImagesTask(DeleteSelectedImagesScope scope, Continuation<? super DeleteSelectedImagesTask> continuation) {
        // Arity 2 matches the two-argument invoke; the continuation is null when the one-argument
        // constructor is used.
        super(2, (Continuation) continuation);
        this.scope = scope;
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        new DeleteSelectedImagesTask(this.scope, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int index;
        // Rethrows only when the resumed value is a Result failure; the Unit passed by execute and
        // invoke goes through.
        ResultKt.throwOnFailure(obj);
        try {
            RecentImagesFragment recentImagesFragment = this.scope.activity;
            if (recentImagesFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Each selected item's subtitle is treated as a file path.
            Iterator<VideoItem> iterator = recentImagesFragment.selectedImages.iterator();
            while (iterator.hasNext()) {
                VideoItem next = iterator.next();
                File file = new File(next.subtitle);
                // Paths with no file on disk are skipped entirely: allImages is not touched and no
                // broadcast is sent.
                if (file.exists()) {
                    boolean delete = file.delete();
                    // A failed delete leaves allImages unchanged, but the scanner broadcast below
                    // still goes out for that path.
                    if (delete) {
                        Log.i("deletedOrNot", Intrinsics.stringPlus("doInBackground: ", Boolean.valueOf(delete)));
                        RecentImagesFragment recentImagesFragment2 = this.scope.activity;
                        if (recentImagesFragment2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Iterator<VideoItem> imageIterator = recentImagesFragment2.allImages.iterator();
                        // Linear search for the first allImages entry with the same subtitle; for
                        // subtitles [a, b, c] and target b, position stops at 1, and with no match
                        // index is -1.
                        int position = 0;
                        while (true) {
                            if (!imageIterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            // Intrinsics.areEqual is null-safe, so two null subtitles count as a
                            // match.
                            if (Boolean.valueOf(Intrinsics.areEqual(imageIterator.next().subtitle, next.subtitle)).booleanValue()) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                        if (index != -1) {
                            RecentImagesFragment recentImagesFragment3 = this.scope.activity;
                            if (recentImagesFragment3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            // remove(int) drops only the first match, so a second entry with the
                            // same path stays in allImages.
                            recentImagesFragment3.allImages.remove(index);
                        }
                    }
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    RecentImagesFragment recentImagesFragment4 = this.scope.activity;
                    if (recentImagesFragment4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // Sent through the fragment's context for every file that existed, whether or
                    // not the delete succeeded.
                    recentImagesFragment4.getFinalContext().sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            // An exception part-way through the loop leaves the remaining selected items neither
            // deleted nor broadcast.
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteSelectedImagesTask(this.scope, (Continuation) continuation);
    }
}
