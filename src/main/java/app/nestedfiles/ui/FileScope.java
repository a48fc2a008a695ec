/*
 * Provides a coroutine scope bound to the main dispatcher for the files fragment, along with the
 * file-group list that its coroutines work on. The scope's context is rebuilt on every call from
 * Dispatchers.Main and the current job field, so reassigning job changes where later coroutines
 * are parented. The constructor stores the list and keeps the fragment both through a weak
 * reference and through a strong field.
 */
package app.nestedfiles.ui;

import kotlinx.coroutines.JobKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.transfer.session.FileGroup;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class FileScope implements CoroutineScope {
    public Job job;
    public ArrayList<FileGroup> defList;
    public WeakReference<ElevenFilesFragment> contextRef;
    public ElevenFilesFragment context;

    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Adding the job to the main dispatcher makes coroutines launched in this scope children
        // of that job, so cancelling the job cancels them.
        return Dispatchers.getMain().plus(this.job);
    }

    /**
     * Returns the stored list, or throws UninitializedPropertyAccessException when defList is
     * null.
     */
    public final ArrayList<FileGroup> getDefList() {
        ArrayList<FileGroup> arrayList = this.defList;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("defList");
        throw null;
    }

    public FileScope(ElevenFilesFragment elevenFilesFragment, ArrayList<FileGroup> arrayList) {
        Intrinsics.checkNotNullParameter(elevenFilesFragment, "context");
        Intrinsics.checkNotNullParameter(arrayList, "defList");
        this.job = JobKt.Job((Job) null);
        Intrinsics.checkNotNullParameter(elevenFilesFragment, "<set-?>");
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.defList = arrayList;
        this.contextRef = new WeakReference<>(elevenFilesFragment);
        // The weak reference is read straight back while the parameter still holds the fragment,
        // so get cannot be null at this point. The strong field then keeps the fragment reachable
        // for the scope's lifetime.
        ElevenFilesFragment elevenFilesFragment2 = this.contextRef.get();
        Intrinsics.checkNotNull(elevenFilesFragment2);
        this.context = elevenFilesFragment2;
    }
}
