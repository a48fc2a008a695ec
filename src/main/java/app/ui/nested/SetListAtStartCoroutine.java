/*
 * A coroutine body that prepares a holder's defList. When NestedFilesFragment.fromRecSent is set,
 * it clears enabled on every item; otherwise it appends each enabled item to the holder fragment's
 * checkedFiles. Any exception is logged and swallowed, and the body always returns the string
 * "GotResult". execute and invoke run the body directly on the calling thread, while create builds
 * a fresh instance for the coroutine machinery.
 */
package app.ui.nested;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import app.transfer.share.VideoItem;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solFileFragment.SolNestedFileFra$Companion$SetListAtStartCoroutine$doInBackground$2",
        f = "SolNestedFileFra.kt",
        l = {}, m = "invokeSuspend"
)
public final class SetListAtStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetListCoroutineScope holder;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in by the resumed result is rethrown here, before any list is touched.
        ResultKt.throwOnFailure(result);

        try {
            int i;
            int size;
            if (NestedFilesFragment.fromRecSent) {
                // size is read once, so items added during the loop are not visited; if the list
                // shrinks, get throws and the catch below logs it.
                size = this.holder.getDefList().size();
                if (size > 0) {
                    i = 0;

                    // The size > 0 guard keeps this do-while from reading index 0 of an empty
                    // list. For example, enabled flags [true, false, true] all end up false.
                    do {
                        int index = i++;
                        if (((VideoItem) this.holder.getDefList().get(index)).enabled) {
                            ((VideoItem) this.holder.getDefList().get(index)).enabled = false;
                        }

                        if (i >= size) {
                            break;
                        }
                    } while (true);
                }
            } else {
                size = this.holder.getDefList().size();
                if (size > 0) {
                    i = 0;

                    do {
                        // For example, enabled flags [true, false, true] append items 0 and 2, in
                        // that order, to checkedFiles. The appends are not checked, so running the
                        // body twice adds those items twice.
                        int index = i++;
                        if (((VideoItem) this.holder.getDefList().get(index)).enabled) {
                            SetListCoroutineScope holder = this.holder;
                            NestedFilesFragment activity = holder.activity;
                            // activity is set by the scope's constructor but is a public field, so
                            // it is checked again before use.
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            activity.checkedFiles.add(holder.getDefList().get(index));
                        }

                        if (i >= size) {
                            break;
                        }
                    } while (true);
                }
            }

            Log.i("userIsFromFile", "setUserVisibleHint: inside 12 ");
        } catch (Exception e) {
            Log.i("exceptionImageAdapter", Intrinsics.stringPlus("doInBackground: ", e));
        }

        return "GotResult";
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetListAtStartCoroutine(this.holder, (Continuation) completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        // A new instance is run rather than this one; the value argument is ignored, and
        // invokeSuspend's result is dropped in favour of the same fixed string.
        new SetListAtStartCoroutine(this.holder, continuation).invokeSuspend(Unit.INSTANCE);
        return "GotResult";
    }

	public SetListAtStartCoroutine(SetListCoroutineScope holder) { this(holder, null); }

	public final Object execute() { return invokeSuspend(Unit.INSTANCE); }

	public SetListAtStartCoroutine(SetListCoroutineScope holder, Continuation<? super SetListAtStartCoroutine> completion) {
		// Arity 2 matches the Function2 interface this lambda implements.
		super(2, (Continuation) completion);
		this.holder = holder;
	}
}
