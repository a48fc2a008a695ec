/*
 * Runs a SendListRunnable2 built from the same fragment and list, synchronously on whatever thread
 * calls run.
 */
package app.nestedfiles.ui;

import java.util.ArrayList;

public final class ShowFilesRunnable implements Runnable {
    public final NestedFilesFragment fragment;
    public final ArrayList selectListToSend;

    @Override
    public final void run() {
        new SendListRunnable2(this.fragment, this.selectListToSend).run();
    }

    public ShowFilesRunnable(NestedFilesFragment fragment, ArrayList selectListToSend) {
        this.fragment = fragment;
        this.selectListToSend = selectListToSend;
    }
}
