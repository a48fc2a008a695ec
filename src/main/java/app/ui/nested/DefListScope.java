/*
 * Holds a list of VideoItem entries together with the NestedFilesFragment it belongs to, and
 * serves as the coroutine scope whose list RefreshListCoroutine reads. Work launched in it runs on
 * the main dispatcher combined with this object's own job, so cancelling that job cancels the
 * launched work.
 */
package app.ui.nested;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import app.transfer.share.VideoItem;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class DefListScope implements CoroutineScope {
    /**
     * Starts as a parentless job from the constructor; callers may replace it with a launched
     * coroutine's job, which getCoroutineContext then uses.
     */
    public Job job;


    public WeakReference<NestedFilesFragment> contextRef;
    public NestedFilesFragment activity;
    public ArrayList<VideoItem> defList;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        return Dispatchers.getMain().plus(this.job);
    }

    /**
     * Returns the list given to the constructor; the uninitialized-property exception only fires
     * if the field was set to null later.
     */
    public final ArrayList<VideoItem> getDefList() {
        ArrayList<VideoItem> arrayList = this.defList;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defList");
        throw null;
    }

    public DefListScope(NestedFilesFragment context, ArrayList<VideoItem> defList2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defList2, "defList");
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        Intrinsics.checkNotNullParameter(defList2, "<set-?>");
        this.defList = defList2;
        this.contextRef = new WeakReference<>(context);
        // The weak reference is read back right after it is set, while the constructor argument
        // still holds the fragment, so the not-null check passes and activity becomes a strong
        // reference to it.
        NestedFilesFragment nestedFileFi = this.contextRef.get();
        Intrinsics.checkNotNull(nestedFileFi);
        this.activity = nestedFileFi;
    }

}
