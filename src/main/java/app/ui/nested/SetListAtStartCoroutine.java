package app.ui.nested;

import android.util.Log;

import app.transfer.share.VideoItem;
import common.util.AppUtils;
import f.f.j.a.DebugMetadata;
import f.h.b.Intrinsics;

/**
 * Walks the holder's defList once at start. With fromRecSent set it clears every enabled flag;
 * otherwise it copies enabled items into the fragment's checkedFiles.
 */
@DebugMetadata(
        c = "com.teldalix.easyfastsharing.anyfiletransfer.share.solFragments.solFileFragment.SolNestedFileFra$Companion$SetListAtStartCoroutine$doInBackground$2",
        f = "SolNestedFileFra.kt",
        l = {}, m = "invokeSuspend"
)
public final class SetListAtStartCoroutine extends f.f.j.a.h_2 implements f.h.a.c_2 {
    public final SetListCoroutineScope holder;

    @Override
    public final Object f(Object result) {
        AppUtils.throwOnFailure(result);

        try {
            int i;
            int size;
            if (NestedFilesFragment.fromRecSent) {
                size = this.holder.getDefList().size();
                // size is read once. The size > 0 test is needed because the do-while runs its
                // body before checking i.
                if (size > 0) {
                    i = 0;

                    do {
                        int index = i++;
                        // With fromRecSent set, the list starts with nothing selected.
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
                        int index = i++;
                        if (((VideoItem) this.holder.getDefList().get(index)).enabled) {
                            SetListCoroutineScope holder = this.holder;
                            NestedFilesFragment activity = holder.activity;
                            // A null activity ends in a throw, which the catch below turns into a
                            // log line.
                            if (activity == null) {
                                Intrinsics.h("activity");
                                throw null;
                            }
                            // Items are added in defList order, one add per enabled item.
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
            Log.i("exceptionImageAdapter", Intrinsics.g("doInBackground: ", e));
        }

        return "GotResult";
    }

    @Override
    public final f.f.d_2<f.d_2> c(Object value, f.f.d_2<?> completion) {
        return (f.f.d_2<f.d_2>) (f.f.d_2) new SetListAtStartCoroutine(this.holder, (f.f.d_2) completion);
    }

    @Override
    public Object b(Object value, Object completion) {
        f.f.d_2 continuation = (f.f.d_2) completion;
        new SetListAtStartCoroutine(this.holder, continuation).f(f.d_2.a);
        return "GotResult";
    }

	public SetListAtStartCoroutine(SetListCoroutineScope holder, f.f.d_2<? super SetListAtStartCoroutine> completion) {
		super(2, (f.f.d_2) completion);
		this.holder = holder;
	}
}
