/*
 * Listens for incoming TCP connections on port 8888 and hands each connection's input stream to a
 * StreamHandler. startListening sets running, stores the handler, binds the server socket and,
 * only if a socket exists, starts an AcceptThread as a maximum-priority daemon. The thread accepts
 * one connection at a time, calls the handler on its own thread, then closes the connection, so
 * the next client waits in the backlog until the handler returns. The shared running flag, read on
 * each pass through the owner's weak reference, ends the loop when it is false at the top of a
 * pass.
 */
package app.share.receive;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;


import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public final class FileServer {
    /**
     * Receives every accepted stream; set on each startListening call and copied into the thread
     * at construction.
     */
    public StreamHandler listener;
    public AcceptThread mServerDaemon;
    public ServerSocket mServerSocket;
    /**
     * Read by AcceptThread before and after each accept; the thread ends at the next loop start
     * that finds it false.
     */
    public boolean running;

    public interface StreamHandler {
        void onStreamReceived(InputStream inputStream);
    }

    public final void startListening(StreamHandler listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Set before the thread exists so the first check in its loop passes.
        running = true;
        this.listener = listener;

        try {

            try {
                Log.i("checkHotSpot", "initBluetooth: inside startReceiverSocket  ,. ");

                // Binds all local interfaces with a backlog hint of 500; if the port is taken, an
                // IOException is logged and mServerSocket keeps its earlier value, null on a first
                // call, so no thread starts.
                mServerSocket = new ServerSocket(8888, 500);

                Log.i("checkHotSpot", "initBluetooth: inside startReceiverSocket 12 ,. ");


            } catch (IOException e) {
                Log.i("checkHotSpot", "initBluetooth: inside startReceiverSocket " + e + "  ");
                e.printStackTrace();
            }


        } catch (Exception e) {
            Log.i("checkHotSpot", "initBluetooth: inside sta1212rtReceiverSocket " + e + "  ");
            e.printStackTrace();
        }


        try {
            if (mServerSocket != null) {


                mServerDaemon = new AcceptThread(getServerSocket(), this.listener, this);
                mServerDaemon.setDaemon(true);
                mServerDaemon.setPriority(Thread.MAX_PRIORITY);
                mServerDaemon.start();


            }
        } catch (Exception e) {
            Log.i("checkHotSpot", "onReceive: receiver 33 " + e + " ");
            e.printStackTrace();
        }


    }

    /**
     * Throws UninitializedPropertyAccessException when no socket was bound; startListening calls
     * it only after its own null check.
     */
    public final ServerSocket getServerSocket() {
        ServerSocket serverSocket = this.mServerSocket;
        if (serverSocket != null) {
            return serverSocket;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mServerSocket");
            throw null;
        }
    }


    /**
     * Accept loop bound to one server socket, handler and owner, all fixed at construction.
     */
    public static final class AcceptThread extends Thread {
        public StreamHandler listener;
        public ServerSocket serverSocket;
        public FileServer owner;

        @Override
        public void run() {
            Log.i("checkHotSpot", "onReceive: inside  ServerDaemon ");
            // The owner is read through this reference on every check; a null read makes
            // checkNotNull throw a NullPointerException, which the outer catch logs before the
            // thread returns.
            WeakReference<FileServer> ownerRef = new WeakReference<>(this.owner);

            // Accepts connections until the owner stops running or an unexpected error occurs
            while (true) {
                try {
                    FileServer server = ownerRef.get();
                    Boolean isRunning;

                    if (server == null) {
                        isRunning = null;
                    } else {
                        isRunning = server.running;
                    }


                    Intrinsics.checkNotNull(isRunning);
                    if (isRunning) {
                        try {
                            Log.i("checkHotSpot", "onReceive: inside  ServerDaemon 12 ");
                            ServerSocket current;
                            Socket connection;

                            // running and the socket's closed state are checked before and after
                            // the log, and connection stays null if any check fails, which sends
                            // the loop straight to continue.
                            if (this.serverSocket != null) {
                                current = this.serverSocket;
                                Intrinsics.checkNotNull(current);
                                if (!current.isClosed()) {
                                    Log.i("checkHotSpot", "onReceive: inside  ServerDaemon 13 ");
                                    server = ownerRef.get();

                                    if (server == null) {
                                        isRunning = null;
                                    } else {
                                        isRunning = server.running;
                                    }

                                    Intrinsics.checkNotNull(isRunning);
                                    if (isRunning) {
                                        current = this.serverSocket;
                                        Intrinsics.checkNotNull(current);
                                        if (!current.isClosed()) {
                                            current = this.serverSocket;
                                            if (current == null) {
                                                connection = null;
                                            } else {
                                                // accept blocks until a client connects; closing the
                                                // socket from another thread makes it throw a
                                                // SocketException, handled below.
                                                connection = current.accept();
                                            }

                                            Intrinsics.checkNotNull(connection);
                                        } else {
                                            connection = null;
                                        }
                                    } else {
                                        connection = null;
                                    }
                                } else {
                                    connection = null;
                                }
                            } else {
                                connection = null;
                            }


                            // The owner and socket are checked again after accept, since either
                            // may have changed while it blocked.
                            if (this.serverSocket != null && connection != null && !connection.isClosed()) {
                                Log.i("checkHotSpot", "onReceive: inside  ServerDaemon 14 ");
                                server = ownerRef.get();
                                if (server == null) {
                                    isRunning = null;
                                } else {
                                    isRunning = server.running;
                                }

                                Intrinsics.checkNotNull(isRunning);
                                if (isRunning) {
                                    current = this.serverSocket;
                                    Intrinsics.checkNotNull(current);
                                    if (!current.isClosed()) {
                                        StreamHandler handler = this.listener;
                                        InputStream inputStream = connection.getInputStream();
                                        Intrinsics.checkNotNullExpressionValue(inputStream, "connection.getInputStream()");
                                        // The handler runs on this thread and must finish reading
                                        // before it returns, because the connection is closed
                                        // right after.
                                        handler.onStreamReceived(inputStream);
                                    }
                                }

                                if (!connection.isClosed()) {
                                    connection.close();
                                }
                            }
                            continue;
                        } catch (SocketException socketError) {
                            server = ownerRef.get();
                            String prefix = "doInBackground: ServerDaemon 11 in  ";
                            Boolean wasRunning = null;

                            if (server != null) {
                                wasRunning = server.running;
                            }

                            Log.i("checkHotSpot", prefix + wasRunning + "      " + socketError);
                            socketError.printStackTrace();
                            continue;
                        } catch (IOException ioError) {
                            server = ownerRef.get();
                            String prefix = "doInBackground: ServerDaemon 12 in  ";
                            Boolean wasRunning = null;
                            if (server != null) {
                                wasRunning = server.running;
                            }

                            Log.i("checkHotSpot", prefix + wasRunning + "   " + ioError);
                            ioError.printStackTrace();
                            continue;
                        }
                    }
                } catch (Exception error) {
                    FileServer server = ownerRef.get();
                    String prefix = "doInBackground: 13  ";
                    Boolean wasRunning = null;

                    if (server != null) {
                        wasRunning = server.running;
                    }

                    Log.i("checkHotSpot", prefix + wasRunning + "  ServerDaemon out   " + error);
                    error.printStackTrace();
                }
                // Reached when running is false at the top of the loop or after the outer catch;
                // every other path continues.
                return;
            }
        }

        /**
         * Requires a non-null handler and owner; serverSocket may be null, which makes each pass
         * skip accepting.
         */
        public AcceptThread(ServerSocket serverSocket, StreamHandler mSocketListener, FileServer activityReference) {
            Intrinsics.checkNotNullParameter(mSocketListener, "mSocketListener");
            Intrinsics.checkNotNullParameter(activityReference, "activityReference");
            this.serverSocket = serverSocket;
            this.listener = mSocketListener;
            this.owner = activityReference;
        }
    }
}
