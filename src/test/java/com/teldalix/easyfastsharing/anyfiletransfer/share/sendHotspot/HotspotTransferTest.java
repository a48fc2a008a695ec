/*
 * Robolectric tests that run the hotspot receive and send screens in one process with native
 * graphics. The receiver draws its QR bitmap once a LocalOnlyHotspotReservation is set and the
 * next poll sees it. The sender takes its files from a sticky ArrayList, reads that bitmap as an
 * NV21 preview frame, and after a faked network callback sends to the receiver, which writes under
 * Downloads/EASYSOLSHARE and listens on port 8888. Tests also cover scan and join timeouts with
 * retry, back dialogs, camera denial, handover to Wi-Fi Direct and the send history in
 * SolSendRoomDb. Static state is reset in setUp and tearDown: the stop flag, sticky events and the
 * Room instance.
 */
package com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.Settings;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import app.filesend.sender.SolDataSendClass;
import app.transfer.item.FileItem;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.SolScanActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend.WifiDirectScreensTest;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

/** Both hotspot screens in one process: the receiver's QR code, read by the sender's camera, leads the files to it over 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotspotTransferTest {
    /**
     * Kept so tearDown can destroy whatever a test left running; a test that destroys a screen
     * itself sets its field to null.
     */
    private ActivityController<SolReceiverHotspot> rec;
    private ActivityController<SolSenderHotspot> send;

    @Before
    public void setUp() {
        // The stopped flag is static, so it is cleared here in case an earlier test in the same
        // JVM set it.
        SolDataSendClass.Companion.setStopped(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WifiDirectScreensTest.downloadUnderStorageRoot();
        // set up the native graphics JNI on this thread (first done on a Glide thread, it aborts the VM)
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.IntBuffer.allocate(1));
    }

    @After
    public void tearDown() {
        // The sender is torn down before the receiver.
        if (send != null) send.pause().stop().destroy();
        if (rec != null) rec.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
        // Closing and nulling the singleton gives the next test a fresh database; history()
        // returns null while it is null.
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
    }

    private static boolean await(Callable<Boolean> done) throws Exception {
        // Polls every 20 ms of real time for up to 20 s, idling the main looper before each check.
        // It returns false on timeout, so callers wrap it in assertTrue.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (done.call()) return true;
        }
        return false;
    }

    /** The receive screen, with the local-only hotspot the host would start, polled until its code shows. */
    private SolReceiverHotspot receiver() throws Exception {
        // Built without a hotspot, the screen only polls until startHotspot sets the reservation.
        rec = Robolectric.buildActivity(SolReceiverHotspot.class).setup();
        SolReceiverHotspot r = rec.get();
        startHotspot(r);
        ImageView code = r.findViewById(R.id.barcodeImage);
        // The code counts as shown once the image view holds a BitmapDrawable.
        assertTrue(await(() -> code.getDrawable() instanceof BitmapDrawable));
        return r;
    }

    /** The host's part: the local-only hotspot is up (onStarted), the next poll tick sees it. */
    private static void startHotspot(SolReceiverHotspot r) {
        // A WPA2 configuration with a fixed SSID and passphrase, reported through the reservation
        // the receiver reads.
        SoftApConfiguration ap = new SoftApConfiguration.Builder().setSsid("AndroidShare_42")
                .setPassphrase("secret42", SoftApConfiguration.SECURITY_TYPE_WPA2_PSK).build();
        // The inner-class constructor needs the WifiManager instance; the reservation is set
        // straight on the screen's field, not through a platform callback.
        r.hotspotReservation = r.wifiManager.new LocalOnlyHotspotReservation(ap);
        // Advances the looper clock one second so the poll tick runs and sees the reservation.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The send screen as SolScanActivity opens it: the selection posted sticky first. */
    private SolSenderHotspot sender(ArrayList<FileItem> items) {
        // Posted before the activity is built so it is delivered as the screen registers;
        // theListPostedBeforeOpeningArrivesWithoutAnError checks this path.
        EventBus.getDefault().postSticky(items);
        send = Robolectric.buildActivity(SolSenderHotspot.class).setup();
        SolSenderHotspot s = send.get();
        SurfaceView surface = s.findViewById(R.id.sendSurfaceView);
        // Calls surfaceCreated on each registered callback, which the fake holder does not do, so
        // the screen reaches the state where s.camera is set.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(surface.getHolder());
        return s;
    }

    /** A camera frame (NV21) of the bitmap handed to the preview callback. */
    private static void showToCamera(SolSenderHotspot s, Bitmap bmp) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        // NV21 is w*h luma bytes followed by w*h/2 interleaved chroma bytes; a 200x200 bitmap
        // gives 40000 + 20000 = 60000. Only luma is filled, from the pixel's low byte (blue),
        // which for a black-and-white code follows its brightness; chroma stays zero.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) nv21[y * w + x] = (byte) (bmp.getPixel(x, y) & 0xff);
        Camera.Parameters p = s.camera.getParameters();
        // The preview size must match the frame so the decoder reads it with the right width and
        // height.
        p.setPreviewSize(w, h);
        s.camera.setParameters(p);
        // Hands the frame to the preview callback directly.
        shadowOf(s.camera).invokePreviewCallback(nv21);
    }

    /** The host's part of joining: the requested network comes up, its DHCP server is 127.0.0.1. */
    private static void networkUp(SolSenderHotspot s) {
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo keeps addresses as little-endian ints, so this value reads as 127.0.0.1.
        dhcp.serverAddress = 0x0100007f;
        shadowOf(s.wifiManager).setDhcpInfo(dhcp);
        ConnectivityManager cm = s.getSystemService(ConnectivityManager.class);
        // Each registered callback gets onAvailable with a Network of id 7, then a second of
        // looper time lets the screen act on it.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onAvailable(ShadowNetwork.newInstance(7));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static FileItem item(String name, byte[] data) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), data);
        FileItem it = new FileItem();
        // mimeType here holds a size label: 120000 bytes gives 120000 / 1024 = 117, so "117 KB".
        it.name = name; it.path = f.getPath(); it.totalBytes = data.length; it.mimeType = data.length / 1024 + " KB";
        return it;
    }

    private static byte[] bytes(int n, long seed) {
        byte[] b = new byte[n];
        // A seeded Random gives the same bytes every run, so received files can be compared byte
        // for byte.
        new Random(seed).nextBytes(b);
        return b;
    }

    private static Bitmap qrOf(SolReceiverHotspot r) {
        return ((BitmapDrawable) ((ImageView) r.findViewById(R.id.barcodeImage)).getDrawable()).getBitmap();
    }

    private static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    private static File received(String name) {
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EASYSOLSHARE"), name);
    }
    /**
     * Set by twoFiles and compared with what arrives at the receiver.
     */
    private byte[] a, b;

    private ArrayList<FileItem> twoFiles() throws Exception {
        a = bytes(120_000, 1);
        b = bytes(2_000, 2);
        ArrayList<FileItem> items = new ArrayList<>();
        items.add(item("photo.jpg", a));
        items.add(item("notes.txt", b));
        items.get(0).downloadedBytes = a.length + b.length;
        return items;
    }

    /** The receive screen shows its code, the send screen reads it, joins, and both report the two files done. */
    private SolSenderHotspot sendTwoFiles(SolReceiverHotspot r) throws Exception {
        SolSenderHotspot s = sender(twoFiles());
        showToCamera(s, qrOf(r));
        // A decoded frame sets isBarcodeHandled and shows the connecting layout.
        assertTrue(s.isBarcodeHandled);
        assertEquals(View.VISIBLE, s.findViewById(R.id.hotConnectingLin).getVisibility());
        networkUp(s);
        // Both success dialogs showing means both ends finished the two files.
        assertTrue(await(() -> s.getTransferSuccessDialog().isShowing() && r.getSuccessDialog().isShowing()));
        return s;
    }

    @Test
    public void qrCodeFromReceiverScreenLeadsTwoFilesThere() throws Exception {
        SolReceiverHotspot r = receiver();
        SolSenderHotspot s = sendTwoFiles(r);

        assertArrayEquals(a, Files.readAllBytes(received("photo.jpg").toPath()));
        assertArrayEquals(b, Files.readAllBytes(received("notes.txt").toPath()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // row change animations end
        androidx.recyclerview.widget.RecyclerView list = r.findViewById(R.id.receiveHotRecycler);
        // Measured and laid out at 1000x2000 so getChildAt returns bound rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).findViewById(R.id.senderFileProgress).performClick(); // a received row opens its file
        Intent open = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The view intent's type comes from the .txt file, and its path points inside
        // EASYSOLSHARE.
        assertEquals("text/plain", open.getType());
        assertTrue(open.getData().getPath().endsWith("/EASYSOLSHARE/notes.txt"));
        assertEquals(View.VISIBLE, s.findViewById(R.id.senderListShow).getVisibility());
        assertEquals(100, s.sendList.get(1).progress);
        // History rows are read in imageName descending order as "fileType imageName": the .jpg is
        // recorded under images and the .txt under others.
        assertTrue(await(() -> "[images photo.jpg, others notes.txt]".equals(history())));
        // all sent: back leaves for the sender screen without asking
        s.onBackPressed();
        assertTrue(s.isFinishing());
        assertFalse(s.getTransferSuccessDialog().isShowing());
    }

    /** The list posted before the screen opens is taken in as it registers, with no error swallowed on the way. */
    @Test
    public void theListPostedBeforeOpeningArrivesWithoutAnError() throws Exception {
        SolSenderHotspot s = sender(twoFiles());
        assertEquals(2, s.sendList.size());
        // Fails on any EventBus log line starting with "Could not dispatch".
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) assertFalse(log.msg, log.msg.startsWith("Could not dispatch"));
    }

    @Test
    public void sendMoreResumesAtTheNewItems() throws Exception {
        SolSenderHotspot s = sendTwoFiles(receiver());
        // dialogNo on the success dialog means send more: it opens SolSenderActivity with
        // isSendMore set.
        click(s.getTransferSuccessDialog().getWindow().getDecorView(), R.id.dialogNo);
        Intent more = shadowOf(s).getNextStartedActivity();
        assertEquals(SolSenderActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(more.getBooleanExtra("isSendMore", false));

        byte[] c = bytes(5_000, 3);
        ArrayList<FileItem> next = new ArrayList<>();
        next.add(item("song.mp3", c));
        // A new sticky list reaches the still-open sender, which sends only the new item; sendList
        // grows to three.
        EventBus.getDefault().postSticky(next);
        assertTrue(await(() -> received("song.mp3").length() == c.length && s.getTransferSuccessDialog().isShowing()));
        assertArrayEquals(c, Files.readAllBytes(received("song.mp3").toPath()));
        assertEquals(3, s.sendList.size());
        assertTrue(await(() -> "[audios song.mp3, images photo.jpg, others notes.txt]".equals(history())));
    }

    private static void networkLost(SolSenderHotspot s) {
        // Each registered callback gets onUnavailable, as when the join request fails.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(s.getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) cb.onUnavailable();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void sendTimeoutsOfferRetry() throws Exception {
        SolReceiverHotspot r = receiver();
        SolSenderHotspot s = sender(twoFiles());
        // getViewBinding returns the screen's root view, and all later lookups go through it.
        View root = s.getViewBinding(), retry = root.findViewById(R.id.retrySendButton);
        // no code read within 21 s
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertTrue(retry.isShown());
        assertEquals(View.GONE, root.findViewById(R.id.sendSurfaceView).getVisibility());
        click(root, R.id.retrySendButton);
        assertEquals(View.VISIBLE, root.findViewById(R.id.sendSurfaceView).getVisibility());
        assertFalse(retry.isShown());

        // code read, then the network request fails
        showToCamera(s, qrOf(r));
        assertTrue(s.isBarcodeHandled);
        networkLost(s);
        // A failed network shows a toast and retry, and clears isBarcodeHandled so the next frame
        // is read again.
        assertTrue(s.isNetworkUnavailable);
        assertEquals("Network unavailable. Try again", ShadowToast.getTextOfLatestToast());
        assertTrue(retry.isShown());
        assertFalse(s.isBarcodeHandled);

        // retry, read again: the hotspot is not joined within 16 s
        click(root, R.id.retrySendButton);
        showToCamera(s, qrOf(r));
        assertEquals(View.VISIBLE, root.findViewById(R.id.hotConnectingLin).getVisibility());
        // Sixteen seconds of looper time pass the join timeout: the connecting layout hides and
        // retry shows.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertEquals(View.GONE, root.findViewById(R.id.hotConnectingLin).getVisibility());
        assertTrue(retry.isShown());
        assertFalse(s.isBarcodeHandled);
        // the user approves the join late: the list shows and the files still go
        networkUp(s);
        assertTrue(await(() -> s.getTransferSuccessDialog().isShowing() && r.getSuccessDialog().isShowing()));
        assertArrayEquals(b, Files.readAllBytes(received("notes.txt").toPath()));
    }

    @Test
    public void receiverGoneOffersRetryThatResumes() throws Exception {
        // The bitmap is kept and the receiver destroyed, so the sender finds nothing to send to.
        Bitmap qr = qrOf(receiver());
        rec.pause().stop().destroy();
        rec = null;
        SolSenderHotspot s = sender(twoFiles());
        showToCamera(s, qr);
        networkUp(s);
        View retry = s.findViewById(R.id.retrySendButton);
        assertTrue(await(retry::isShown));
        // With the receiver gone, the first item is marked "Skipped" in its extension field and no
        // success dialog shows.
        assertEquals("Skipped", s.sendList.get(0).extension);
        assertFalse(s.getTransferSuccessDialog().isShowing());

        // A new receiver, a retry and a fresh read deliver both files in full.
        SolReceiverHotspot r = receiver();
        click(s.getViewBinding(), R.id.retrySendButton);
        showToCamera(s, qrOf(r));
        networkUp(s);
        assertTrue(await(() -> s.getTransferSuccessDialog().isShowing() && r.getSuccessDialog().isShowing()));
        assertArrayEquals(a, Files.readAllBytes(received("photo.jpg").toPath()));
        assertArrayEquals(b, Files.readAllBytes(received("notes.txt").toPath()));
    }

    @Test
    public void sendBackAsksBeforeLeaving() {
        // A single blank item is enough for tests that never send.
        SolSenderHotspot s = sender(list());
        click(s.getViewBinding(), R.id.hotBack);
        assertTrue(s.getBackDialog().isShowing());
        click(s.getBackDialog().getWindow().getDecorView(), R.id.dialogNo);
        assertFalse(s.getBackDialog().isShowing());
        assertFalse(s.isFinishing());

        s.onBackPressed();
        click(s.getBackDialog().getWindow().getDecorView(), R.id.dialogYes);
        assertTrue(s.isFinishing());
        // Yes finishes the screen and returns to SolSenderActivity with isFromScan set.
        Intent back = shadowOf(s).getNextStartedActivity();
        assertEquals(SolSenderActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("isFromScan", false));
    }

    @Test
    public void cameraDeniedForGoodOffersAppSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SolSenderHotspot s = sender(list());
        // The screen asks for the camera permission on start, using cameraRequestCode.
        assertEquals(s.cameraRequestCode, shadowOf(s).getLastRequestedPermission().requestCode);
        // A denial leaves camera null and shows the never-ask dialog.
        s.onRequestPermissionsResult(s.cameraRequestCode, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(s.getNeverAskDialog().isShowing());
        assertNull(s.camera);
        click(s.getNeverAskDialog().getWindow().getDecorView(), R.id.neverAllow);
        Intent settings = shadowOf(s).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // neverAllow opens the app-details settings for this package.
        assertEquals("package:" + s.getPackageName(), settings.getDataString());
        assertFalse(s.getNeverAskDialog().isShowing());
    }

    @Test
    public void sendWifiGuideHandsOverToWifiDirectOnceWifiIsOn() {
        SolSenderHotspot s = sender(list());
        // With Wi-Fi off, the other-way dialog shows the turn-on-Wi-Fi layout and hides the
        // location one.
        s.wifiManager.setWifiEnabled(false);
        click(s.getViewBinding(), R.id.otherWifiWay);
        assertTrue(s.getWifiDialog().isShowing());
        assertEquals(View.VISIBLE, s.getOnWifiLayout().getVisibility());
        assertEquals(View.GONE, s.getLocOnLayout().getVisibility());

        // Once Wi-Fi is on and a second passes, the screen finishes, starts SolScanActivity and
        // leaves the same sendList instance as the sticky list.
        s.wifiManager.setWifiEnabled(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(s.isFinishing());
        assertEquals(SolScanActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertSame(s.sendList, EventBus.getDefault().getStickyEvent(ArrayList.class));
    }

    @Test
    public void receiveTimeoutOffersRetryThatShowsTheCode() throws Exception {
        // No hotspot is started, so after 21 s of looper time the progress hides and retry and the
        // other-way button show.
        rec = Robolectric.buildActivity(SolReceiverHotspot.class).setup();
        SolReceiverHotspot r = rec.get();
        View root = r.getViewBinding();
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertEquals(View.GONE, root.findViewById(R.id.receiveHotProgress).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.retryHotButton).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.otherWifiWay).getVisibility());

        click(root, R.id.retryHotButton);
        assertEquals(View.VISIBLE, root.findViewById(R.id.receiveHotProgress).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.retryHotButton).getVisibility());
        // After retry, starting the hotspot shows the code, and the receiver then accepts
        // connections on loopback port 8888.
        startHotspot(r);
        assertTrue(await(() -> ((ImageView) root.findViewById(R.id.barcodeImage)).getDrawable() != null));
        // try-with-resources closes the socket; any IOException counts as not yet listening.
        assertTrue(await(() -> { try (Socket ignored = new Socket("127.0.0.1", 8888)) { return true; } catch (IOException e) { return false; } }));
    }

    @Test
    public void receiveBackStopsServerAndHotspot() throws Exception {
        SolReceiverHotspot r = receiver();
        click(r.getViewBinding(), R.id.recHotBack);
        assertTrue(r.getBackDialog().isShowing());
        click(r.getBackDialog().getWindow().getDecorView(), R.id.dialogNo);
        assertFalse(r.isFinishing());

        r.onBackPressed();
        click(r.getBackDialog().getWindow().getDecorView(), R.id.dialogYes);
        assertTrue(r.isFinishing());
        rec.pause().stop().destroy();
        rec = null;
        // Destroying the screen clears its hotspot reservation.
        assertNull(r.hotspotReservation);
        // Binding port 8888 succeeds only once the receiver's server socket is closed; otherwise
        // the bind throws and the test fails.
        new ServerSocket(8888).close();
    }

    @Test
    public void receiveWifiGuideHandsOverToWifiDirectOnceWifiIsOn() {
        rec = Robolectric.buildActivity(SolReceiverHotspot.class).setup();
        SolReceiverHotspot r = rec.get();
        r.wifiManager.setWifiEnabled(false);
        click(r.getViewBinding(), R.id.otherWifiWay);
        assertTrue(r.getWifiDialog().isShowing());
        assertEquals(View.VISIBLE, r.getOnWifiLayout().getVisibility());

        r.wifiManager.setWifiEnabled(true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(r.isFinishing());
        // The receive side hands over to SolReceiverScan.
        assertEquals(SolReceiverScan.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }

    private static ArrayList<FileItem> list() {
        ArrayList<FileItem> items = new ArrayList<>();
        items.add(new FileItem());
        return items;
    }

    private static String history() {
        // Returns null while no database is open, so await keeps polling.
        if (SolSendRoomDb.instance == null) return null;
        ArrayList<String> rows = new ArrayList<>();
        // Reads senderTable straight through the open helper, not through a DAO.
        try (Cursor c = SolSendRoomDb.instance.getOpenHelper().getReadableDatabase().query("SELECT fileType, imageName FROM senderTable ORDER BY imageName DESC")) {
            while (c.moveToNext()) rows.add(c.getString(0) + " " + c.getString(1));
        }
        return rows.toString();
    }
}
