package app.ui.nested;

/**
 * Starts the initial list load for NestedFilesFragment2 over getOtherFiles(), using
 * SetListAtStartContinuation.
 */
public final class StartLoadRunner implements Runnable {
    public final NestedFilesFragment2 owner;

    @Override
    public final void run() {
        NestedFilesFragment2 owner = this.owner;
        int tabIndex = NestedFilesFragment2.tabIndex;
        f.h.b.d_2.d(owner, "this$0");
        FileListScope fileListScope = new FileListScope(owner, owner.getOtherFiles());
        // The handle is kept on fileListScope.job.
        fileListScope.job = e.e.b.c.a.V(fileListScope, null, 0, new SetListAtStartContinuation(fileListScope, null), 3, null);
    }


    public StartLoadRunner(NestedFilesFragment2 fragment2) {
        this.owner = fragment2;
    }
}
