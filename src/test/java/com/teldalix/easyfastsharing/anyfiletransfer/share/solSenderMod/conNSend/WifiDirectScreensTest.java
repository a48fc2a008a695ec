package com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.conNSend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.filesend.sender.SolDataSendClass;
import app.transfer.item.FileItem;
import com.teldalix.easyfastsharing.anyfiletransfer.share.R;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solReceiverMod.SolReceiverScan;
import com.teldalix.easyfastsharing.anyfiletransfer.share.sendHotspot.SolSenderHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solRecHotspot.SolReceiverHotspot;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.SolSenderActivity;
import com.teldalix.easyfastsharing.anyfiletransfer.share.solSenderMod.roomDatabase.SolSendRoomDb;
import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiP2pManager;
import org.robolectric.util.ReflectionHelpers;

/** Send and receive over Wi-Fi Direct; the test plays the framework's part, the socket is real (127.0.0.1:8888). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WifiDirectScreensTest.P2p.class)
public class WifiDirectScreensTest {
    /** The host's shadow lacks these calls; it also hands out the peers the test sets and logs the teardown. */
    @Implements(WifiP2pManager.class)
    public static class P2p extends ShadowWifiP2pManager {
        /**
         * Static, so it outlives a test and setUp clears it; tests check membership with contains,
         * never order.
         */
        static final List<String> calls = new ArrayList<>();
        /**
         * Filled by peerFound and handed as-is to any requestPeers listener.
         */
        static WifiP2pDeviceList peers;
        /**
         * The last config passed to connect; null until a peer is chosen.
         */
        static WifiP2pConfig config;
        /**
         * Only records the call; the listener is never called, so the screen hears neither success
         * nor failure.
         */
        @Implementation protected void discoverPeers(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) { calls.add("discover"); }
        @Implementation protected void stopPeerDiscovery(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) { calls.add("stopDiscovery"); }
        @Implementation protected void cancelConnect(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) { calls.add("cancelConnect"); }
        /**
         * These three do nothing and call no listener, so teardown code can run without the base
         * shadow.
         */
        @Implementation protected void clearLocalServices(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) { }
        @Implementation protected void clearServiceRequests(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) { }
        @Implementation protected void deletePersistentGroup(WifiP2pManager.Channel c, int id, WifiP2pManager.ActionListener l) { }
        @Implementation protected void requestPeers(WifiP2pManager.Channel c, WifiP2pManager.PeerListListener l) {
            // Answers at once, on the caller's thread, with the current list; a null listener is
            // ignored.
            if (l != null) l.onPeersAvailable(peers);
        }
        @Implementation @Override protected void connect(WifiP2pManager.Channel c, WifiP2pConfig cfg, WifiP2pManager.ActionListener l) {
            config = cfg;
            // After saving the config the base shadow's own connect behaviour still runs.
            super.connect(c, cfg, l);
        }
        @Implementation @Override protected void removeGroup(WifiP2pManager.Channel c, WifiP2pManager.ActionListener l) {
            // Logged before delegating, so the back and role tests can see the group was dropped.
            calls.add("removeGroup");
            super.removeGroup(c, l);
        }
    }

    /**
     * One application for both screens, so a single broadcast reaches the send and receive sides
     * alike.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller made by start is kept here for tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private SolReceiverScan rec;
    private SolScanActivity scan;

    /** As on a device, Download lies under the external storage root the FileProvider serves. */
    public static void downloadUnderStorageRoot() {
        // A fresh temp folder named sdcard stands as the external storage root.
        java.nio.file.Path sdcard = RuntimeEnvironment.getTempDirectory().create("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(sdcard);
        // Root and public directory are the same folder; FileProvider's static cache of path roots
        // is cleared right after, so roots built from an earlier test's folder are not reused.
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    @Before
    public void setUp() {
        // The shadow fields and the SolDataSendClass flag are static, so each is reset before
        // every test.
        P2p.calls.clear();
        P2p.peers = new WifiP2pDeviceList();
        P2p.config = null;
        SolDataSendClass.Companion.setStopped(false);
        downloadUnderStorageRoot();
        // Location and storage permissions are granted up front so neither screen stops at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // GPS on keeps the screens past the location check that SenderScreenTest shows asking when
        // both providers are off.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        // Each controller goes through pause, stop and destroy in that order, so the screens'
        // teardown code runs after every test.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
        // The static instance is closed and nulled so the next test opens a fresh database.
        if (SolSendRoomDb.instance != null) SolSendRoomDb.instance.close();
        SolSendRoomDb.instance = null;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume and makes it visible before
        // it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    private static boolean shown(Activity a, int id) {
        // isShown is true only when the view and all its ancestors are visible and attached.
        return a.findViewById(id).isShown();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 30 seconds in 10 ms steps, idling the main looper each round so work
        // posted back from socket threads can run.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserts once more after the loop, so running out of time fails the test.
        assertTrue(done.getAsBoolean());
    }

    private FileItem item(String name, byte[] data) throws Exception {
        // The file lives in the cache directory and its path is what the send side reads.
        File f = new File(app.getCacheDir(), name);
        Files.write(f.toPath(), data);
        FileItem it = new FileItem();
        // mimeType here holds a size label by integer division: 150000 bytes gives "146 KB", 3000
        // gives "2 KB", 10 gives "0 KB".
        it.name = name; it.path = f.getPath(); it.totalBytes = data.length; it.mimeType = data.length / 1024 + " KB";
        return it;
    }

    private static byte[] bytes(int n, long seed) {
        byte[] b = new byte[n];
        // A seeded Random gives the same bytes for the same seed, so each test's data is
        // repeatable.
        new Random(seed).nextBytes(b);
        return b;
    }

    /** The framework reports one peer nearby. */
    private void peerFound(String name) {
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceName = name;
        // The last digit is the count plus one: the first peer is 02:00:00:00:00:01, the second
        // ends in 02.
        device.deviceAddress = "02:00:00:00:00:0" + (P2p.peers.getDeviceList().size() + 1);
        // update is a hidden method of WifiP2pDeviceList, so it is called by reflection.
        ReflectionHelpers.callInstanceMethod(P2p.peers, "update", ReflectionHelpers.ClassParameter.from(WifiP2pDevice.class, device));
        // The peers-changed broadcast tells the screens the list moved; any requestPeers they make
        // is answered from P2p.peers, and idling delivers it all.
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION));
        ShadowLooper.idleMainLooper();
    }

    private static WifiP2pInfo info(boolean owner) throws Exception {
        WifiP2pInfo info = new WifiP2pInfo();
        // A formed group with the owner on loopback, so the non-owner side reaches the owner's
        // socket on this machine.
        info.groupFormed = true;
        info.isGroupOwner = owner;
        info.groupOwnerAddress = InetAddress.getByName("127.0.0.1");
        return info;
    }

    /** The framework reports the group formed; each screen gets its side's connection info. */
    private void connected(WifiP2pManager manager, WifiP2pManager.Channel channel, boolean owner) throws Exception {
        ((P2p) Shadow.extract(manager)).setConnectionInfo(channel, info(owner));
    }

    private void connectionBroadcast() {
        // A connected Wi-Fi NetworkInfo goes in the broadcast as EXTRA_NETWORK_INFO.
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        app.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION).putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, network));
        ShadowLooper.idleMainLooper();
    }

    private static List<String> rowTexts(Activity a, int recycler, int text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // row change animations end
        RecyclerView list = a.findViewById(recycler);
        // Measuring and laying out give the RecyclerView a size so it builds its child rows;
        // without this getChildCount stays at zero.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        // Only rows laid out in the 1000 by 2000 area are read.
        for (int i = 0; i < list.getChildCount(); i++) texts.add(((TextView) list.getChildAt(i).findViewById(text)).getText().toString());
        return texts;
    }

    /** Receive, then Send with the files selected, from the sender screen. */
    private void openBoth(FileItem... files) {
        // The receive screen is opened first from the home screen so rec exists before the send
        // screen starts looking for peers.
        SolSenderActivity home = start(SolSenderActivity.class, null);
        home.findViewById(R.id.receiverButton).performClick();
        rec = start(SolReceiverScan.class, next(home));
        // Files go straight into selectedFiles rather than being tapped in the tabs.
        home.selectedFiles.addAll(java.util.Arrays.asList(files));
        home.findViewById(R.id.selectedSend).performClick();
        scan = start(SolScanActivity.class, next(home));
    }

    private void formGroup() throws Exception {
        // The receive side is the owner and the send side the client; one broadcast then reaches
        // both.
        connected(rec.wifiP2pManager, rec.channel, true);
        connected(scan.wifiP2pManager, scan.channel, false);
        connectionBroadcast();
    }

    @Test
    public void twoFilesGoFromSendScreenToReceiveScreen() throws Exception {
        // A 150000-byte photo and a 3000-byte note, each from its own seed, so they cannot be
        // mistaken for each other.
        byte[] photo = bytes(150_000, 1), notes = bytes(3_000, 2);
        openBoth(item("photo.jpg", photo), item("notes.txt", notes));
        // The send screen took in both items posted by the home screen.
        assertEquals(2, scan.eventListener.size());

        peerFound("Receiver phone");
        assertTrue(shown(scan, R.id.userOneLin));
        assertEquals("Receiver phone", ((TextView) scan.findViewById(R.id.userOneName)).getText().toString());
        scan.findViewById(R.id.userOneLin).performClick();
        // The first peer's address is the one connected.
        assertEquals("02:00:00:00:00:01", P2p.config.deviceAddress);
        // A group owner intent of 0, the lowest in Wi-Fi Direct's 0 to 15 range, asks for the send
        // side not to become owner.
        assertEquals(0, P2p.config.groupOwnerIntent);

        formGroup();
        // Both done dialogs showing marks the end of the transfer on each side.
        idleUntil(() -> scan.getAlertDialog().isShowing() && rec.getSuccessDialog().isShowing());

        // Byte-for-byte equality with what was written into the cache directory.
        assertArrayEquals(photo, Files.readAllBytes(new File(rec.teldaLixDirectory, "photo.jpg").toPath()));
        assertArrayEquals(notes, Files.readAllBytes(new File(rec.teldaLixDirectory, "notes.txt").toPath()));
        assertEquals("[completed, completed]", rowTexts(scan, R.id.sendListRecycler, R.id.senderFileProgress).toString());
        assertEquals("[Preview, Open]", rowTexts(rec, R.id.receiveListRecycler, R.id.senderFileProgress).toString());
        ((RecyclerView) rec.findViewById(R.id.receiveListRecycler)).getChildAt(0).findViewById(R.id.senderFileProgress).performClick();
        // Tapping the first row's Preview starts a view intent for the saved photo.
        Intent open = shadowOf(rec).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/jpeg", open.getType());
        assertTrue(open.getData().getPath().endsWith("/EASYSOLSHARE/photo.jpg"));
        List<String> history = new ArrayList<>();
        // History rows are written asynchronously, so the query is repeated until both appear;
        // ORDER BY fileType fixes their order.
        idleUntil(() -> {
            history.clear();
            try (Cursor c = SolSendRoomDb.instance.getOpenHelper().getReadableDatabase().query("SELECT fileType, imagePath FROM senderTable ORDER BY fileType")) {
                while (c.moveToNext()) history.add(c.getString(0) + " " + new File(c.getString(1)).getName());
            }
            return history.size() == 2;
        });
        // The photo is filed under images and the text file under others.
        assertEquals("[images photo.jpg, others notes.txt]", history.toString());
    }

    @Test
    public void connectedBeforeTheGroupFormsWaitsForIt() throws Exception {
        byte[] data = bytes(2_000, 6);
        openBoth(item("early.bin", data));
        peerFound("Receiver phone");
        scan.findViewById(R.id.userOneLin).performClick();
        ((P2p) Shadow.extract(rec.wifiP2pManager)).setConnectionInfo(rec.channel, new WifiP2pInfo()); // no group yet
        ((P2p) Shadow.extract(scan.wifiP2pManager)).setConnectionInfo(scan.channel, new WifiP2pInfo());
        // This first broadcast carries info with no group formed, and the send screen must wait
        // for the real one sent by formGroup.
        connectionBroadcast();
        formGroup();
        idleUntil(() -> scan.getAlertDialog().isShowing());
        assertArrayEquals(data, Files.readAllBytes(new File(rec.teldaLixDirectory, "early.bin").toPath()));
    }

    @Test
    public void sendMoreResumesAfterTheSentItems() throws Exception {
        byte[] later = bytes(5_000, 3);
        openBoth(item("first.bin", bytes(2_000, 4)));
        peerFound("Receiver phone");
        scan.findViewById(R.id.userOneLin).performClick();
        formGroup();
        idleUntil(() -> scan.getAlertDialog().isShowing());

        // dialogNo on the done dialog starts the picker again with isSendMore set.
        scan.getAlertDialog().findViewById(R.id.dialogNo).performClick();
        Intent more = next(scan);
        assertTrue(more.getBooleanExtra("isSendMore", false));
        // The picker is started from that intent and sends one more file.
        SolSenderActivity picker = start(SolSenderActivity.class, more);
        picker.selectedFiles.add(item("later.bin", later));
        picker.findViewById(R.id.selectedSend).performClick();
        assertTrue(picker.isFinishing());
        // The done dialog is hidden while the new file goes out, then shows again when it is sent.
        assertFalse(scan.getAlertDialog().isShowing());
        idleUntil(() -> scan.getAlertDialog().isShowing());

        assertArrayEquals(later, Files.readAllBytes(new File(rec.teldaLixDirectory, "later.bin").toPath()));
        // Two rows, the first and the later file, both completed.
        assertEquals("[completed, completed]", rowTexts(scan, R.id.sendListRecycler, R.id.senderFileProgress).toString());
        assertEquals(2, rowTexts(rec, R.id.receiveListRecycler, R.id.senderFileProgress).size());
    }

    @Test
    public void noReceiverListeningIsRetryNotSuccess() throws Exception {
        // No receive screen is started here, so nothing listens on 8888 and the send cannot
        // connect.
        EventBus.getDefault().postSticky(new ArrayList<>(java.util.Collections.singletonList(item("lost.bin", bytes(1_000, 5)))));
        scan = start(SolScanActivity.class, null);
        peerFound("Receiver phone");
        scan.findViewById(R.id.userOneLin).performClick();
        connected(scan.wifiP2pManager, scan.channel, false);
        connectionBroadcast();
        idleUntil(() -> shown(scan, R.id.retrySendButton));
        assertFalse(shown(scan, R.id.sendListSheet));
        // sendStarted is static and must stay false when the connection fails.
        assertFalse(SolScanActivity.sendStarted);
        assertFalse(scan.getAlertDialog().isShowing());
    }

    /** The list posted before the screen opens is taken in as it registers, with no error swallowed on the way. */
    @Test
    public void theListPostedBeforeOpeningArrivesWithoutAnError() throws Exception {
        // The list is posted as sticky before the screen exists, so it arrives as the screen
        // registers.
        EventBus.getDefault().postSticky(new ArrayList<>(java.util.Collections.singletonList(item("a.bin", bytes(10, 7)))));
        scan = start(SolScanActivity.class, null);
        assertEquals(1, scan.eventListener.size());
        // Fails on any EventBus log line reporting a failed dispatch.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) assertFalse(log.msg, log.msg.startsWith("Could not dispatch"));
    }

    @Test
    public void ownerRoleOnSendSideDropsGroupAndOffersRetry() throws Exception {
        scan = start(SolScanActivity.class, null);
        peerFound("Receiver phone");
        scan.findViewById(R.id.userOneLin).performClick();
        // The send side told it is owner drops the group and offers retry instead of sending.
        connected(scan.wifiP2pManager, scan.channel, true);
        connectionBroadcast();
        assertTrue(P2p.calls.contains("removeGroup"));
        assertTrue(shown(scan, R.id.retrySendButton));
        assertFalse(SolScanActivity.sendStarted);
    }

    @Test
    public void secondOfThreePeersIsTheOneConnected() {
        scan = start(SolScanActivity.class, null);
        // Three peers get addresses ending 01, 02 and 03 and fill three of the four slots.
        peerFound("One");
        peerFound("Two");
        peerFound("Three");
        assertTrue(shown(scan, R.id.userThreeLin));
        assertFalse(shown(scan, R.id.userFourLin));
        scan.findViewById(R.id.userTwoLin).performClick();
        // Choosing the second slot connects to the second peer in the screen's list.
        assertEquals(scan.peers.get(1).deviceAddress, P2p.config.deviceAddress);
        // The other slots hide once a peer is chosen.
        assertFalse(shown(scan, R.id.userOneLin));
    }

    @Test
    public void otherWayOpensHotspotSendOnceWifiIsOn() throws Exception {
        EventBus.getDefault().postSticky(new ArrayList<>(java.util.Collections.singletonList(item("a.bin", bytes(10, 6)))));
        scan = start(SolScanActivity.class, null);
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off the hotspot way shows the Wi-Fi dialog and opens no screen.
        wifi.setWifiEnabled(false);
        scan.findViewById(R.id.otherHotWay).performClick();
        assertTrue(scan.getWifiDialog().isShowing());
        assertNull(next(scan));
        wifi.setWifiEnabled(true);
        // After Wi-Fi comes back, one second of looper time lets the screen notice and move on to
        // the hotspot sender.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(SolSenderHotspot.class.getName(), next(scan).getComponent().getClassName());
        assertTrue(scan.isFinishing());
        // The sticky list is still there for the hotspot screen, with its one item.
        assertEquals(1, EventBus.getDefault().getStickyEvent(ArrayList.class).size());
    }

    @Test
    public void noPeerFoundOffersRetry() {
        scan = start(SolScanActivity.class, null);
        // Advances the main looper clock by 21 seconds, so delayed work posted within that time
        // runs without real waiting.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertTrue(scan.getScanTimeoutDialog().isShowing());
        assertTrue(shown(scan, R.id.retrySendButton));
        // Cleared so that "discover" found afterwards proves the retry started a new discovery.
        P2p.calls.clear();
        scan.getScanTimeoutDialog().findViewById(R.id.dialogNo).performClick();
        assertFalse(scan.getScanTimeoutDialog().isShowing());
        assertFalse(shown(scan, R.id.retrySendButton));
        assertTrue(P2p.calls.contains("discover"));
        peerFound("Late phone");
        assertTrue(shown(scan, R.id.userOneLin));
    }

    @Test
    public void connectionNotMadeOffersRetry() {
        scan = start(SolScanActivity.class, null);
        peerFound("Silent phone");
        scan.findViewById(R.id.userOneLin).performClick();
        // No connection info is set, so no group forms in 16 seconds and the screen cancels the
        // connect.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(shown(scan, R.id.retrySendButton));
        assertFalse(shown(scan, R.id.userOneLin));
        assertTrue(P2p.calls.contains("cancelConnect"));
        P2p.calls.clear();
        scan.findViewById(R.id.retrySendButton).performClick();
        assertTrue(P2p.calls.contains("discover"));
        // P2p.peers was not cleared, so this second device gets the address ending 02.
        peerFound("Silent phone");
        assertTrue(shown(scan, R.id.userOneLin));
        // The slot is clickable again after the retry.
        assertTrue(scan.findViewById(R.id.userOneLin).isEnabled());
    }

    @Test
    public void receiveTimeoutOffersRetryOrHotspotWay() {
        rec = start(SolReceiverScan.class, null);
        // The receive side times out the same way and offers both retry and the hotspot way.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertTrue(shown(rec, R.id.retryRecButton));
        assertTrue(shown(rec, R.id.otherHotWay));
        P2p.calls.clear();
        rec.findViewById(R.id.retryRecButton).performClick();
        assertFalse(shown(rec, R.id.retryRecButton));
        // Retry brings the clock back and starts discovery again.
        assertTrue(shown(rec, R.id.wifiRecClockLin));
        assertTrue(P2p.calls.contains("discover"));
        rec.findViewById(R.id.otherHotWay).performClick();
        assertEquals(SolReceiverHotspot.class.getName(), next(rec).getComponent().getClassName());
        assertTrue(rec.isFinishing());
    }

    @Test
    public void backOnSendScreenAsksThenTearsDown() {
        scan = start(SolScanActivity.class, null);
        // The back arrow and the system back both open the same exit dialog.
        scan.findViewById(R.id.scanBack).performClick();
        assertTrue(scan.getExitDialog().isShowing());
        scan.getExitDialog().findViewById(R.id.dialogNo).performClick();
        assertFalse(scan.getExitDialog().isShowing());
        assertFalse(scan.isFinishing());
        scan.onBackPressed();
        scan.getExitDialog().findViewById(R.id.dialogYes).performClick();
        // containsAll ignores order; all three teardown calls must have been made.
        assertTrue(P2p.calls.containsAll(java.util.Arrays.asList("stopDiscovery", "cancelConnect", "removeGroup")));
        assertEquals(SolSenderActivity.class.getName(), next(scan).getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void backOnReceiveScreenAsksThenStopsServer() throws Exception {
        rec = start(SolReceiverScan.class, null);
        // As owner the receive screen opens its server, which listening then reaches.
        connected(rec.wifiP2pManager, rec.channel, true);
        connectionBroadcast();
        assertTrue(shown(rec, R.id.receiverListShow));
        assertTrue(listening());
        rec.onBackPressed();
        assertTrue(rec.getBackDialog().isShowing());
        rec.getBackDialog().findViewById(R.id.dialogYes).performClick();
        assertTrue(rec.isFinishing());
        assertTrue(P2p.calls.containsAll(java.util.Arrays.asList("stopDiscovery", "removeGroup")));
        // The server closes asynchronously after finish, so this polls until a connect is refused.
        idleUntil(() -> !listening());
    }

    private static boolean listening() {
        // A socket that connects means something is accepting on 8888; try-with-resources closes
        // it at once.
        try (java.net.Socket s = new java.net.Socket("127.0.0.1", 8888)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
