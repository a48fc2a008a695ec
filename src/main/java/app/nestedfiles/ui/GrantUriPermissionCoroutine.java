/*
 * Runs its body synchronously whenever invoke or execute is called, not through a dispatcher. For
 * each item in the loader's clip data it takes a persistable permission using the fragment's
 * permissionFlags, then hands the item's uri and a context to NestedFilesFragment.addFileFromUri
 * along with the loader's selectedItems list. The fragment is read both through the loader's
 * activity field and through its weak reference, and either one missing ends the run.
 */
package app.nestedfiles.ui;

import kotlin.ResultKt;

import android.content.ClipData;
import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes a persistable read permission for every picked uri and adds the file to the selection.
 */
@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.fileEleven.NestedFile11Frag$Companion$MultiSelectCoroutine$doInBackground$2", f = "NestedFile11Frag.kt", l = {}, m = "invokeSuspend")
public final class GrantUriPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClipDataLoader scope;

    @Override
    public Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        // A fresh instance is built and its body is run directly, and the fixed string is returned
        // whatever the body did.
        new GrantUriPermissionCoroutine(this.scope, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GrantUriPermissionCoroutine(this.scope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows only when the incoming object is a failed Result; the Unit
        // passed by execute and invoke goes straight through.
        ResultKt.throwOnFailure(obj);
        try {
            // The indexes run from 0 to itemCount - 1. With three items, for example, i takes the
            // values 0, 1 and 2, and the loop breaks once i2 reaches 3. A count of zero skips the
            // loop.
            int itemCount = this.scope.getClipData().getItemCount();
            if (itemCount > 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    NestedFilesFragment val = this.scope.activity;
                    if (val == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    ContentResolver resolver = val.getFinalContext().getContentResolver();
                    Uri fileUri = this.scope.getClipData().getItemAt(i).getUri();
                    val = this.scope.activity;
                    if (val == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // ContentResolver.takePersistableUriPermission throws SecurityException when
                    // the uri's grant does not allow persisting. The catch below then ends the
                    // loop, so later items are neither granted nor added.
                    resolver.takePersistableUriPermission(fileUri, val.permissionFlags);
                    ClipData.Item fileItem = this.scope.getClipData().getItemAt(i);
                    NestedFilesFragment activity = this.scope.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    Uri path = fileItem.getUri();
                    Intrinsics.checkNotNullExpressionValue(path, "path.uri");
                    WeakReference weakReference = this.scope.activityRef;
                    if (weakReference == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityReference");
                        throw null;
                    }
                    // The context comes from the weakly held fragment. If that fragment has been
                    // collected, checkNotNull throws, and the remaining items are skipped.
                    NestedFilesFragment result = (NestedFilesFragment) weakReference.get();
                    Intrinsics.checkNotNull(result);
                    NestedFilesFragment.addFileFromUri(activity, path, result.getFinalContext(), this.scope.selectedItems);

                    if (i2 >= itemCount) {
                        break;
                    }
                    i = i2;
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop at the current item. Items that were already added stay
            // in the selection.
            Log.i("uriGot", Intrinsics.stringPlus("Size: Error ", e));
        }
        return "GotResult";
    }

    public GrantUriPermissionCoroutine(ClipDataLoader clipDataLoader) { this(clipDataLoader, null); }

    // Runs the body on the caller's thread and returns its fixed string.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public GrantUriPermissionCoroutine(ClipDataLoader clipDataLoader, Continuation<? super GrantUriPermissionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.scope = clipDataLoader;
    }
}
