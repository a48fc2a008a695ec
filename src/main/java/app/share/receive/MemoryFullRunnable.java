/*
 * Wraps a FileReceiver so that an out-of-space toast can run as a Runnable, using the receiver's
 * mContext.
 */
package app.share.receive;

import android.content.Context;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;


public final class MemoryFullRunnable implements Runnable {
    public final FileReceiver receiver;

    public MemoryFullRunnable(FileReceiver fileReceiver) {
        this.receiver = fileReceiver;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileReceiver fileReceiver = this.receiver;
        Intrinsics.checkNotNullParameter(fileReceiver, "this$0");
        // mContext behaves as a Kotlin lateinit. If it is still null, the call throws
        // UninitializedPropertyAccessException instead of showing the toast, and the throw null
        // after it is never reached.
        Context context = fileReceiver.mContext;
        if (context != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, "Memory Full. Not Enough Space Available", 0).show();
        } else {
            // lateinit property accessed before initialization
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }
}
