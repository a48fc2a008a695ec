/*
 * Holds one TCP client socket to a peer on port 8888 and lends its output stream to a
 * StreamCallback. connect creates and binds the socket, sizes its buffers and connects.
 * provideOutputStream passes the stream to sendFile only if the socket reports connected, and
 * otherwise closes it. closeSocket closes the socket if it is still open. Checked I/O errors are
 * logged or printed rather than thrown.
 */
package app.filesend.sender;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public final class SocketSender {
    public Socket socket;

    public final void connect(String address) {
        Intrinsics.checkNotNullParameter(address, "ipString");

        try {
            // Each call replaces socket with a new one. SO_REUSEADDR is set before bind because it
            // must be set then to apply; bind(null) picks an ephemeral local port.
            this.socket = new Socket();
            Socket current = this.socket;
            if (current != null) {
                current.setReuseAddress(true);
                current = this.socket;
                if (current != null) {
                    current.bind((SocketAddress) null);
                }
            }
        } catch (IOException e) {
            String message = "doInBackground: startSocketConnection 000 " + e;
            Log.i("sendCoroInside", message);
            e.printStackTrace();
        }

        // This block runs even if binding failed. Both buffers are set to 65536 bytes before
        // connect so that they apply to the connection.
        try {
            Socket current = this.socket;
            if (current != null) {
                current.setSendBufferSize(65536);
            }

            current = this.socket;
            if (current != null) {
                current.setReceiveBufferSize(65536);
            }

            current = this.socket;
            if (current != null) {
                // connect with no timeout blocks until the peer accepts or the OS gives up, so it
                // belongs off the UI thread; after a failure, socket stays non-null but
                // unconnected.
                current.connect(new InetSocketAddress(address, 8888));
            }
        } catch (IOException e) {
            String message = "doInBackground: startSocketConnection " + e;
            Log.i("sendCoroInside", message);
            e.printStackTrace();
        }

    }

    public final void closeSocket() {
        try {
            try {
                Socket current = this.socket;
                // With no socket yet, closed is null and checkNotNull throws a
                // NullPointerException; only the outer catch handles it, so the call just prints a
                // trace.
                Boolean closed = current != null ? current.isClosed() : null;
                Intrinsics.checkNotNull(closed);
                String message;
                if (!closed) {
                    current = this.socket;
                    if (current != null) {
                        current.close();
                    }
                    message = "doInBackground: !mClient?.isClosed!! = done ";
                } else {
                    message = "doInBackground: !mClient?.isClosed!! = shit mann ";
                }
                Log.i("findExcept", message);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void provideOutputStream(StreamCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        try {
            Socket current = this.socket;
            // isConnected stays true after close, so a closed socket passes this check and then
            // fails in getOutputStream with an IOException that is logged below.
            Boolean connected = current != null ? current.isConnected() : null;
            Intrinsics.checkNotNull(connected);
            if (connected) {
                Log.i("sendCoroInside", "doInBackground: coroutine inside 11 connected ");

                try {
                    current = this.socket;
                    OutputStream stream = current != null ? current.getOutputStream() : null;
                    Intrinsics.checkNotNull(stream);
                    // The stream is not closed here; a RuntimeException from sendFile lands in the
                    // outer catch.
                    callback.sendFile(stream);
                } catch (IOException e) {
                    String message = "doInBackground: coroutine 3333 outPutStream " + e + " ";
                    Log.i("sendCoroInside", message);
                    e.printStackTrace();
                }
            } else {
                Log.i("sendCoroInside", "doInBackground: coroutine inside 11 DisConnected ");
                // An unconnected socket, for example after a failed connect, is closed here and
                // sendFile is not called.
                closeSocket();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one item to the connected socket's output stream (FileSendCallback).
     */
    public interface StreamCallback {
        void sendFile(OutputStream outputStream);
    }
}
