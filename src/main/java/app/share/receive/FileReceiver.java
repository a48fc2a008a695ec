/*
 * Receives files pushed over a socket, one file per incoming stream: startReceiver starts a
 * FileServer listening with this object as handler, and the server hands each connection's stream
 * to onStreamReceived. The first read holds a text header of "key: value" lines ended by a blank
 * line. parseHeaders turns that header into a FileItem and announces it, and the bytes after the
 * header plus every later read are written to a file in an EASYSOLSHARE folder. Progress,
 * completion, skips and failures go out as local broadcasts carrying the header's file number.
 * startReceiver must run before any stream arrives, because onStreamReceived uses the context and
 * activity it stores.
 */
package app.share.receive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.share.model.data.FileItem;
import app.transfer.placeholder.ReceiveStatusModel;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.SocketException;
import java.util.Properties;

public final class FileReceiver implements FileServer.StreamHandler {

    /**
     * Context used to reach LocalBroadcastManager for every status broadcast; set by
     * startReceiver.
     */
    public Context mContext;

    /**
     * Server from the latest startReceiver call; stopServer shuts it down but leaves this
     * reference in place.
     */
    public FileServer mServer;
    public String storeDir = "";
    /**
     * Activity whose UI thread shows the memory messages and whose external files directory is
     * measured for free space.
     */
    public Activity receiverScanning;

    /**
     * Shuts down the current server by clearing its running flag, closing its server socket if
     * still open, and interrupting its daemon thread if alive; does nothing when no server was
     * ever created.
     */
    public final void stopServer() {
        if (mServer != null) {
            // This local shadows the field, so the steps below act on the same server object
            // through a shorter name.
            FileServer mServer = this.mServer;
            mServer.running = false;
            try {
                try {
                    if ((mServer.mServerSocket != null) && !mServer.getServerSocket().isClosed()) {
                        mServer.getServerSocket().close();
                    }
                    if (mServer.mServerDaemon != null && mServer.mServerDaemon.isAlive()) {
                        Thread daemon = mServer.mServerDaemon;
                        daemon.interrupt();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the server and starts it listening with this object as its stream handler. The
     * context and activity kept here are later used for broadcasts,
     * free-space checks and UI-thread callbacks.
     */
    public final void startReceiver(Context context, String storeDir, Activity receiverScanning) {
        try {
            Log.i("checkHotSpot", "initBluetooth: inside =  startDataReceiver ");
            // A server started by an earlier call would keep port 8888 past stopServer().
            stopServer();
            this.mContext = context;
            this.receiverScanning = receiverScanning;
            this.mServer = new FileServer();
            this.storeDir = storeDir;
            // Listening begins here, after every field is assigned, so a stream arriving at once
            // already finds the context, activity and server in place.
            this.mServer.startListening(this);

        } catch (Exception e) {
            Log.i("checkHotSpot", "onReceive: receiver 22 " + e + " ");

            e.printStackTrace();
        }
    }

    @Override
    public void onStreamReceived(InputStream inputStream) {
        // Handles one incoming transfer: it parses the header, checks free space, picks the save
        // path, then either skips an existing file or writes the header leftover and the remaining
        // stream into a new one.
        ReceiveStatusModel receivedItemModel;
        FileItem receivedImagesData;
        Context context;
        // One 64 KiB buffer serves both for the first read, which must contain the whole header,
        // and for every later chunk of file data.
        byte[] buffer = new byte[65536];
        File ifPathChecking = null;
        long totalDataTransfer = 0L;
        Log.i("checkReceiveFilePath", "parsingHead: ImagePath === hello World");
        int headerLength;
        try {
            // A single read is taken as the header chunk; header lines split across two reads
            // would be cut off here.
            headerLength = inputStream.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            // sneakyThrow lets the IOException leave this method unchanged even though
            // onStreamReceived declares no checked exception.
            throw sneakyThrow(e);
        }

        // A first read returning 0 or -1 means no header arrived; the memory-full toast is shown
        // and nothing is saved.
        if (headerLength <= 0) {
            context = this.mContext;

            receiverScanning.runOnUiThread(() -> Toast.makeText(mContext, "Memory Full...Not Enough Space Available", 0).show());//Insufficient Memory
        } else {
            ByteArrayInputStream bInputinReadline = new ByteArrayInputStream(buffer, 0, headerLength);
            InputStreamReader inReadline = new InputStreamReader(bInputinReadline);
            BufferedReader readLine = new BufferedReader(inReadline);
            boolean splitbyte = false;
            receivedItemModel = new ReceiveStatusModel();
            receivedImagesData = new FileItem();
            Properties pre = new Properties();
            try {
                // Header lines are "key: value" up to the first blank line
                while (true) {
                    String readlin = readLine.readLine();
                    // Reading stops at end of data or at the first line that is blank after
                    // trimming, which is the header terminator.
                    if (readlin == null || StringsKt.trim((CharSequence) readlin).toString().length() <= 0) {
                        break;
                    }
                    // Only the first colon splits the line, so a value may itself contain colons;
                    // lines with no colon are skipped, and a repeated key keeps its last value.
                    int pos = StringsKt.indexOf((CharSequence) readlin, ':', 0, false);
                    if (pos >= 0) {
                        String key = readlin.substring(0, pos);
                        String value = readlin.substring(pos + 1);
                        pre.put(key, StringsKt.trim((CharSequence) value).toString());
                    }
                }
                // parseHeaders fills receivedImagesData and sends "recFileStarted"; if it fails,
                // the transfer still continues with whatever fields were set.
                this.parseHeaders(receivedItemModel, receivedImagesData, pre);
            } catch (Exception e6) {
                Log.i("sendReceCoroInside", "doInBackground: parsingHead 18 in   " + e6 + "");
                e6.printStackTrace();
            }
            String pathToSave = "";
            try {
                Activity scanningActivity = this.receiverScanning;

                String externalFilesDir = String.valueOf(scanningActivity.getExternalFilesDir((String) null));
                File externalDir = new File(externalFilesDir);
                // Free space is measured on the app's external files directory and compared with
                // the header's fileSize, not with the folder the file is written to.
                if (externalDir.getFreeSpace() < receivedImagesData.getFileSize()) {
                    Activity activity = this.receiverScanning;

                    activity.runOnUiThread(new MemoryFullRunnable(FileReceiver.this));
                    // Returns without reading the rest of the stream or writing any file.
                    return;
                } else {
                    String baseDir;
                    // On Android 11 and later the file goes to the public Downloads/EASYSOLSHARE
                    // folder, and earlier versions use EASYSOLSHARE at the root of external
                    // storage. The name is reduced to its last component, and ".apk" is added when
                    // the sender's path ends in ".apk". For example, imageName "app" with
                    // imagePath "/data/app.apk" gives ".../EASYSOLSHARE/app.apk".
                    if (VERSION.SDK_INT >= VERSION_CODES.R) {
                        if (!receivedImagesData.getImagePath().endsWith(".apk")) {
                            baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                            pathToSave = baseDir + "/EASYSOLSHARE/" + baseName(receivedImagesData.getImageName());

                        } else {
                            baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                            pathToSave = baseDir + "/" + "EASYSOLSHARE/" + baseName(receivedImagesData.getImageName()) + ".apk";
                        }
                        File finalwriteFilePath = new File(pathToSave);
                        ifPathChecking = finalwriteFilePath;
                    } else {
                        if (!receivedImagesData.getImagePath().endsWith(".apk")) {
                            baseDir = Environment.getExternalStorageDirectory().toString();
                            pathToSave = baseDir + "/EASYSOLSHARE/" + baseName(receivedImagesData.getImageName());
                        } else {
                            baseDir = Environment.getExternalStorageDirectory().toString();
                            pathToSave = baseDir + "/EASYSOLSHARE/" + baseName(receivedImagesData.getImageName()) + ".apk";

                        }

                        File finalwriteFilePath = new File(pathToSave);
                        ifPathChecking = finalwriteFilePath;
                    }
                }

            } catch (Exception e16) {
                Log.i("checkSpot", "doInBackground: onReceive 17 in   " + e16 + "");
                // Any failure while choosing the path is reported as "recAlreadyFile" with a null
                // filePath, since no path may have been built yet.
                Intent failedIntent = new Intent("recAlreadyFile");
                failedIntent.putExtra("singleFileProgress", receivedImagesData.getFileSize());
                failedIntent.putExtra("singleFileNumber", receivedImagesData.getFileNumber());
                failedIntent.putExtra("filePath", (String) null);
                context = this.mContext;

                LocalBroadcastManager.getInstance(context).sendBroadcast(failedIntent);
                e16.printStackTrace();
                return;

            }

            FileOutputStream opStream = null;
            try {
                // An existing file at the target path is not overwritten: the transfer is reported
                // as "recAlreadyFile" with the full size, and the file's modification time is
                // refreshed.
                if (ifPathChecking.exists()) {
                    Log.i("checkHotSpot", "initBluetooth: 1212 =  exists ");

                    Log.i("recicverCh", "onReceive: doneOnreceive already    " + ifPathChecking.getAbsolutePath());
                    Intent backToSender = new Intent("recAlreadyFile");
                    backToSender.putExtra("singleFileProgress", receivedImagesData.getFileSize());
                    backToSender.putExtra("singleFileNumber", receivedImagesData.getFileNumber());
                    backToSender.putExtra("filePath", ifPathChecking.getAbsolutePath());
                    context = this.mContext;
                    LocalBroadcastManager.getInstance(context).sendBroadcast(backToSender);
                    this.touchFile(pathToSave);
                } else {
                    Log.i("recicverCh", "onReceive: doneOnreceive    " + ifPathChecking.getAbsolutePath() + "");
                    opStream = null;
                    // Find the blank line (CR LF CR LF) that ends the header; file data follows it
                    int i = 0;
                    int b;
                    // The scan stops 4 bytes before the buffer end so the three look-ahead reads
                    // after a CR stay inside the 65536-byte array.
                    int end = 65536 - 4;
                    while (true) {
                        if (i < end) {
                            try {
                                // On a byte that matches the next expected separator byte, i moves
                                // past it; on a mismatch it moves one more, so the byte after the
                                // mismatch is skipped and not rechecked.
                                if (buffer[i] != 13) {
                                    ++i;
                                    continue;
                                }
                                ++i;
                                if (buffer[i] != (byte) 10) {
                                    ++i;
                                    continue;
                                }
                                ++i;
                                if (buffer[i] != (byte) 13) {
                                    ++i;
                                    continue;
                                }
                                ++i;
                                if (buffer[i] != (byte) 10) {
                                    ++i;
                                    continue;
                                }
                                splitbyte = true;
                                // After the full CR LF CR LF, i points at the first byte of file
                                // data.
                                ++i;
                            } catch (Exception e) {
                                e.printStackTrace();
                                splitbyte = false;
                            }
                        } else {
                            splitbyte = false;
                            ++i;
                        }
                        if (splitbyte == false) {
                            i = -1;
                        }

                        // b is the count of file bytes already in the first read. For example, a
                        // 120-byte header including its blank line, in a 4096-byte first read,
                        // gives i = 120 and b = 3976; a separator found at or past headerLength
                        // gives b = 0.
                        if (i < headerLength) {
                            b = headerLength - i;
                        } else {
                            b = 0;
                        }

                        // The stream opens pathToSave, the path checked for existence above. Creating
                        // it truncates or creates the file, and then the leftover bytes from the
                        // first read are written.
                        opStream = new FileOutputStream(pathToSave);
                        opStream.write(buffer, i, b);
                        opStream.flush();
                        Intent firstChunkIntent = new Intent("recFileProgress");
                        // In this first progress report both the running total and the chunk size
                        // are b.
                        firstChunkIntent.putExtra("singleFileProgress", (long) b);
                        firstChunkIntent.putExtra("totalDataTransfer", (long) b);
                        firstChunkIntent.putExtra("singleFileNumber", receivedImagesData.getFileNumber());
                        firstChunkIntent.putExtra("filePath", pathToSave);
                        context = this.mContext;
                        LocalBroadcastManager.getInstance(context).sendBroadcast(firstChunkIntent);

                        break;
                    }


                    try {
                        while (true) {
                            // Reads continue until the sender closes the stream, so the file ends
                            // where the connection ends rather than at the header's fileSize.
                            int length = inputStream.read(buffer);

                            if (length <= 0) {
                                break;
                            }
                            Log.i("checkHotSpot", "initBluetooth: 1212 =  started file ");
                            opStream.write(buffer, 0, length);
                            String saveDa = pathToSave;
                            // totalDataTransfer counts only the bytes from these later reads; the
                            // b bytes from the header chunk are not added to it.
                            totalDataTransfer += length;
                            Intent progressIntent = new Intent("recFileProgress");
                            // singleFileProgress carries the running total and totalDataTransfer
                            // carries only this chunk's length.
                            progressIntent.putExtra("singleFileProgress", totalDataTransfer);
                            progressIntent.putExtra("totalDataTransfer", (long) length);
                            progressIntent.putExtra("singleFileNumber", receivedImagesData.getFileNumber());
                            progressIntent.putExtra("filePath", saveDa);
                            context = this.mContext;
                            LocalBroadcastManager.getInstance(context).sendBroadcast(progressIntent);
                            Log.i("sendCoroInside", "onReceive: receiver Side done =    " + totalDataTransfer);
                        }

                        // Completion is reported only when the stream ends normally; a
                        // SocketException skips it.
                        this.notifyFileDone(this.mContext, new File(pathToSave), receivedImagesData);
                    } catch (SocketException e4) {
                        Log.i("checkSpot", "doInBackground: onReceive 18 in   " + e4);
                        // A dropped connection is reported as "recAlreadyFile" with the full
                        // expected size and the target path, and the partly written file stays on
                        // disk.
                        Intent interruptedIntent = new Intent("recAlreadyFile");
                        interruptedIntent.putExtra("singleFileProgress", receivedImagesData.getFileSize());
                        interruptedIntent.putExtra("singleFileNumber", receivedImagesData.getFileNumber());
                        interruptedIntent.putExtra("filePath", ifPathChecking.getAbsolutePath());
                        context = this.mContext;
                        LocalBroadcastManager.getInstance(context).sendBroadcast(interruptedIntent);
                        e4.printStackTrace();

                    } finally {
                        // The finally block closes the output file after both normal completion
                        // and a socket error.
                        opStream.flush();
                        opStream.close();
                    }

                }

                bInputinReadline.close();
                inputStream.close();
            } catch (Exception e8) {
                Log.i("checkSpot", "doInBackground: onReceive 17 in   " + e8 + "");
                // Any other failure during writing is reported as "recAlreadyFile" with the target
                // path, the same action used for skipped files.
                Intent failedIntent = new Intent("recAlreadyFile");
                failedIntent.putExtra("singleFileProgress", receivedImagesData.getFileSize());
                failedIntent.putExtra("singleFileNumber", receivedImagesData.getFileNumber());
                failedIntent.putExtra("filePath", ifPathChecking.getAbsolutePath());
                context = this.mContext;

                LocalBroadcastManager.getInstance(context).sendBroadcast(failedIntent);
                e8.printStackTrace();
            }

        }
    }

    /**
     * Copies the header keys into the FileItem in a fixed order, then broadcasts them all as
     * "recFileStarted". A missing or non-numeric fileNumber, fileSize, totalFilesSize or
     * totalNumberFiles makes its parse throw, which leaves every later key unset and skips the
     * broadcast.
     */
    public final void parseHeaders(ReceiveStatusModel receivedItemModel, FileItem receivedImagesData, Properties head) {

        try {
            String value = head.getProperty("imageName");
            receivedImagesData.setImageName(value);
            value = head.getProperty("fileNumber");
            receivedImagesData.setFileNumber(Integer.parseInt(value));
            value = head.getProperty("imagePath");
            receivedImagesData.setImagePath(value);
            value = head.getProperty("fileReadSize");
            receivedImagesData.setFileReadSize(value);
            value = head.getProperty("fileSize");
            receivedImagesData.setFileSize(Long.parseLong(value));
            value = head.getProperty("totalFilesSize");
            receivedImagesData.setTotalFilesSize(Long.parseLong(value));
            value = head.getProperty("isFileApp");
            receivedImagesData.setCheckFileApp(value);
            value = head.getProperty("totalNumberFiles");
            receivedImagesData.setTotalNumberFiles(Integer.parseInt(value));
            // deviceName is the only key with a default, so a missing name becomes "Unknown"
            // instead of null.
            String deviceName = head.getProperty("deviceName", "Unknown");
            receivedImagesData.setDeviceName(deviceName);
            head.getProperty("deviceName", "Unknown");
            Intent startedIntent = new Intent("recFileStarted");
            startedIntent.putExtra("imageName", receivedImagesData.getImageName());
            startedIntent.putExtra("imagePath", receivedImagesData.getImagePath());
            startedIntent.putExtra("singleFileNumber", receivedImagesData.getFileNumber());
            startedIntent.putExtra("fileReadSize", receivedImagesData.getFileReadSize());
            startedIntent.putExtra("fileSize", receivedImagesData.getFileSize());
            startedIntent.putExtra("totalFilesSize", receivedImagesData.getTotalFilesSize());
            startedIntent.putExtra("checkFileApp", receivedImagesData.getCheckFileApp());
            startedIntent.putExtra("deviceName", receivedImagesData.getDeviceName());
            startedIntent.putExtra("totalNumberFiles", receivedImagesData.getTotalNumberFiles());
            Context context = this.mContext;

            LocalBroadcastManager.getInstance(context).sendBroadcast(startedIntent);

        } catch (Exception e) {
            Log.i("sendReceCoroInside", "doInBackground: getAllProperties 18 in   " + e + "");
            e.printStackTrace();
        }


    }

    /**
     * Announces a finished file in three steps: a system media-scan broadcast so the file gets
     * indexed, a final "recFileProgress" reporting the header's full fileSize with a chunk size of
     * 0, then "recFileDone".
     */
    public final void notifyFileDone(Context mContext, File file, FileItem file11) {

        try {
            // The media-scan broadcast goes through the Context, not LocalBroadcastManager, so it
            // leaves the app process.
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanIntent.setData(Uri.fromFile(file));
            mContext.sendBroadcast(scanIntent);
            Intent progressIntent = new Intent("recFileProgress");
            progressIntent.putExtra("singleFileProgress", file11.getFileSize());
            progressIntent.putExtra("singleFileNumber", file11.getFileNumber());
            progressIntent.putExtra("totalDataTransfer", 0L);
            progressIntent.putExtra("filePath", file.getAbsolutePath());
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(progressIntent);
            Intent doneIntent = new Intent("recFileDone");
            doneIntent.putExtra("singleFileProgress", file11.getFileSize());
            doneIntent.putExtra("singleFileNumber", file11.getFileNumber());
            doneIntent.putExtra("filePath", file.getAbsolutePath());
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(doneIntent);
        } catch (Exception e8) {
            Log.i("sendReceCoroInside", "doInBackground: refreshGallery 15 in   " + e8 + "");
            e8.printStackTrace();
        }
    }

    // Grows the file by one byte and shrinks it back so its modification time is refreshed
    public final void touchFile(String filePath) {
        File file = new File(filePath);
        try {
            // Mode "rw" creates the file when it is absent, and an open failure lands in the
            // FileNotFoundException handler.
            RandomAccessFile accessFile = new RandomAccessFile(file, "rw");
            long oldLength = accessFile.length();
            accessFile.setLength(1L + oldLength);
            accessFile.setLength(oldLength);
            accessFile.close();
        } catch (FileNotFoundException e16) {
            Log.i("sendReceCoroInside", "doInBackground: modi 16 in   " + e16 + "");
            e16.printStackTrace();
        } catch (IOException e8) {
            Log.i("sendReceCoroInside", "doInBackground: modi 17 in   " + e8 + "");
            e8.printStackTrace();
        }

    }

    // Returns only the last path component of a received name
    private static String baseName(String name) {
        // Directory parts in the sent name are dropped, so "a/../b.jpg" yields "b.jpg"; a null
        // name stays null and is then concatenated as the text "null".
        return name == null ? null : new File(name).getName();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown unchanged; the
        // RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
