/*
 * Streams the file at the session's current index over one output stream: a text header, then the
 * raw file bytes, then the session's socket is closed and a final progress broadcast goes out. The
 * session sits behind a weak reference in the holder passed to the constructor. That reference is
 * read again at every step, so if the session is collected partway through, the null checks throw.
 * Start, progress and failure are reported as local broadcasts named fileStarted, fileProgress and
 * alreadyFile, each carrying the file's index as singleFileNumber.
 */
package app.filesend.sender;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.util.ArrayList;

import app.transfer.item.FileItem;
import kotlin.jvm.internal.Intrinsics;

public final class FileSendCallback implements SocketSender.StreamCallback {
    /**
     * Supplies the weak session reference, the activity used for the header and body broadcasts,
     * and the context used for the final broadcast; it is set only in the constructor.
     */
    public final SolDataSendClass.Companion.StartSendDataCoroutine sendHolder;

    public FileSendCallback(SolDataSendClass.Companion.StartSendDataCoroutine holder) {
        this.sendHolder = holder;
    }

    @Override
    public void sendFile(OutputStream outputStream) {
        Intrinsics.checkNotNullParameter(outputStream, "outputStream");
        WeakReference<SolDataSendClass> weakReference = this.sendHolder.activityReferenceData;
        if (weakReference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
            weakReference = null;
        }
        // The weak reference may already be cleared; the resulting null is rejected by the
        // following check, which throws.
        SolDataSendClass session = weakReference.get();
        ArrayList<FileItem> fileItems = session == null ? null : session.getListGenSelectModel();
        Intrinsics.checkNotNull(fileItems);
        WeakReference<SolDataSendClass> weakReference2 = this.sendHolder.activityReferenceData;
        if (weakReference2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
            weakReference2 = null;
        }
        SolDataSendClass session2 = weakReference2.get();
        Integer itemNumber = session2 == null ? null : Integer.valueOf(session2.getCurrentIndex());
        Intrinsics.checkNotNull(itemNumber);
        // The boxed index unboxes to an int list position; an index at or past the list size
        // throws IndexOutOfBoundsException here, before anything is written.
        Object item = fileItems.get(itemNumber);
        Intrinsics.checkNotNullExpressionValue(item, "activityReferenceData.get()?.listGenSelectModel!![activityReferenceData.get()?.itemNumber!!]");
        FileItem headerItem = (FileItem) item;
        Activity activity = this.sendHolder.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            activity = null;
        }
        WeakReference<SolDataSendClass> weakReference3 = this.sendHolder.activityReferenceData;
        if (weakReference3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
            weakReference3 = null;
        }
        SolDataSendClass headerSender = weakReference3.get();
        Intrinsics.checkNotNull(headerSender);
        Intrinsics.checkNotNullParameter(outputStream, "outputStream");
        Intrinsics.checkNotNullParameter(headerItem, "generalSelectModel");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(headerSender, "contextSender");
        // Header: one "key:value" line per field, closed by an empty line.
        try {
            Log.i("sendCoroInDeInside", "doInBackground: coroutine inside 22 yes ");
            // The writer is flushed but never closed, because closing a PrintWriter closes
            // outputStream, which the body still needs after the header.
            PrintWriter printWriter = new PrintWriter(outputStream);
            printWriter.print("imageName:" + headerItem.name + "\r\n");
            printWriter.print("fileNumber:" + headerSender.getCurrentIndex() + "\r\n");
            StringBuilder sb = new StringBuilder();
            sb.append("imagePath:");
            sb.append(headerItem.path);
            sb.append("\r\n");
            printWriter.print(sb.toString());
            printWriter.print("fileReadSize:" + headerItem.mimeType + "\r\n");
            printWriter.print("fileSize:" + headerItem.totalBytes + "\r\n");
            if (headerItem.selected) {
                printWriter.print("isFileApp:true\r\n");
            } else {
                printWriter.print("isFileApp:false\r\n");
            }
            printWriter.print("deviceName:" + Build.MODEL + "\r\n");
            printWriter.print("totalFilesSize:" + headerSender.getListGenSelectModel().get(0).downloadedBytes + "\r\n");
            // The count is the size of the whole selection, so with three selected files every
            // header carries 3, while fileNumber is this file's own index, from 0 to 2.
            printWriter.print("totalNumberFiles:" + headerSender.getListGenSelectModel().size() + "\r\n");
            printWriter.print("\r\n");
            // The flush pushes the buffered header text into outputStream before the body writes
            // to outputStream directly; without it, body bytes could reach the stream ahead of the
            // header.
            printWriter.flush();
            Log.i("sendCoroInDeInside", "doInBackground: coroutine Head sy nechy   " + headerSender.getCurrentIndex());
            Log.i("sendCoroInside", "doInBackground: sendBody out 12121212 ");
        } catch (Exception e) {
            Log.i("sendCoroInside", "doInBackground: coroutine exception inside 22 yes  " + e);
            Log.i("checkNoFile", "populateItemRows: alreadyFile = 333 ");
            Intent intent = new Intent("alreadyFile");
            int index = headerSender.getCurrentIndex();
            intent.putExtra("singleFileProgress", headerSender.getListGenSelectModel().get(index).totalBytes);
            intent.putExtra("singleFileNumber", headerSender.getCurrentIndex());
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            e.printStackTrace();
        }
        // The item, activity and session are looked up again for the body; if the session was
        // collected since the header, these checks throw.
        WeakReference<SolDataSendClass> weakReference4 = this.sendHolder.activityReferenceData;
        if (weakReference4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
            weakReference4 = null;
        }
        SolDataSendClass session4 = weakReference4.get();
        ArrayList<FileItem> fileItems2 = session4 == null ? null : session4.getListGenSelectModel();
        Intrinsics.checkNotNull(fileItems2);
        WeakReference<SolDataSendClass> weakReference5 = this.sendHolder.activityReferenceData;
        if (weakReference5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
            weakReference5 = null;
        }
        SolDataSendClass session5 = weakReference5.get();
        Integer itemNumber2 = session5 == null ? null : Integer.valueOf(session5.getCurrentIndex());
        Intrinsics.checkNotNull(itemNumber2);
        Object item2 = fileItems2.get(itemNumber2);
        Intrinsics.checkNotNullExpressionValue(item2, "activityReferenceData.get()?.listGenSelectModel!![activityReferenceData.get()?.itemNumber!!]");
        FileItem bodyItem = (FileItem) item2;
        Activity bodyActivity = this.sendHolder.activity;
        if (bodyActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            bodyActivity = null;
        }
        WeakReference<SolDataSendClass> weakReference6 = this.sendHolder.activityReferenceData;
        if (weakReference6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
            weakReference6 = null;
        }
        SolDataSendClass bodySender = weakReference6.get();
        Intrinsics.checkNotNull(bodySender);
        Log.i("sendCoroInside", "doInBackground: sendBody out ");
        try {
            // 65,536-byte copy buffer; each read of up to that size is written out and reported
            // before the next read.
            byte[] buffer = new byte[65536];
            InputStream inputStream;
            if (Build.VERSION.SDK_INT >= 30) {
                if (StringsKt.startsWith(bodyItem.path, "content://", true)) {
                    inputStream = bodyActivity.getContentResolver().openInputStream(Uri.parse(bodyItem.path));
                } else {
                    inputStream = new FileInputStream(bodyItem.path);
                }
            } else {
                inputStream = new FileInputStream(bodyItem.path);
            }
            Log.i("sendCoroInside", "doInBackground: sendBody out 1414...");
            // fileStarted is broadcast only after opening succeeds, before any byte is copied, and
            // it is sent even when the opened stream is null.
            Intent startedIntent = new Intent("fileStarted");
            startedIntent.putExtra("singleFileNumber", bodySender.getCurrentIndex());
            LocalBroadcastManager.getInstance(bodyActivity).sendBroadcast(startedIntent);
            Log.i("sendCoroInside", "doInBackground: sendBody out ");
            // ContentResolver.openInputStream can return null; then no bytes are copied and
            // control goes straight to flushing and closing outputStream.
            if (inputStream != null) {
                long bytesSent = 0L;
                while (true) {
                    int read = inputStream.read(buffer);
                    // With this non-empty buffer, read returns 0 never and -1 at end of stream, so
                    // the loop ends at end of file.
                    if (read <= 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                    // singleFileProgress carries the running total and totalDataTransfer the size
                    // of this chunk. For a 150,000-byte file read in full chunks, the three
                    // broadcasts carry 65,536/65,536, then 131,072/65,536, then 150,000/18,464.
                    long readLength = read;
                    bytesSent += readLength;
                    Intent progressIntent = new Intent("fileProgress");
                    progressIntent.putExtra("singleFileProgress", bytesSent);
                    progressIntent.putExtra("singleFileNumber", bodySender.getCurrentIndex());
                    progressIntent.putExtra("totalDataTransfer", readLength);
                    LocalBroadcastManager.getInstance(bodyActivity).sendBroadcast(progressIntent);
                }
            }
            // The body is followed by no end marker, so the end of this stream, together with the
            // fileSize header field, is what marks where the file ends.
            outputStream.flush();
            outputStream.close();
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (SocketException socketException) {
            Log.i("sendCoroInside", "doInBackground: coroutine exception inside 33 yes  " + socketException);
            Log.i("checkNoFile", "populateItemRows: alreadyFile = 2222 ");
            Intent failedIntent = new Intent("alreadyFile");
            int index = bodySender.getCurrentIndex();
            failedIntent.putExtra("singleFileProgress", bodySender.getListGenSelectModel().get(index).totalBytes);
            failedIntent.putExtra("singleFileNumber", bodySender.getCurrentIndex());
            LocalBroadcastManager.getInstance(bodyActivity).sendBroadcast(failedIntent);
        } catch (Exception exception) {
            Log.i("sendCoroInside", "doInBackground: coroutine exception inside 44 yes  " + exception);
            Log.i("checkNoFile", "populateItemRows: alreadyFile = 1111 ");
            Intent failedIntent = new Intent("alreadyFile");
            int index = bodySender.getCurrentIndex();
            failedIntent.putExtra("singleFileProgress", bodySender.getListGenSelectModel().get(index).totalBytes);
            failedIntent.putExtra("singleFileNumber", bodySender.getCurrentIndex());
            LocalBroadcastManager.getInstance(bodyActivity).sendBroadcast(failedIntent);
            exception.printStackTrace();
        }
        // The session's connection is closed after the body attempt whether it succeeded or
        // failed, unless the session has been collected.
        WeakReference<SolDataSendClass> weakReference7 = this.sendHolder.activityReferenceData;
        if (weakReference7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
            weakReference7 = null;
        }
        SolDataSendClass session7 = weakReference7.get();
        if (session7 != null) {
            session7.getSendSocketConnection().closeSocket();
        }
        // This last fileProgress reports progress equal to the item's totalBytes, whether the copy
        // loop finished, stopped short or never ran.
        Intent finishedIntent = new Intent("fileProgress");
        WeakReference<SolDataSendClass> weakReference8 = this.sendHolder.activityReferenceData;
        if (weakReference8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
            weakReference8 = null;
        }
        SolDataSendClass session8 = weakReference8.get();
        Number fileNumber;
        if (session8 == null) {
            fileNumber = null;
        } else {
            fileNumber = Integer.valueOf(session8.getCurrentIndex());
        }
        // fileSize stays null when the session or its item is gone, and the null is stored as an
        // extra rather than making the call fail.
        Long fileSize;
        if (fileNumber != null) {
            SolDataSendClass.Companion.StartSendDataCoroutine holder = this.sendHolder;
            int intValue = fileNumber.intValue();
            WeakReference<SolDataSendClass> weakReference9 = holder.activityReferenceData;
            if (weakReference9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
                weakReference9 = null;
            }
            SolDataSendClass session9 = weakReference9.get();
            FileItem fileItem;
            if (session9 == null) {
                fileItem = null;
            } else {
                fileItem = session9.getListGenSelectModel().get(intValue);
            }
            if (fileItem != null) {
                fileSize = Long.valueOf(fileItem.totalBytes);
            } else {
                fileSize = null;
            }
        } else {
            fileSize = null;
        }
        finishedIntent.putExtra("singleFileProgress", fileSize);
        finishedIntent.putExtra("totalDataTransfer", 0L);
        WeakReference<SolDataSendClass> weakReference10 = this.sendHolder.activityReferenceData;
        if (weakReference10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityReferenceData");
            weakReference10 = null;
        }
        SolDataSendClass session10 = weakReference10.get();
        Integer finishedNumber = session10 == null ? null : Integer.valueOf(session10.getCurrentIndex());
        // Unlike fileSize above, the index is required here: a collected session makes this check
        // throw before the broadcast is sent.
        Intrinsics.checkNotNull(finishedNumber);
        finishedIntent.putExtra("singleFileNumber", finishedNumber.intValue());
        // This broadcast goes through the holder's context field, not the activity field used for
        // the earlier broadcasts.
        Activity context = this.sendHolder.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            context = null;
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(finishedIntent);
        try {
            // Holds the calling thread for 600 ms before returning. An interrupt during the pause
            // is printed and swallowed, and because sleep clears the interrupt flag when it
            // throws, the interrupt is lost.
            Thread.sleep(600L);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }
}
