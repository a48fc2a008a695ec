/*
 * Runs the send chain against a listening FileReceiver over a loopback socket inside Robolectric.
 * Each test checks two things: the bytes written into the EASYSOLSHARE folder under Downloads, and
 * the order of local broadcasts each side emits. setUp makes that folder, clears the sender's
 * stopped flag, and registers two listeners that condense the broadcast stream into the sent and
 * received logs. send starts a transfer and pumps the main looper until a chosen action shows up
 * in sent. startReceiver opens a receiver for a test, and tearDown stops it whenever one was
 * started.
 */
package app.share.receive;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.filesend.sender.SolDataSendClass;
import app.transfer.item.FileItem;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Files go from the send chain over a real socket on 127.0.0.1:8888 to a listening FileReceiver. */
@RunWith(RobolectricTestRunner.class)
public class SocketTransferTest {
    private Activity activity;
    private File folder;
    private FileReceiver receiver;
    /**
     * Event logs for the sender and the receiver. Each entry is the broadcast action followed by
     * its singleFileNumber extra, or -1 when the extra is absent, as built in listen.
     */
    private final List<String> sent = new ArrayList<>(), received = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EASYSOLSHARE");
        // mkdirs returns false when the folder survives from an earlier test, so isDirectory
        // covers that case. The assertion fails only if the folder can neither be made nor found.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        // The stopped flag lives on the companion object, so it persists between tests in the same
        // JVM unless it is reset here.
        SolDataSendClass.Companion.setStopped(false);
        listen(sent, "fileStarted", "fileProgress", "alreadyFile", "allFilesDone");
        listen(received, "recFileStarted", "recFileProgress", "recFileDone", "recAlreadyFile");
    }

    @After
    public void tearDown() {
        if (receiver != null) receiver.stopServer();
    }

    private void listen(List<String> log, String... actions) {
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent i) {
                String e = i.getAction() + i.getIntExtra("singleFileNumber", -1);
                // Progress broadcasts repeat many times per file. Appending only when the entry
                // differs from the last one turns a run such as fileProgress0, fileProgress0,
                // fileProgress0 into a single fileProgress0, so the expected lists do not depend
                // on chunk counts.
                if (log.isEmpty() || !log.get(log.size() - 1).equals(e)) log.add(e);
                // After each recFileDone, the singleFileProgress extra is logged as size=N, for
                // example size=150000 for one.bin. This shows the byte count the receiver reports
                // for the finished file.
                if (e.startsWith("recFileDone")) log.add("size=" + i.getExtras().get("singleFileProgress"));
            }
        };
        IntentFilter f = new IntentFilter();
        for (String a : actions) f.addAction(a);
        LocalBroadcastManager.getInstance(activity).registerReceiver(r, f);
    }

    private FileItem item(String name, byte[] data) throws Exception {
        File f = new File(activity.getCacheDir(), name);
        Files.write(f.toPath(), data);
        FileItem it = new FileItem();
        // mimeType holds a size label computed by integer division by 1024: 150000 bytes gives
        // "146 KB" and 3000 gives "2 KB".
        it.name = name; it.path = f.getPath(); it.totalBytes = data.length; it.mimeType = data.length / 1024 + " KB";
        return it;
    }

    private static byte[] bytes(int n, long seed) {
        byte[] b = new byte[n];
        // A seeded Random makes the content repeatable, so a byte mismatch reproduces on the next
        // run.
        new Random(seed).nextBytes(b);
        return b;
    }

    private void send(ArrayList<FileItem> items, String until) throws Exception {
        new SolDataSendClass().startSending("127.0.0.1", items, activity);
        // Polls for up to 30 seconds. Each pass drains the main looper so queued local broadcasts
        // reach the listeners, then sleeps so the sender and receiver threads can progress. The
        // loop ends when until appears in the sent log, or at the timeout, without failing.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !sent.toString().contains(until); ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The extra pause and drain after the sender finishes give the receiver time to post its
        // final broadcasts, which the assertions on received read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void startReceiver() {
        receiver = new FileReceiver();
        receiver.startReceiver(activity, folder.getPath(), activity);
    }

    @Test
    public void twoFilesArriveByteForByte() throws Exception {
        startReceiver();
        byte[] a = bytes(150_000, 1), b = bytes(3_000, 2);
        ArrayList<FileItem> items = new ArrayList<>();
        items.add(item("one.bin", a));
        items.add(item("two.txt", b));
        // The first item's downloadedBytes carries the combined size of the batch: 150000 + 3000 =
        // 153000.
        items.get(0).downloadedBytes = a.length + b.length;
        send(items, "allFilesDone");

        assertArrayEquals(a, Files.readAllBytes(new File(folder, "one.bin").toPath()));
        assertArrayEquals(b, Files.readAllBytes(new File(folder, "two.txt").toPath()));
        // Per-file actions carry the zero-based file index, while allFilesDone is expected with 2,
        // one past the last index.
        assertEquals("[fileStarted0, fileProgress0, fileStarted1, fileProgress1, allFilesDone2]", sent.toString());
        assertEquals("[recFileStarted0, recFileProgress0, recFileDone0, size=150000, recFileStarted1, recFileProgress1, recFileDone1, size=3000]", received.toString());
    }

    @Test
    public void existingFileIsKeptAndReportedOnBothSides() throws Exception {
        startReceiver();
        byte[] old = "already here".getBytes();
        Files.write(new File(folder, "big.bin").toPath(), old);
        ArrayList<FileItem> items = new ArrayList<>();
        // 16 << 20 is 16 MiB of zeros, far larger than the 12-byte file already present. The
        // assertion below therefore shows the old file was kept, not overwritten.
        items.add(item("big.bin", new byte[16 << 20]));
        send(items, "allFilesDone");

        assertArrayEquals(old, Files.readAllBytes(new File(folder, "big.bin").toPath()));
        assertEquals("[recFileStarted0, recAlreadyFile0]", received.toString());
        assertTrue(sent.toString(), sent.contains("alreadyFile0"));
    }

    @Test
    public void existingFileUnderTheSentNameIsKeptWhateverThePathIsCalled() throws Exception {
        startReceiver();
        byte[] old = "mine".getBytes();
        Files.write(new File(folder, "notes.txt").toPath(), old);
        ArrayList<FileItem> items = new ArrayList<>();
        items.add(item("1234", bytes(2000, 5))); // a picked document: its path ends in an id
        // The sent name differs from the last segment of the path. notes.txt must collide and be
        // kept, and nothing named 1234 may appear.
        items.get(0).name = "notes.txt";
        send(items, "allFilesDone");

        assertArrayEquals(old, Files.readAllBytes(new File(folder, "notes.txt").toPath()));
        assertFalse(new File(folder, "1234").exists());
    }

    @Test
    public void emptyConnectionLeavesServerListening() throws Exception {
        startReceiver();
        // Connects and closes without sending anything. The server must survive this empty
        // connection and still accept the transfer that follows.
        new java.net.Socket("127.0.0.1", 8888).close();
        Thread.sleep(300);
        ArrayList<FileItem> items = new ArrayList<>();
        items.add(item("after.bin", bytes(2000, 4)));
        send(items, "allFilesDone");

        assertTrue(new File(folder, "after.bin").exists());
    }

    @Test
    public void secondStartLeavesNoServerBehind() throws Exception {
        startReceiver();
        // A second startReceiver on the same receiver, then one stopServer, must leave port 8888
        // free. Binding a new ServerSocket there throws if any listener is still open.
        receiver.startReceiver(activity, folder.getPath(), activity);
        receiver.stopServer();
        new java.net.ServerSocket(8888).close();
    }

    @Test
    public void noReceiverIsNoSuccess() throws Exception {
        ArrayList<FileItem> items = new ArrayList<>();
        items.add(item("lost.bin", bytes(1000, 3)));
        // With nothing listening, the sender is expected to report alreadyFile0 and nothing else,
        // so send waits for that action instead of allFilesDone.
        send(items, "alreadyFile");

        assertEquals("[alreadyFile0]", sent.toString());
        assertFalse(new File(folder, "lost.bin").exists());
    }
}
