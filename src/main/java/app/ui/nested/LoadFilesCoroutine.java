/*
 * Loads the fragment's file groups from the payload held by FileListScope. The payload goes
 * through a Gson serialize and deserialize round trip, so the fragment gets an independent copy.
 * The fragment's fileItems list is cleared, then replaced with the copy's otherFiles. invoke and
 * execute both run the body directly and return the same marker string.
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

import app.events.payload.OtherFilesPayload;
import app.transfer.session.FileGroup;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

@DebugMetadata(c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solFileFragment.SolGlobalFileFra$Companion$SetListAtStartCoroutine$doInBackground$2", f = "SolGlobalFileFra.kt", l = {}, m = "invokeSuspend")
public final class LoadFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileListScope holder;

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        new LoadFilesCoroutine(holder, completion).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure, before any list is touched.
        ResultKt.throwOnFailure(result);
        try {
            OtherFilesPayload[] payloads = new OtherFilesPayload[1];
            OtherFilesPayload defList = holder.defList;
            // The holder field may be null here, so this read is guarded and fails with an
            // uninitialized property error instead of a NullPointerException.
            if (defList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defList");
                throw null;
            }
            payloads[0] = defList;
            // Deep copy of the default list through a JSON round trip
            ArrayList<OtherFilesPayload> lastList = new ArrayList<>(1);
            // Runs once, over the single payload; each pass writes the object to JSON and reads it
            // back as a new OtherFilesPayload.
            for (int i = 0; i < 1; i++) {
                OtherFilesPayload payload = payloads[i];
                Objects.requireNonNull(payload);
                String json = new Gson().toJson(payload, OtherFilesPayload.class);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this, EventBusOtherFiles::class.java)");
                lastList.add((OtherFilesPayload) new Gson().fromJson(json, OtherFilesPayload.class));
            }
            NestedFilesFragment2 nestedFilesFragment2 = holder.activity;
            if (nestedFilesFragment2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // Cleared before the replacement, so if a later step throws, the fragment is left with
            // an empty list rather than stale entries.
            nestedFilesFragment2.fileItems.clear();
            if (!lastList.isEmpty()) {
                NestedFilesFragment2 targetFragment = holder.activity;
                if (targetFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                OtherFilesPayload otherFilesPayload = lastList.get(0);
                Intrinsics.checkNotNull(otherFilesPayload);
                ArrayList<FileGroup> otherFiles = otherFilesPayload.otherFiles;
                Intrinsics.checkNotNullParameter(otherFiles, "<set-?>");
                // The field is reassigned to the copy's list rather than filled in, so any earlier
                // reference to fileItems keeps the cleared list.
                targetFragment.fileItems = otherFiles;
            }
        } catch (Exception exception) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: 131313 ", exception));
        }
        return "GotResult";
    }

    public LoadFilesCoroutine(FileListScope fileListScope) { this(fileListScope, null); }

    // Runs the body synchronously with no continuation, outside any coroutine builder.
    public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

    public LoadFilesCoroutine(FileListScope fileListScope, Continuation<? super LoadFilesCoroutine> continuation) {
        // Arity 2 matches the Function2 (scope, continuation) shape.
        super(2, (Continuation) continuation);
        this.holder = fileListScope;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each created continuation is a new instance sharing this one's holder.
        return (Continuation<Unit>) (Continuation) new LoadFilesCoroutine(holder, (Continuation) continuation);
    }
}
