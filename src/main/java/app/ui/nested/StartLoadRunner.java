/*
 * Runnable that builds a FileListScope over the NestedFilesFragment2 owner's other files and
 * launches the start-up list load in it. The launched job is stored back on the scope, so
 * cancelling the scope's job cancels that load.
 */
package app.ui.nested;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartLoadRunner implements Runnable {
    public final NestedFilesFragment2 owner;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        int tabIndex = NestedFilesFragment2.tabIndex;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        FileListScope fileListScope = new FileListScope(owner, owner.getOtherFiles());
        fileListScope.job = new SetListAtStartContinuation(fileListScope, null).launch();
    }


    public StartLoadRunner(NestedFilesFragment2 fragment2) {
        this.owner = fragment2;
    }
}
